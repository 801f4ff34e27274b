/*
 * Plain data holder for one launcher tile: icon, background color, tile view id, package name or
 * explicit intent, two text labels, and a next reference that lets items be chained.
 */
package launcher.win10.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Contains information about an
 * application shown in the launcher
 */

public class AppItem implements Serializable {

    public CharSequence title,label;
    public Drawable icon;
    public int bgColor;
    public int viewId;
    public String packageName;
    public AppItem next;
    public Intent intent;

    /**
     * The no-argument form leaves every reference field null and both ints zero.
     */
    public AppItem() { }

    public AppItem(Drawable icon, int bgColor, int viewId, String packageName){
        this.icon = icon;
        this.bgColor = bgColor;
        this.viewId = viewId;
        this.packageName = packageName;

    }

}

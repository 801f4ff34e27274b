/*
 * Builds three fixed groups of launcher tiles (main, extra and photo) as AppItem lists. Each item
 * pairs an icon drawable with a tile view id and either a package name or a ready-made Intent. The
 * constructor fills all three in order. loadPhotoApps reads the static HomeActivity.appsByLabel
 * map, so whatever that map holds at that moment decides the Photos and Calculator packages. Items
 * that launch through an explicit intent carry an empty package name.
 */
package launcher.win10.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.provider.Settings;

import java.util.ArrayList;

import launcher.win10.Activity.HomeActivity;
import launcher.win10.R;
import launcher.win10.model.AppItem;

/**
 * Class  LauncherAppList
 * contain list of applications
 * will be displayed in the launcher
 */
public class LauncherAppList {

    /**
     * Used for drawable resources and for the package manager lookup in loadPhotoApps.
     */
    private Context context;
    /**
     * A field rather than a local so the camera tile can receive it after the try blocks; it is
     * reassigned on each loadPhotoApps call.
     */
    private Intent captureIntent;
    /**
     * Each load method assigns a new list to its field, so a caller holding an earlier list
     * reference keeps the old contents.
     */
    public ArrayList<AppItem> apps, extraApps,photoApps;

    /**
     * Default package for the calculator tile; loadPhotoApps may overwrite it, and the new value
     * sticks for later rebuilds.
     */
    public String calculatorPackage = "com.digitalchemy.calculator.freedecimal"; // Calculator
    public String photosPackage = "com.google.android.apps.photos";

    /**
     * The three loads are independent of each other; only loadPhotoApps depends on outside state,
     * through HomeActivity.appsByLabel.
     */
    public LauncherAppList(Context context) {
        this.context = context;

        loadMainApps();
        loadExtraApps();
        loadPhotoApps();
    }

    /**
     * Each load method builds a new list rather than appending, so calling it again rebuilds that
     * list from scratch. Every item gets bgColor 0; viewId ties it to its tile.
     */
    public void loadMainApps() {
        apps = new ArrayList<>();

        // List position does not follow view-id order: img_3 is added before img_2, so the second
        // entry is the calendar tile.
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.viber_), 0, R.id.img_1, "com.viber.voip"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.calander), 0, R.id.img_3, "com.android.calendar"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.office_), 0, R.id.img_2, "com.infraware.office.link"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.line_), 0, R.id.img_4, "jp.naver.line.android"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.store_), 0, R.id.img_5, "com.android.vending"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.facebook_), 0, R.id.img_6, "com.facebook.katana"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.internet_), 0, R.id.img_7, "com.android.chrome"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.skype_), 0, R.id.img_8, "com.skype.raider"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.messages_), 0, R.id.img_9, "com.google.android.apps.messaging"));
        apps.add(new AppItem(context.getResources().getDrawable(R.drawable.whatsapp_), 0, R.id.img_10, "com.whatsapp"));

    }

    public void loadExtraApps(){
        extraApps = new ArrayList<>();

        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.imo_), 0, R.id.img_11, "com.imo.android.imoim"));
        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.messenger_), 0, R.id.img_12, "com.facebook.orca"));

        // The audio and settings tiles pass an empty package name and rely on the intent set just
        // after construction to launch.
        AppItem audioItem = new AppItem(context.getResources().getDrawable(R.drawable.audio_), 0, R.id.img_13, "");
        audioItem.intent = new Intent("android.intent.action.MUSIC_PLAYER");
        extraApps.add(audioItem);

        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.twitter_), 0, R.id.img_14, "com.twitter.android"));
        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.xbox_), 0, R.id.img_15, "com.real.dirt.shift.nitro.racer"));

        AppItem settingsItem = new AppItem(context.getResources().getDrawable(R.drawable.setting_), 0, R.id.img_16, "");
        settingsItem.intent = new Intent(Settings.ACTION_SETTINGS);
        extraApps.add(settingsItem);

        // View ids skip img_17 in this list, going from img_16 straight to img_18.
        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.email_), 0, R.id.img_18, "com.google.android.gm"));
        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.youtube_), 0, R.id.img_19, "com.google.android.youtube"));
        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.gdrive_), 0, R.id.img_20, "com.google.android.apps.docs"));
        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.gplus_), 0, R.id.img_21, "com.google.android.apps.plus"));
        // The same package also appears in the main list under img_7, so one app backs two tiles
        // with different view ids.
        extraApps.add(new AppItem(context.getResources().getDrawable(R.drawable.chrome_), 0, R.id.img_22, "com.android.chrome"));

    }

    public void loadPhotoApps(){
        photoApps = new ArrayList<>();

        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.dropbox_), 0, R.id.img_23, "com.dropbox.android"));
        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.hangout_), 0, R.id.img_24, "com.google.android.talk"));
        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.map_), 0, R.id.img_25, "com.google.android.apps.maps"));

        // If an item labelled "Photos" exists, its package name replaces photosPackage; otherwise
        // the field keeps its current value. The field keeps whatever it was last set to, so a
        // later rebuild with no match reuses that value.
        AppItem labelledApp = HomeActivity.appsByLabel.get("Photos");
        // The value copied is the matched item's title field, turned into a String by
        // concatenation, not its packageName field.
        if (labelledApp != null) photosPackage = labelledApp.title+"";
        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.album_), 0, R.id.img_26, photosPackage));

        // The camera tile is built with a package name, but its intent is replaced by the capture
        // intent further down.
        AppItem cameraItem = new AppItem(context.getResources().getDrawable(R.drawable.camera_), 0, R.id.img_27, "com.google.android.GoogleCamera");

        try {
            captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                ResolveInfo mInfo = context.getPackageManager().resolveActivity(captureIntent, 0);

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(mInfo.activityInfo.packageName, (mInfo.activityInfo.name)));
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // captureIntent is assigned before anything in the inner block can throw. If
        // resolveActivity returns null, for example, the NullPointerException is caught and
        // logged, and the camera tile still gets the image-capture intent.
        cameraItem.intent = captureIntent;

        photoApps.add(cameraItem);

        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.flash_), 0, R.id.img_28, "com.surpax.ledflashlight.panel"));
        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.fileexp_), 0, R.id.img_29, "com.estrongs.android.pop"));
        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.clock_), 0, R.id.img_30, "com.google.android.deskclock"));

        // Same lookup as Photos: a "Calculator" app's package overrides calculatorPackage, and the
        // value persists across rebuilds.
        labelledApp = HomeActivity.appsByLabel.get("Calculator");
        if (labelledApp != null) calculatorPackage = labelledApp.title+"";
        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.calculator_), 0, R.id.img_31, calculatorPackage));

        // img_33 is added before img_32, so list order again differs from view-id order.
        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.pdf_), 0, R.id.img_33, "com.adobe.reader"));
        photoApps.add(new AppItem(context.getResources().getDrawable(R.drawable.music_), 0, R.id.img_32, "com.mxtech.videoplayer.ad"));

    }

}

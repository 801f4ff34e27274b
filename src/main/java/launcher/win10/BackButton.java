/*
 * Builds a fixed list of twenty-five promoted apps from PromoLinks' title and URL pairs, then
 * shows them in a three-column grid built in code. The list field is shared by the adapter and the
 * click listener, so a grid position is also an index into it. Tapping a cell opens that entry's
 * URL with an ACTION_VIEW intent and leaves this screen open behind it. The order of the addPromo
 * calls is the order of the cells.
 */
package launcher.win10;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import launcher.win10.adapter.AppsAdapter;
import launcher.win10.app.PromoLinks;
import launcher.win10.data.AppInfo;

/**
 * The screen that back on the home opens while online: a grid of the promoted apps of PromoLinks,
 * each opening its store link.
 */
public class BackButton extends Activity {

    /**
     * Grid positions index this list, so it must hold exactly what the adapter shows, in the same
     * order.
     */
    private ArrayList<AppInfo> promoApps = new ArrayList<AppInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. BackTest expects position 0 to be echoMirror and position 24 to be
        // squareBlur, and position 3, the fourth call (snakeAnt), to open snakeAnt's URL.
        addPromo(PromoLinks.echoMirrorTitle, PromoLinks.echoMirrorUrl);
        addPromo(PromoLinks.ladakhTitle, PromoLinks.ladakhUrl);
        addPromo(PromoLinks.preWeddingTitle, PromoLinks.preWeddingUrl);
        addPromo(PromoLinks.snakeAntTitle, PromoLinks.snakeAntUrl);
        addPromo(PromoLinks.waterEffectTitle, PromoLinks.waterEffectUrl);
        addPromo(PromoLinks.waterReflectionTitle, PromoLinks.waterReflectionUrl);
        addPromo(PromoLinks.blurBackgroundTitle, PromoLinks.blurBackgroundUrl);
        addPromo(PromoLinks.naturePhotoTitle, PromoLinks.naturePhotoUrl);
        addPromo(PromoLinks.fakeIdCardTitle, PromoLinks.fakeIdCardUrl);
        addPromo(PromoLinks.photoOverlayTitle, PromoLinks.photoOverlayUrl);
        addPromo(PromoLinks.dslrCameraTitle, PromoLinks.dslrCameraUrl);
        addPromo(PromoLinks.bitcoinTitle, PromoLinks.bitcoinUrl);
        addPromo(PromoLinks.faceSnapTitle, PromoLinks.faceSnapUrl);
        addPromo(PromoLinks.pickWordTitle, PromoLinks.pickWordUrl);
        addPromo(PromoLinks.royalCarTitle, PromoLinks.royalCarUrl);
        addPromo(PromoLinks.mp3CutterTitle, PromoLinks.mp3CutterUrl);
        addPromo(PromoLinks.wallpaperIphoneTitle, PromoLinks.wallpaperIphoneUrl);
        addPromo(PromoLinks.ganeshTitle, PromoLinks.ganeshUrl);
        addPromo(PromoLinks.calendarTitle, PromoLinks.calendarUrl);
        addPromo(PromoLinks.birthdaySongTitle, PromoLinks.birthdaySongUrl);
        addPromo(PromoLinks.bokehTitle, PromoLinks.bokehUrl);
        addPromo(PromoLinks.photoVideoTitle, PromoLinks.photoVideoUrl);
        addPromo(PromoLinks.cubeTitle, PromoLinks.cubeUrl);
        addPromo(PromoLinks.mosaicTitle, PromoLinks.mosaicUrl);
        addPromo(PromoLinks.squareBlurTitle, PromoLinks.squareBlurUrl);

        GridView promoGrid = new GridView(this);
        // With three columns, twenty-five entries make eight full rows and a last row holding one
        // cell.
        promoGrid.setNumColumns(3);
        promoGrid.setAdapter(new AppsAdapter(this, 3, promoApps));
        promoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The link is handed unchecked to whatever app handles ACTION_VIEW for it, and
                // startActivity throws ActivityNotFoundException if no app does.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promoApps.get(i).getUrl())));
            }
        });
        setContentView(promoGrid);
    }

    /** Every promoted app shows the store placeholder icon. */
    private void addPromo(String title, String url) {
        promoApps.add(new AppInfo(title, url, R.drawable.store_));
    }
}

/*
 * Tests the settings popup that the colour picker button on the home screen opens, through three
 * of its items: rate us, background and reload apps. Each test starts HomeActivity through the
 * Launcher test helper and opens the popup with settings(). It then clicks one item and checks the
 * intent started afterwards, the main layout's background, or the drawer's labels.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import java.util.List;

import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clicks the colorpicker view, then looks up item in the content view of the latest popup
     * window that Robolectric recorded for the application. Each call therefore opens the popup
     * again and finds the item in that newest copy.
     */
    private View settings(HomeActivity home, int item) {
        home.findViewById(R.id.colorpicker).performClick();
        return shadowOf(Launcher.app()).getLatestPopupWindow().getContentView().findViewById(item);
    }

    @Test
    public void rateUsOpensThisAppsStorePage() {
        HomeActivity home = Launcher.start().get();
        settings(home, R.id.rate_us).performClick();
        Intent store = Launcher.started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=launcher.win10"), store.getData());

        // With no store and no browser, nothing opens and the home goes on.
        shadowOf(Launcher.app()).checkActivities(true);
        settings(home, R.id.rate_us).performClick();
        assertNull(Launcher.started());

        // Where no app takes market links, the store's web page opens.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        // The activity is added before its filter because the shadow package manager attaches a
        // filter only to an activity it already knows.
        Launcher.packages().addActivityIfNotPresent(browser);
        Launcher.packages().addIntentFilterForActivity(browser, web);
        settings(home, R.id.rate_us).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=launcher.win10"), Launcher.started().getData());
    }

    @Test
    public void backgroundSetsAColourTransparencyOrAWallpaper() {
        HomeActivity home = Launcher.start().get();
        View mainLayout = home.findViewById(R.id.mainLayout);

        // Each choice reopens the popup and then the bg dialog. The casts to ColorDrawable would
        // throw ClassCastException if a choice set another drawable type.
        settings(home, R.id.bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        assertEquals(Color.parseColor("#0050ef"), ((ColorDrawable) mainLayout.getBackground()).getColor());
        settings(home, R.id.bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.transparentColor).performClick();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) mainLayout.getBackground()).getColor());
        settings(home, R.id.bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wallPapper2).performClick();
        assertTrue(mainLayout.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void reloadAppsReloadsTheDrawer() {
        HomeActivity home = Launcher.start().get();
        Launcher.install("org.example.mail", "Mail");
        // Mail is installed after the home has loaded its apps, so it shows in the drawer only if
        // this item reloads the list. Equality on lists also checks that the launcher's own label
        // comes first.
        settings(home, R.id.reoload_apps).performClick();
        assertEquals(List.of("Win 10 Launcher", "Mail"), Launcher.drawerLabels(home));
    }
}

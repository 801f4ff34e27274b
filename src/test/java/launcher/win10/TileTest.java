/*
 * Tests what clicking and long-pressing the home tiles does. A tile with an intent or package
 * starts it, and tiles found by label start the matching app. A saved tile whose app is gone since
 * the start starts nothing. A tile whose app is missing opens a dialog to change, install or
 * cancel. Tiles are reached by page index and view id through the Launcher helper. Each action is
 * checked by the next started intent, the latest dialog or popup, or the latest toast.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import launcher.win10.Activity.AppsListActivity;
import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TileTest {

    @Test
    public void aTileOpensItsIntentOrItsPackage() {
        // Viber is installed so that the img_1 tile on page 0 has its package to open; the img_13
        // tile on page 1 should start by its action alone.
        Launcher.install("com.viber.voip", "Viber");
        HomeActivity home = Launcher.start().get();

        Launcher.tile(home, 1, R.id.img_13).performClick();
        assertEquals("android.intent.action.MUSIC_PLAYER", Launcher.started().getAction());
        Launcher.tile(home, 0, R.id.img_1).performClick();
        assertEquals("com.viber.voip", Launcher.started().getComponent().getPackageName());
    }

    @Test
    public void thePhotosAndCalculatorTilesOpenTheAppsWithThoseLabels() {
        Launcher.install("org.example.gallery", "Photos");
        Launcher.install("org.example.sums", "Calculator");
        HomeActivity home = Launcher.start().get();

        Launcher.tile(home, 2, R.id.img_26).performClick();
        assertEquals("org.example.gallery", Launcher.started().getComponent().getPackageName());
        Launcher.tile(home, 2, R.id.img_31).performClick();
        assertEquals("org.example.sums", Launcher.started().getComponent().getPackageName());
    }

    @Test
    public void aSavedTileWhoseAppWasUninstalledStartsNothing() {
        Launcher.install("org.example.mail", "Mail");
        // The saved JSON maps the tile's view id, as a string key, to a package name and a
        // background colour of 0. It is given before start() so it is there when the home loads.
        Launcher.saveApps("{\"" + R.id.img_1 + "\":{\"name\":\"org.example.mail\",\"bgColor\":0}}");
        HomeActivity home = Launcher.start().get();
        // Removing the activity after the start leaves the tile bound to a package that no longer
        // resolves; the click must then start nothing.
        Launcher.packages().removeActivity(new ComponentName("org.example.mail", "org.example.mail.Main"));

        Launcher.tile(home, 0, R.id.img_1).performClick();
        assertNull(Launcher.started());
    }

    @Test
    public void aMissingAppOffersChangeInstallAndCancel() {
        HomeActivity home = Launcher.start().get();
        // No test installs the package this tile opens, com.infraware.office.link, which makes it
        // the missing-app case.
        View office = Launcher.tile(home, 0, R.id.img_2);

        office.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.install).performClick();
        Intent store = Launcher.started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.infraware.office.link"), store.getData());
        // Install both starts the store intent and dismisses the dialog.
        assertFalse(dialog.isShowing());

        office.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.changeapp).performClick();
        // Change app opens AppsListActivity, which the test matches by the class name in the
        // started intent's component.
        assertEquals(AppsListActivity.class.getName(), Launcher.started().getComponent().getClassName());

        office.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; no intent is started.
        assertNull(Launcher.started());

        // With the network reported as off, Install shows the toast text and starts no store
        // intent.
        Launcher.offline();
        office.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.install).performClick();
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
        assertNull(Launcher.started());
    }

    @Test
    public void theLongPressMenuOffersColourOnlyForASavedApp() {
        Launcher.install("org.example.mail", "Mail");
        Launcher.saveApps("{\"" + R.id.img_1 + "\":{\"name\":\"org.example.mail\",\"bgColor\":0}}");
        HomeActivity home = Launcher.start().get();

        // The long-press menu of a tile with a saved app shows both the change-app and the
        // change-colour items.
        Launcher.tile(home, 0, R.id.img_1).performLongClick();
        View menu = shadowOf(Launcher.app()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.changeApp).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.changeColor).getVisibility());

        Launcher.tile(home, 0, R.id.img_2).performLongClick();
        menu = shadowOf(Launcher.app()).getLatestPopupWindow().getContentView();
        // img_2 has nothing saved, so the colour item is GONE; only that item's visibility is
        // checked here.
        assertEquals(View.GONE, menu.findViewById(R.id.changeColor).getVisibility());
    }
}

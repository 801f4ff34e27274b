/*
 * Follows a tile change end to end. Long-pressing the first tile and choosing changeApp starts
 * AppsListActivity for a result, and the picker's row tap is fed back to the home. The tile must
 * then show the app's icon at 350×350, be saved under its view id, and launch the app when tapped.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import launcher.win10.Activity.AppsListActivity;
import launcher.win10.Activity.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {

    @Test
    public void aPickedAppTakesTheTileIsSavedAndOpens() throws Exception {
        Launcher.install("org.example.mail", "Mail");
        HomeActivity home = Launcher.start().get();
        ImageView tile = Launcher.tile(home, 0, R.id.img_1);

        tile.performLongClick();
        shadowOf(Launcher.app()).getLatestPopupWindow().getContentView().findViewById(R.id.changeApp).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppsListActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The picker is built from the very intent the home started, so it gets the same extras as
        // it would on a device.
        Activity picker = Robolectric.buildActivity(AppsListActivity.class, pick.intent).setup().get();
        ListView rows = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int mail = 0;
        // Mail's row is found by its package, which AppItem keeps in title, because the picker's
        // positions index appList directly.
        while (!HomeActivity.appList.get(mail).title.equals("org.example.mail")) {
            mail++;
        }
        shadowOf(rows).performItemClick(mail);
        assertTrue(picker.isFinishing());
        // The result is delivered by hand, with the picker's own code and intent, as a real finish
        // would return it.
        shadowOf(home).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("org.example.mail", HomeActivity.savedApps.get("" + R.id.img_1).title);
        Bitmap icon = ((BitmapDrawable) HomeActivity.appList.get(mail).icon).getBitmap();
        // The expected bitmap is the icon scaled to 350 by 350 without filtering, and sameAs
        // requires every pixel to be equal.
        assertTrue(Bitmap.createScaledBitmap(icon, 350, 350, false).sameAs(Launcher.bitmap(tile)));
        JSONObject saved = new JSONObject(Launcher.savedApps()).getJSONObject("" + R.id.img_1);
        assertEquals("org.example.mail", saved.getString("name"));

        tile.performClick();
        assertEquals("org.example.mail", Launcher.started().getComponent().getPackageName());
    }
}

/*
 * Checks what a fresh start rebuilds from the saved JSON. A saved tile gets its app's icon and
 * colour back, and a recreated home fills its pages once loading ends. A saved package that is no
 * longer installed is dropped, while the tiles around it are kept.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.util.Set;

import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestoreTest {

    @Test
    public void aNewStartShowsTheSavedTilesAndTheInstalledApps() {
        Launcher.install("org.example.mail", "Mail");
        // Concatenation writes the colour as a negative decimal, because 0x800050ef has its top
        // bit set as an int.
        Launcher.saveApps("{\"" + R.id.img_4 + "\":{\"name\":\"org.example.mail\",\"bgColor\":" + 0x800050ef + "}}");
        HomeActivity home = Launcher.start().get();

        ImageView tile = Launcher.tile(home, 0, R.id.img_4);
        Bitmap icon = ((BitmapDrawable) HomeActivity.appsByPackage.get("org.example.mail").icon).getBitmap();
        assertTrue(Bitmap.createScaledBitmap(icon, 350, 350, false).sameAs(Launcher.bitmap(tile)));
        assertEquals(0x800050ef, ((ColorDrawable) tile.getBackground()).getColor());
        // There are two drawer rows: the launcher itself and Mail.
        assertEquals(2, Launcher.drawer(home).getAdapter().getCount());
    }

    @Test
    public void aRecreatedHomeBuildsItsPagesOnceTheAppsAreLoaded() {
        ActivityController<HomeActivity> home = Launcher.start();
        // recreate builds a new HomeActivity on statics that are already loaded, and idle runs
        // what it posted, so the first tile has a drawable.
        home.recreate();
        Launcher.idle();
        assertNotNull(Launcher.tile(home.get(), 0, R.id.img_1).getDrawable());
    }

    @Test
    public void aSavedAppThatIsNotInstalledLeavesTheOtherTilesRestored() {
        Launcher.install("org.example.mail", "Mail");
        Launcher.saveApps("{\"" + R.id.img_1 + "\":{\"name\":\"org.example.mail\",\"bgColor\":0},"
                + "\"" + R.id.img_2 + "\":{\"name\":\"org.example.gone\",\"bgColor\":0},"
                + "\"" + R.id.img_3 + "\":{\"name\":\"org.example.mail\",\"bgColor\":0}}");
        Launcher.start();
        // img_2 names a package that is not installed, so only that entry is dropped. img_3, saved
        // after it, is still restored, so the restore does not stop at the first missing app.
        assertEquals(Set.of("" + R.id.img_1, "" + R.id.img_3), HomeActivity.savedApps.keySet());
    }
}

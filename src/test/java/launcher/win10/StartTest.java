/*
 * Tests the first start with two apps installed: the drawer's labels and the tiles on the three
 * home pages. Each page's AppItem list is matched against the tile view each item names. The test
 * compares the top-left pixel of the item's icon bitmap with the same pixel of the drawn tile.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;

import java.util.List;

import launcher.win10.Activity.HomeActivity;
import launcher.win10.app.AppConfig;
import launcher.win10.model.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void theDrawerListsTheAppsAndThePagesShowTheirTiles() {
        Launcher.install("org.example.mail", "Mail");
        Launcher.install("org.example.notes", "Notes");
        HomeActivity home = Launcher.start().get();

        assertEquals("Win 10 Launcher", AppConfig.appName);
        assertEquals(List.of("Win 10 Launcher", "Mail", "Notes"), Launcher.drawerLabels(home));

        // The three lists back pages 0, 1 and 2 in this order, and the page index passed to
        // Launcher.tile relies on that.
        List<List<AppItem>> pages = List.of(home.launcherHelper.apps, home.launcherHelper.extraApps, home.launcherHelper.photoApps);
        // The counts are fixed: 10 tiles on the first page and 11 on each of the other two.
        assertEquals(List.of(10, 11, 11), List.of(pages.get(0).size(), pages.get(1).size(), pages.get(2).size()));
        for (int page = 0; page < 3; page++) {
            for (AppItem item : pages.get(page)) {
                // Only pixel (0, 0) is compared, so a tile passes when its corner colour equals
                // the icon's corner colour.
                int iconColour = ((BitmapDrawable) item.icon).getBitmap().getPixel(0, 0);
                assertEquals(iconColour, Launcher.bitmap(Launcher.tile(home, page, item.viewId)).getPixel(0, 0));
            }
        }
    }
}

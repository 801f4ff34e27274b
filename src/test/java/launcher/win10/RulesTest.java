/*
 * Checks three pieces of the home with real graphics: makeCircle's output size and masking,
 * HomePagerAdapter's fragment caching and bounds, and AppsAdapter's cell reuse.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import launcher.win10.Activity.HomeActivity;
import launcher.win10.adapter.AppsAdapter;
import launcher.win10.data.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    @Test
    public void makeCircleGivesASquareOfTheSourceWidthWithClearCorners() {
        Bitmap source = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        // A 100×80 source gives a 100×100 result, so the side follows the width. Blue at (50,95),
        // below the source's 80 rows, shows that the colour fills the circle rather than stopping
        // where the source ends.
        Bitmap circle = HomeActivity.makeCircle(source);

        assertEquals(List.of(100, 100), List.of(circle.getWidth(), circle.getHeight()));
        // The corners (0,0) and (99,99) lie outside the circle and stay transparent.
        assertEquals(Color.TRANSPARENT, circle.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, circle.getPixel(99, 99));
        assertEquals(Color.BLUE, circle.getPixel(50, 50));
        assertEquals(Color.BLUE, circle.getPixel(50, 95));
    }

    @Test
    public void thePagerKeepsOneFragmentAPositionAndNoneOutsideTheThree() {
        HomeActivity home = Launcher.start().get();
        HomeActivity.HomePagerAdapter pages = (HomeActivity.HomePagerAdapter) ((ViewPager) home.findViewById(R.id.pagerView)).getAdapter();

        assertEquals(3, pages.getCount());
        // The same object comes back twice, so each position's fragment is kept rather than
        // created on every getItem call.
        assertSame(pages.getItem(2), pages.getItem(2));
        // Positions outside 0 to 2 return null instead of throwing.
        assertNull(pages.getItem(3));
        assertNull(pages.getItem(-1));
    }

    @Test
    public void appsAdapterShowsEachAppsNameAndIconInAReusedCell() {
        HomeActivity home = Launcher.start().get();
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        apps.add(new AppInfo("First", "https://example.org/1", R.drawable.store_));
        apps.add(new AppInfo("Second", "https://example.org/2", R.drawable.chrome_));
        AppsAdapter adapter = new AppsAdapter(home, 3, apps);
        FrameLayout parent = new FrameLayout(home);

        View cell = adapter.getView(0, null, parent);
        assertEquals("First", ((TextView) cell.findViewById(R.id.splshtxtname)).getText().toString());
        // Passing the old cell back returns that same view, rebound to the second app's name and
        // icon.
        assertSame(cell, adapter.getView(1, cell, parent));
        assertEquals("Second", ((TextView) cell.findViewById(R.id.splshtxtname)).getText().toString());
        Bitmap icon = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.splshimglogo)).getDrawable()).getBitmap();
        Bitmap chrome = ((BitmapDrawable) home.getResources().getDrawable(R.drawable.chrome_)).getBitmap();
        // One pixel of the shown icon is compared with the chrome_ resource's to confirm the icon
        // changed along with the name.
        assertEquals(chrome.getPixel(0, 0), icon.getPixel(0, 0));
    }
}

/*
 * Tests both behaviours of back on the home. With a network, back replaces the task with
 * BackButton's grid of promotions. Offline, it takes two presses close together to finish.
 * Launcher.started pops the next started intent, so each call sees the following launch.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import launcher.win10.Activity.HomeActivity;
import launcher.win10.app.PromoLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void onlineBackOpensThePromotedApps() {
        HomeActivity home = Launcher.start().get();
        home.onBackPressed();
        Intent back = Launcher.started();
        assertEquals(BackButton.class.getName(), back.getComponent().getClassName());
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are expected here,
        // and the home itself must also be finishing.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());
        assertTrue(home.isFinishing());

        BackButton promos = Robolectric.buildActivity(BackButton.class, back).setup().get();
        // BackButton sets the grid itself as its content, so the grid is the only child of
        // android.R.id.content.
        GridView grid = (GridView) ((ViewGroup) promos.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(25, grid.getAdapter().getCount());
        TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.splshtxtname);
        assertEquals(PromoLinks.echoMirrorTitle, first.getText().toString());
        TextView last = (TextView) grid.getAdapter().getView(24, null, grid).findViewById(R.id.splshtxtname);
        assertEquals(PromoLinks.squareBlurTitle, last.getText().toString());

        // Position 3 is the fourth addPromo call, so the link opened must be snakeAnt's.
        shadowOf(grid).performItemClick(3);
        Intent link = Launcher.started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(PromoLinks.snakeAntUrl), link.getData());
    }

    @Test
    public void offlineASecondBackWithinTwoSecondsExits() {
        HomeActivity home = Launcher.start().get();
        Launcher.offline();

        home.onBackPressed();
        assertEquals("click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting the full 2000 ms closes the window. The next press then counts as a first press
        // again and only shows the toast, and the press after it, inside the new window, exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}

/*
 * Exercises the home's app drawer. The start button and the empty area open and close the panel,
 * and the search field filters labels by a case-insensitive prefix. A tap launches an app and
 * resets the drawer, and a long press asks for an uninstall. Closing takes effect later on the
 * main looper, so checks after a close first call wait400ms.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;
import java.util.List;

import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Moves the paused main looper's clock forward 400 ms so the delayed hide of the panel has
     * run. Opening is checked without this wait.
     */
    private static void wait400ms() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void theStartButtonAndTheEmptyAreaSlideThePanel() {
        HomeActivity home = Launcher.start().get();
        View panel = home.findViewById(R.id.mainLinear_layout);
        assertEquals(View.GONE, panel.getVisibility());

        home.findViewById(R.id.taskbar_1).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The empty area toggles the panel. This tap hides the open panel, and the next tap shows
        // it again.
        home.findViewById(R.id.empty_linear_layout).performClick();
        wait400ms();
        assertEquals(View.GONE, panel.getVisibility());
        home.findViewById(R.id.empty_linear_layout).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void searchKeepsTheLabelsThatStartWithTheQueryInAnyCase() {
        Launcher.install("org.example.chrome", "Chrome");
        Launcher.install("org.example.google", "Google Chrome");
        HomeActivity home = Launcher.start().get();
        EditText search = (EditText) home.findViewById(R.id.search_field);

        // "cH" keeps "Chrome" but not "Google Chrome", whose "Chrome" is not at the start, so the
        // match is on the prefix and ignores case.
        search.setText("cH");
        assertEquals(List.of("Chrome"), Launcher.drawerLabels(home));
        search.setText("");
        // An empty query brings every app back, including the launcher's own entry, Win 10
        // Launcher, at the top.
        assertEquals(List.of("Win 10 Launcher", "Chrome", "Google Chrome"), Launcher.drawerLabels(home));

        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter leaves the field with input type 0, which is InputType.TYPE_NULL.
        assertEquals(0, search.getInputType());
    }

    @Test
    public void tappingAnAppOpensItClosesThePanelAndClearsTheSearch() {
        Launcher.install("org.example.mail", "Mail");
        HomeActivity home = Launcher.start().get();
        EditText search = (EditText) home.findViewById(R.id.search_field);
        home.findViewById(R.id.taskbar_1).performClick();

        search.setText("ma");
        // Position 0 is Mail because "ma" leaves only that row, so the tap index refers to the
        // filtered list.
        shadowOf(Launcher.drawer(home)).performItemClick(0);
        assertEquals("org.example.mail", Launcher.started().getComponent().getPackageName());
        // Launching also empties the query. The panel counts as gone only after the wait below.
        assertEquals("", search.getText().toString());
        wait400ms();
        assertEquals(View.GONE, home.findViewById(R.id.mainLinear_layout).getVisibility());
    }

    @Test
    public void longPressingAnAppAsksToUninstallIt() {
        Launcher.install("org.example.mail", "Mail");
        HomeActivity home = Launcher.start().get();
        ListView drawer = Launcher.drawer(home);

        // The listener is called directly with a null view, so the handler may rely only on the
        // position. Position 1 is Mail, after the launcher's own entry at 0.
        drawer.getOnItemLongClickListener().onItemLongClick(drawer, null, 1, 1);
        ShadowActivity.IntentForResult uninstall = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals(Uri.parse("package:org.example.mail"), uninstall.intent.getData());
        // EXTRA_RETURN_RESULT asks the uninstaller for a result, which comes back under
        // HomeActivity.uninstallRequestCode.
        assertTrue(uninstall.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        assertEquals(HomeActivity.uninstallRequestCode, uninstall.requestCode);
    }
}

/*
 * Checks that the drawer follows package broadcasts. An install or removal made after the home has
 * loaded shows on the next idle. An install broadcast that arrives while the apps are still
 * loading is not lost, and appears once loading ends.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;

import java.util.List;

import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackageChangeTest {

    @Test
    public void theDrawerFollowsInstallsAndUninstalls() {
        HomeActivity home = Launcher.start().get();

        Launcher.install("org.example.mail", "Mail");
        // The intent names no package, so the drawer can only learn of Mail from the package
        // manager, where install put it.
        Launcher.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
        Launcher.idle();
        assertEquals(List.of("Win 10 Launcher", "Mail"), Launcher.drawerLabels(home));

        // The component name is the same one install used when it registered Mail.
        Launcher.packages().removeActivity(new ComponentName("org.example.mail", "org.example.mail.Main"));
        Launcher.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED));
        Launcher.idle();
        assertEquals(List.of("Win 10 Launcher"), Launcher.drawerLabels(home));
    }

    @Test
    public void anInstallWhileTheAppsLoadIsShownOnceTheyHaveLoaded() {
        HomeActivity home = Launcher.start(() -> {
            Launcher.install("org.example.mail", "Mail");
            // Sent inside whileLoading, before the collected loading jobs run, so the home
            // receives it while its app list is not loaded yet.
            Launcher.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
            Launcher.idle();
        }).get();
        assertEquals(List.of("Win 10 Launcher", "Mail"), Launcher.drawerLabels(home));
    }
}

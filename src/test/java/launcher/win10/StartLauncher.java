/*
 * Renders the launcher once on a 360 by 640 dp extra-high-density screen and writes what it draws
 * to a PNG; the run has no assertions. It waits on the main looper until HomeActivity sets
 * launcherHelper, then draws the whole decor view into a bitmap.
 */
package launcher.win10;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher in its host, Robolectric, as a device would: a few launcher apps installed,
 * HomeActivity started, the apps loaded, and a picture of the screen saved as target/home.png.
 * Run it with: mvn -B test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        Launcher.install("org.example.mail", "Mail");
        Launcher.install("org.example.notes", "Notes");
        Launcher.install("org.example.weather", "Weather");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // launcherHelper may still be null when setup() returns. The loop therefore sleeps 10 ms
        // and runs the main looper's tasks until the field is set or 20000 ms have passed. After
        // the deadline the picture is taken anyway, showing whatever has loaded.
        long deadline = System.currentTimeMillis() + 20000;
        while (home.launcherHelper == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // idle() runs the tasks already posted to the main looper; without it the loop would
            // only wait.
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = home.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view. NATIVE graphics mode makes draw()
        // put real pixels into it.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must exist under the working directory, as it does under Maven;
        // otherwise FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher started with " + HomeActivity.appList.size() + " apps; picture: target/home.png");
    }
}

/*
 * Tests the home's sign-in icon against a local HTTP server that serves a 40×40 red PNG as the
 * profile picture. Before sign-in, a tap sets no name; after sign-in, the name shows and the
 * picture comes back round; offline, a tap shows a toast. A second test checks that connection
 * failures are resolved one at a time, with a new resolution started only after the previous one
 * has returned.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.Plus;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    @Test
    public void signingInShowsTheAccountNameAndARoundPicture() throws Exception {
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free loopback port, and the picture URL later reads back
        // the port it chose.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/me.png", exchange -> {
            // The length is sent up front, so the body must be exactly png.size() bytes long.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
        try {
            HomeActivity home = Launcher.start().get();
            ImageView loginIcon = (ImageView) home.findViewById(R.id.loginIcon);
            TextView name = (TextView) home.findViewById(R.id.logintext);

            loginIcon.performClick();
            assertEquals("", name.getText().toString());

            // Plus gets the account before the second tap, so that tap finds a signed-in user
            // whose picture URL points at this test's server.
            Plus.signIn("Ada Lovelace", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/me.png");
            loginIcon.performClick();
            // idle delivers what the picture loading posted to the main thread, so the view is
            // updated before the checks run.
            Launcher.idle();
            assertEquals("Ada Lovelace", name.getText().toString());
            Bitmap picture = Launcher.bitmap(loginIcon);
            assertEquals(40, picture.getWidth());
            // The centre pixel keeps the source red while the corner pixel is transparent, so the
            // picture was cut round. The width of 40 matches the served image.
            assertEquals(Color.RED, picture.getPixel(20, 20));
            assertEquals(Color.TRANSPARENT, picture.getPixel(0, 0));

            Launcher.offline();
            loginIcon.performClick();
            assertEquals("Internet Problem, Please check your internet connection ", ShadowToast.getTextOfLatestToast());
        } finally {
            // stop(0) shuts the server without a grace period, and it runs even when an assertion
            // has failed.
            server.stop(0);
        }
    }

    @Test
    public void aFailureCanBeResolvedAgainOnceTheLastResolutionReturns() {
        HomeActivity home = Launcher.start().get();
        PendingIntent first = PendingIntent.getActivity(home, 1, new Intent("first"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent second = PendingIntent.getActivity(home, 2, new Intent("second"), PendingIntent.FLAG_IMMUTABLE);

        // The second failure arrives while the first resolution is still pending, so it starts
        // nothing, and the last request stays the first one.
        home.onConnectionFailed(new ConnectionResult(first));
        home.onConnectionFailed(new ConnectionResult(second));
        assertEquals(first.getIntentSender(), shadowOf(home).getLastIntentSenderRequest().intentSender);
        // A result under request code 0 ends the pending resolution, so the same second failure
        // can now start its own.
        shadowOf(home).callOnActivityResult(0, Activity.RESULT_CANCELED, null);
        home.onConnectionFailed(new ConnectionResult(second));
        assertEquals(second.getIntentSender(), shadowOf(home).getLastIntentSenderRequest().intentSender);
    }
}

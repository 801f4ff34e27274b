/*
 * Drives the colour dialog reached from a tile's long-press menu. It checks that the chosen
 * swatch, combined with the seek bar's opacity, ends up both on the tile's background and in the
 * saved JSON.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;

import launcher.win10.Activity.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ColourTest {

    @Test
    public void aSwatchColoursTheTileWithTheChosenOpacity() throws Exception {
        Launcher.install("org.example.mail", "Mail");
        // The saved entry is keyed by the tile's view id and starts with bgColor 0, so any colour
        // seen afterwards must come from the dialog.
        Launcher.saveApps("{\"" + R.id.img_12 + "\":{\"name\":\"org.example.mail\",\"bgColor\":0}}");
        HomeActivity home = Launcher.start().get();
        ImageView tile = Launcher.tile(home, 1, R.id.img_12);

        tile.performLongClick();
        shadowOf(Launcher.app()).getLatestPopupWindow().getContentView().findViewById(R.id.changeColor).performClick();
        Dialog swatches = ShadowDialog.getLatestDialog();
        ((SeekBar) swatches.findViewById(R.id.seekBar)).setProgress(128);
        // The seek bar's progress of 128 becomes the alpha byte 0x80 of the expected colour. btn3
        // supplies the remaining 0x0050ef.
        swatches.findViewById(R.id.btn3).performClick();

        assertEquals(0x800050ef, ((ColorDrawable) tile.getBackground()).getColor());
        assertEquals(0x800050ef, new JSONObject(Launcher.savedApps()).getJSONObject("" + R.id.img_12).getInt("bgColor"));
    }
}

/*
 * Uses Robolectric's log capture to check that an interstitial is shown once when the home starts,
 * and again when the third taskbar button is tapped.
 */
package launcher.win10;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import launcher.win10.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Collects every message logged under the InterstitialAd tag, in logged order, so each shown
     * ad counts once.
     */
    private static List<String> shownAds() {
        return ShadowLog.getLogsForTag("InterstitialAd").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void theInterstitialShowsOnResumeAndTheTaskbarAdOnATap() {
        HomeActivity home = Launcher.start().get();
        assertEquals(List.of("shown placeholder-interstitial-unit"), shownAds());

        home.findViewById(R.id.taskbar_3).performClick();
        assertEquals(2, shownAds().size());
    }
}

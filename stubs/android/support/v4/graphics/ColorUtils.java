/*
 * Stand-in for the support library's ColorUtils, which the served support-v4 r7 jar lacks: only
 * the member the launcher calls.
 */
package android.support.v4.graphics;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour with its alpha channel replaced by alpha (0 to 255). */
    public static int setAlphaComponent(int color, int alpha) {
        // There is no range check, unlike the support library, which throws for an alpha outside 0
        // to 255.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}

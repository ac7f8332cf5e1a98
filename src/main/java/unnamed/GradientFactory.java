/*
 * Builds Android linear, radial and sweep shaders from positions packed into longs. Each long is
 * unpacked into two floats, which are passed with the colors and stops to AndroidGradients; the
 * linear and radial forms also convert an int tile mode.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient createLinearGradient(long startOffset, long endOffset, long[] colors, float[] stops, int tileMode) {
        // Each long holds two float bit patterns: the high 32 bits give the first coordinate and
        // the low 32 bits, masked with 4294967295L, give the second. A long built from the bits of
        // 10f and 20f unpacks to 10 and 20.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (startOffset >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (startOffset & 4294967295L));
        float fIntBitsToFloat3 = Float.intBitsToFloat((int) (endOffset >> 32));
        float fIntBitsToFloat4 = Float.intBitsToFloat((int) (endOffset & 4294967295L));
        return AndroidGradients.linear(fIntBitsToFloat, fIntBitsToFloat2, fIntBitsToFloat3, fIntBitsToFloat4, colors, stops, ThrowableUtils.toTileMode(tileMode));
    }

    public final RadialGradient createRadialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (center >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (center & 4294967295L));
        return AndroidGradients.radial(fIntBitsToFloat, fIntBitsToFloat2, radius, colors, stops, ThrowableUtils.toTileMode(tileMode));
    }

    public final SweepGradient createSweepGradient(long center, long[] colors, float[] stops) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (center >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (center & 4294967295L));
        return AndroidGradients.sweep(fIntBitsToFloat, fIntBitsToFloat2, colors, stops);
    }
}

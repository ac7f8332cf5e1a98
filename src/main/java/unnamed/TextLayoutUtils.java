/*
 * Wrappers around BoringLayout for single-line text. One checks whether text is boring under a
 * given direction heuristic. The other builds a layout from metrics obtained beforehand.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class TextLayoutUtils {
    public static BoringLayout.Metrics boringMetrics(CharSequence charSequence,
                                                     TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // true enables fallback line spacing, and null lets BoringLayout allocate new metrics. The
        // result is null when the text is not boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic,
                true,
                (BoringLayout.Metrics) null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence,
                                                  TextPaint textPaint,
                                                  int width,
                                                  Layout.Alignment alignment,
                                                  BoringLayout.Metrics metrics,
                                                  boolean includePad,
                                                  TextUtils.TruncateAt truncateAt,
                                                  int ellipsizedWidth) {
        // A spacing multiplier of 1.0 and an addition of 0 keep the line height unchanged. The
        // final true turns on fallback line spacing, matching the metrics call.
        return new BoringLayout(charSequence, textPaint, width, alignment, 1.0f, 0,
                metrics, includePad, truncateAt, ellipsizedWidth, true);
    }
}

/*
 * Keeps a view, clamps a packed selection range to the text length, and schedules a
 * CursorUpdateTask bound to this helper through FrameScheduler with UpdatePriority.NONE.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

public final class CursorAnchorHelper {
    public final View view;

    public CursorAnchorHelper(View view, EditorOptions options) {
        new StoreHolder(view);
        this.view = view;
        long selection = SelectionHolder.selectionRange;
        int length = new AnnotatedText("").text.length();
        int composition = SelectionHolder.compositionRange;
        // Clamps the packed selection range to the text length.
        int start = (int) (selection >> 32);
        int clampedEnd = 0;
        int clampedStart;
        if (start < 0) {
            clampedStart = 0;
        } else {
            clampedStart = start;
        }
        if (clampedStart > length) {
            clampedStart = length;
        }
        int end = (int) (selection & 0xffffffffL);
        if (end >= 0) {
            clampedEnd = end;
        }
        if (clampedEnd <= length) {
            length = clampedEnd;
        }
        if (clampedStart != start || length != end) {
            TextRangeFactory.create(clampedStart, length);
        }
        int flags = TextDefaults.FLAGS;
        new ArrayList<>();
        CursorUpdateTask dp = new CursorUpdateTask(this, (byte) 10);
        FrameScheduler.schedule(UpdatePriority.NONE, dp);
        new CursorAnchorInfo.Builder();
        new Matrix();
    }
}

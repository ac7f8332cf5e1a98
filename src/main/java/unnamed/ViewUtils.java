package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.ViewStructure;

public abstract class ViewUtils {
    /**
     * Passes no display metrics and asks for an alpha channel (hasAlpha true).
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }

    // 1 marks the view as important for autofill
    public static void setImportantForAutofill(q4 view) {
        view.setImportantForAutofill(1);
    }

    // 129 is a text input with the password variation
    public static void setInputType(ViewStructure structure) {
        structure.setInputType(129);
    }
}

/*
 * The static initializer sets value to 0 and builds ten mr instances from four floats each. None
 * of those instances is stored anywhere.
 */
package unnamed;

public abstract class ColorPalette {
    public static final int value;

    static {
        value = 0;
        new mr(0.2f, 0.0f, 0.0f, 1.0f);
        new mr(0.3f, 0.0f, 0.8f, 0.15f);
        new mr(0.05f, 0.7f, 0.1f, 1.0f);
        new mr(0.4f, 0.0f, 0.2f, 1.0f);
        new mr(0.4f, 0.0f, 1.0f, 1.0f);
        new mr(0.0f, 0.0f, 0.2f, 1.0f);
        new mr(0.0f, 0.0f, 1.0f, 1.0f);
        new mr(0.2f, 0.0f, 0.0f, 1.0f);
        new mr(0.3f, 0.0f, 1.0f, 1.0f);
        new mr(0.0f, 0.0f, 0.0f, 1.0f);
    }
}

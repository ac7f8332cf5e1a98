/*
 * The static initializer sets DEFAULT_INDEX to 0 and creates four ThreadLocal instances held only
 * in a local array.
 */
package unnamed;

public abstract class ThreadLocalPool {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i2 = 0; i2 < 4; i2++) {
            locals[i2] = new ThreadLocal();
        }
    }
}

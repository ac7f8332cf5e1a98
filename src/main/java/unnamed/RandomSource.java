/*
 * Implements fj1 over the current thread's ThreadLocalRandom, fetched again on every call through
 * currentRandom, which subclasses may override.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSource extends fj1 {
    /**
     * For i = 8, -8 >> 31 is -1, so the mask keeps every bit, and the shift by 24 leaves a value
     * from 0 to 255.
     */
    @Override // unnamed.fj1
    public final int a(int i) {
        // Keeps the top i bits; yields 0 when i is 0.
        return currentRandom().nextInt() >>> (32 - i) & (-i >> 31);
    }

    @Override // unnamed.fj1
    public final int b() {
        return currentRandom().nextInt();
    }

    /**
     * ThreadLocalRandom.nextInt(i) throws IllegalArgumentException when i is not positive.
     */
    @Override // unnamed.fj1
    public final int c(int i) {
        return currentRandom().nextInt(i);
    }

    public Random currentRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }

    public RandomSource() {
        super(0);
    }
}

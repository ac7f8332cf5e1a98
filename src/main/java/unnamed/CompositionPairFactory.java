/*
 * Returns a key-and-layout pair kept in the composer's remembered slot, so recomposition reuses it
 * until an input changes. The default key with the default layout always gets the one shared
 * defaultPair and stores nothing. Both paths open a replace group and close it with end(false),
 * which keeps the group structure balanced.
 */
package unnamed;

public abstract class CompositionPairFactory {
    public static final CompositionPair defaultPair = new CompositionPair(Keys.DEFAULT_KEY, LayoutKeys.DEFAULT_LAYOUT);

    public static final CompositionPair createPair(Key key,
                                                   Layout layout,
                                                   Composer composer,
                                                   int changed) {
        // The default key and layout share one instance, so nothing is remembered for them
        if (key.equals(Keys.DEFAULT_KEY) && layout.equals(LayoutKeys.DEFAULT_LAYOUT)) {
            composer.startReplaceGroup(-1446604504);
            composer.end(false);
            return defaultPair;
        }
        composer.startReplaceGroup(-1446550657);
        // Bit 4 of changed forces a new pair for the key and bit 32 for the layout; for other
        // patterns, such as all bits 0, composer.changed is asked instead.
        int invalid = ((((changed & 14) ^ 6) > 4 && composer.changed(key) || (changed & 6) == 4) ? 1 : 0)
                | ((((changed & 112) ^ 48) <= 32 || !composer.changed(layout)) && (changed & 48) != 32 ? 0 : 1);

        Object it = composer.rememberedValue();
        // A pair is built only when an input changed or the slot is still empty; otherwise the
        // remembered instance is reused.
        if (invalid != 0 || it == SlotMarkers.EMPTY) {
            it = new CompositionPair(key, layout);
            composer.updateRememberedValue(it);
        }

        CompositionPair result = (CompositionPair) it;
        composer.end(false);
        return result;
    }
}

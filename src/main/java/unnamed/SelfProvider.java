/*
 * Provider wrapping a BackingStore whose self returns this provider, not the stored backing store.
 */
package unnamed;

public final class SelfProvider implements Provider {
    public final BackingStore backingStore;

    public SelfProvider(BackingStore backingStore) {
        this.backingStore = backingStore;
    }

    @Override
    public final Object self() {
        return this;
    }
}

/*
 * Chooses how to create a view model by its class. Classes present in the factory map are built by
 * an extras-aware factory, and all others go to the wrapped delegate.
 */
package unnamed;

public final class ViewModelFactory implements Factory {
    public static final ExtrasKey EXTRAS_KEY = new ExtrasKey((byte) 10);
    public final FactoryMap factories;
    public final ExtrasFactory extrasFactory;
    public final Factory delegate;

    public ViewModelFactory(FactoryMap factoryMap, Factory factory, ExtrasSource extrasSource) {
        this.factories = factoryMap;
        this.delegate = factory;
        // The extras factory is built once per instance from the supplied extras source.
        this.extrasFactory = new ExtrasFactory(extrasSource, (byte) 1);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Mapped classes need creation extras, so the overload without extras rejects them with
        // UnsupportedOperationException instead of passing them to the delegate.
        if (this.factories.containsKey(modelClass)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return this.delegate.create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return this.factories.containsKey(modelClass) ? this.extrasFactory.create(modelClass, extras) : this.delegate.create(modelClass, extras);
    }
}

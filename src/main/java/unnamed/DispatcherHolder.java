/*
 * Exposes two shared LazyDispatcher instances, Default and IO, each built from its own factory.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final LazyDispatcher Default = new LazyDispatcher(DefaultDispatcherFactory.INSTANCE);
    public static final LazyDispatcher IO = new LazyDispatcher(IoDispatcherFactory.INSTANCE);
}

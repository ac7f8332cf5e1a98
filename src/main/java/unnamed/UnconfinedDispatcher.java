/*
 * DispatcherBase subclass with no members of its own, shared through INSTANCE.
 */
package unnamed;

public final class UnconfinedDispatcher extends DispatcherBase {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();
}

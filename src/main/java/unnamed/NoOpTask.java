/*
 * Worker2 whose execute returns at once without doing anything.
 */
package unnamed;

public final class NoOpTask extends Worker2 {
    @Override
    public final void execute() {
    }
}

/*
 * Listener contract with one method, onEvent, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback {
    void onEvent();
}

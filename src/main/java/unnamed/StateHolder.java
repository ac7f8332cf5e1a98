/*
 * Extends c31 with a single accessor, getState, which returns a ky1.
 */
package unnamed;

public interface StateHolder extends c31 {
    ky1 getState();
}

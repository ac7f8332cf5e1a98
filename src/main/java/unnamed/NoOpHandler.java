/*
 * Concrete RunnableQueue subclass that adds no members of its own.
 */
package unnamed;

public final class NoOpHandler extends RunnableQueue {}

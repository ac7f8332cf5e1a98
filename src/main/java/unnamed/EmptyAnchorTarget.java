/*
 * An AnchorTarget implementation that declares no members of its own and holds no state.
 */
package unnamed;

public final class EmptyAnchorTarget implements AnchorTarget
{
}

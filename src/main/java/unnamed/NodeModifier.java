/*
 * Contract for a modifier element keyed by ModifierKey. It reports matches and priority per key,
 * produces variants carrying a new value, draws foreground and background, lays out into a
 * NodeState, measures, and states its kind.
 */
package unnamed;

public interface NodeModifier {
    boolean matches(ModifierKey key);

    NodeModifier withValue(ModifierKey key, Object value);

    NodeModifier copyWithValue(ModifierKey key, Object value);

    void drawForeground(DrawScope drawScope, NodeScope scope, ModifierKey key, NodeState state);

    void drawBackground(DrawScope drawScope, NodeScope scope, ModifierKey key, NodeState state);

    NodeState layout(LayoutScope layoutScope, NodeScope scope, ModifierKey key, NodeState state);

    PlaceableResult measure(MeasureContext context, MessageDescriptor descriptor, int i);

    int getPriority(ModifierKey key);

    int getKind();
}

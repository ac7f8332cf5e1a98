/*
 * Single-element modifier: foldIn applies the operation once to this element, and any() returns
 * the predicate's result for this element alone.
 */
package unnamed;

public interface BoolResultSpec extends UiModifier {
    @Override
    default Object foldIn(FoldOperation operation, Object initial) {
        return operation.apply(initial, this);
    }

    @Override
    default boolean any(Producer predicate) {
        return (Boolean) predicate.apply(this);
    }
}

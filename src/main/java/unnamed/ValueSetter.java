/*
 * Flow collector that stores each emitted value in the target holder and returns the unit value
 * without suspending.
 */
package unnamed;

public final class ValueSetter implements ValueCollector {
    public final byte mode;
    public final MutableValueHolder target;

    public ValueSetter(MutableValueHolder target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        // mode is read, but both branches below do the same thing, so it never changes the
        // outcome.
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        MutableValueHolder holder = this.target;
        switch (b) {
            case 0:
                holder.setValue(obj);
                return unit;
            default:
                holder.setValue(obj);
                return unit;
        }
    }
}

/*
 * Suspend body with two behaviours picked by mode: mode 0 hands LifecycleTarget entries to a
 * navigator, and other modes reset a GameViewModel's state for one operation. g calls o, which
 * builds a fresh instance carrying the same three captured values and the given continuation, and
 * then runs q on that copy with unit. q casts source, receiver and extra to the types that match
 * its mode.
 */
package unnamed;

import java.util.List;

public final class FlowCollectorSuspend extends h22 implements le0 {
    public final byte mode;
    public final Object source;
    public final Object receiver;
    public final Object extra;

    public FlowCollectorSuspend(Object source, Object receiver, Object extra, jq completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.source = source;
        this.receiver = receiver;
        this.extra = extra;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        byte mode = this.mode;
        pa2 unit = pa2.a;
        yq p1Value = (yq) p1;
        jq p2Value = (jq) p2;
        // Both branches are identical; mode only matters later, in o and q.
        switch (mode) {
            case 0:
                ((FlowCollectorSuspend) o(p2Value, p1Value)).q(unit);
                return unit;
            default:
                ((FlowCollectorSuspend) o(p2Value, p1Value)).q(unit);
                return unit;
        }
    }

    @Override
    public final jq o(jq p1, Object p2) {
        byte mode = this.mode;
        Object source = this.source;
        Object receiver = this.receiver;
        Object extra = this.extra;
        switch (mode) {
            case 0:
                return new FlowCollectorSuspend((MutableValue) source, (o10) receiver, (StateHolder) extra, p1, (byte) 0);
            default:
                return new FlowCollectorSuspend((GameViewModel) source, (zb1) receiver, (Operation) extra, p1, (byte) 1);
        }
    }

    @Override
    public final Object q(Object p1) {
        byte mode = this.mode;
        pa2 unit = pa2.a;
        Object source = this.source;
        Object receiver = this.receiver;
        Object extra = this.extra;
        switch (mode) {
            case 0:
                jn0.J(p1);
                Iterable<LifecycleTarget> states = (Iterable<LifecycleTarget>) ((MutableValue) source).getValue();
                o10 navigator = (o10) receiver;

                // hand over every entry that is neither in the back stack nor already pending
                for (LifecycleTarget state : states) {
                    // The back-stack list is read again from navigator.b() on each pass. An entry
                    // is handed over only when it is absent both from that list and from extra.
                    if (!((List) navigator.b().e.e.getValue()).contains(state) && !((StateHolder) extra).contains(state)) {
                        navigator.b().c(state);
                    }
                }

                return unit;
            default:
                jn0.J(p1);
                GameViewModel repo = (GameViewModel) source;
                zb1 range = (zb1) receiver;

                // Copies the current state with the range's two numbers converted to ints, the
                // given operation, an empty answer text and status SKIPPED, then stores it through
                // r.
                repo.r(GameState.a((GameState) repo.j.getValue(), false, 0, ((Number) range.e).intValue(), ((Number) range.f).intValue(),
                        (Operation) extra, "", null, null, AnswerStatus.SKIPPED, 0, 0, 0, 0,
                        false, false, 0L, 0L, 0L, 0L, 0L, 0L, null, null, 16776899));
                repo.o.i(null, Boolean.FALSE);
                return unit;
        }
    }
}

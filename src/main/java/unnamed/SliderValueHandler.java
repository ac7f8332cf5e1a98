/*
 * Handles three kinds of slider events on a shared SliderModel: kind 0 stores the measured size,
 * kind 1 clamps, snaps and reports a new value, and any other kind ends a drag. Every kind reads
 * and writes only the model passed in at construction.
 */
package unnamed;

public final class SliderValueHandler implements DragHandler {
    public final byte kind;
    public final SliderModel model;

    public SliderValueHandler(SliderModel sliderModel, byte b) {
        this.kind = b;
        this.model = sliderModel;
    }

    @Override
    public final Object k(Object obj) {
        byte b = this.kind;
        pa2 unit = pa2.a;
        SliderModel sliderModel = this.model;
        switch (b) {
            case 0:
                PackedSize size = (PackedSize) obj;
                // Width is the high 32 bits and height the low 32 bits; a packed value of
                // 0x0000006400000032 gives a width of 100 and a height of 50.
                sliderModel.width.set((int) (size.packed >> 32));
                sliderModel.height.set((int) (size.packed & 4294967295L));
                return unit;
            case 1:
                float floatValue = (Float) obj;
                boolean changed = false;
                ValueRange range = sliderModel.range;
                FloatHolder currentValue = sliderModel.currentValue;
                float end = range.end;
                // The value is first clamped into the range, so snapping only ever sees in-range
                // input.
                float coerceInFloat = ShareUtilsKt.coerceInFloat(floatValue, range.start, end);
                int steps = sliderModel.steps;
                if (steps > 0) {
                    // With steps interior ticks there are steps+1 intervals, and ticks run from 0
                    // to tickCount inclusive. The check is false only if steps+1 overflows.
                    int tickCount = steps + 1;
                    if (tickCount >= 0) {
                        float minDistance = Float.MAX_VALUE;
                        float closest = coerceInFloat;
                        int tick = 0;
                        // Snap the value to the nearest tick.
                        while (true) {
                            // Example: a range of 0 to 1 with steps 3 gives ticks 0, 0.25, 0.5,
                            // 0.75 and 1, so 0.6 snaps to 0.5. Because the comparison uses <=, a
                            // tie such as 0.625 goes to the later tick, 0.75.
                            float tickValue = ComposeUtils.interpolate(range.start, end, (float) tick / tickCount);
                            float distance = tickValue - coerceInFloat;
                            if (Math.abs(distance) <= minDistance) {
                                minDistance = Math.abs(distance);
                                closest = tickValue;
                            }
                            if (tick == tickCount) {
                                coerceInFloat = closest;
                                break;
                            }
                            tick++;
                        }
                    }
                }
                // When the value changes, onValueChange receives it, or the model applies it if no
                // callback is set. onValueChangeFinished then runs, and the method returns true
                // only in this case.
                if (coerceInFloat != currentValue.read()) {
                    if (coerceInFloat != currentValue.read()) {
                        DragHandler dragHandler = sliderModel.onValueChange;
                        if (dragHandler != null) {
                            dragHandler.k(coerceInFloat);
                        } else {
                            sliderModel.applyValue(coerceInFloat);
                        }
                    }
                    ActionHandler actionHandler = sliderModel.onValueChangeFinished;
                    if (actionHandler != null) {
                        actionHandler.run();
                    }
                    changed = true;
                }
                return changed;
            default:
                DragEndEvent event = (DragEndEvent) obj;
                // Ending a drag zeroes the drag offset and resets the tracker, and ignores the
                // event's contents.
                sliderModel.setDragOffset(0.0f);
                sliderModel.dragTracker.reset();
                return unit;
        }
    }
}

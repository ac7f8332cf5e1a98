/*
 * Starts a game when called, in one of two ways chosen by mode. Mode 0 derives its options through
 * jn0.E and ck.o0: a boolean, a target from 1 to 5, a non-empty subset of the four operations and
 * a number pair for each. Any other mode takes the operations and their values from the stored
 * SettingsState. Each way sets a flag on the view model, calls controller.h(false) and
 * repository.q(), and then stores a new GameState through GameState.a, logs a game event and
 * passes repository.s a non-negative SecureRandom seed. The last three steps happen in the other
 * mode only when some operation is enabled.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StartGameTask implements Supplier2 {
    public final byte mode;
    public final SettingsViewModel viewModel;
    public final gm1 controller;
    public final GameViewModel repository;
    public final t41 analytics;

    public StartGameTask(SettingsViewModel settingsViewModel, gm1 controller, GameViewModel repository, t41 analytics, byte mode) {
        this.mode = mode;
        this.viewModel = settingsViewModel;
        this.controller = controller;
        this.repository = repository;
        this.analytics = analytics;
    }

    @Override
    public final Object call() {
        byte mode = this.mode;
        pa2 unit = pa2.a;
        GestureMode gestureMode = GestureMode.START;
        t41 analytics = this.analytics;
        GameViewModel repository = this.repository;
        gm1 controller = this.controller;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (mode) {
            case 0: {
                f02 startFlag = settingsViewModel.A;
                Boolean[] choices = new Boolean[2];
                // choices ends as [TRUE, FALSE]: slot 0 also supplies the flag value and slot 1 is
                // filled afterwards. ck.o0 then picks the boolean z from the list.
                Boolean bool = choices[0] = Boolean.TRUE;
                startFlag.i(null, bool);
                controller.h(false);
                repository.q();
                SettingsState settings = (SettingsState) settingsViewModel.l.e.getValue();
                choices[1] = Boolean.FALSE;
                List choiceList = dk.E(choices);
                j0 defaultRandom = fj1.e;
                boolean z = (Boolean) ck.o0(choiceList);
                bo0 valueRange = new bo0(1, 5, 1);
                int picked;
                try {
                    // If jn0.E rejects the 1-to-5 range, the message is logged through en1.d and
                    // the task returns null instead of unit. The flag, controller and repository
                    // changes already made stay in place.
                    picked = jn0.E(valueRange);
                } catch (IllegalArgumentException e) {
                    en1.d(e.getMessage());
                    return null;
                }
                // Widened to float and later cast back to int, so 3 stays 3.
                float targetSeconds = picked;

                // every pair (a, b) with 1 <= a <= b <= 9
                zn0 outerRange = new bo0(1, 9, 1);
                ArrayList allPairs = new ArrayList<>();
                Iterator outerIterator = outerRange.iterator();
                while (((ao0) outerIterator).g) {
                    int low = ((tn0) outerIterator).nextInt();
                    // Each low value pairs with every high value from low to 9; for example 7
                    // gives (7,7), (7,8) and (7,9). All rows together hold 45 pairs.
                    zn0 innerRange = new bo0(low, 9, 1);
                    ArrayList row = new ArrayList<>(ek.U(innerRange, 10));
                    Iterator innerIterator = innerRange.iterator();
                    while (((ao0) innerIterator).g) {
                        int high = ((tn0) innerIterator).nextInt();
                        Float x = (float) low;
                        Float y = (float) high;
                        row.add(new zb1(x, y));
                    }
                    ik.W(row, allPairs);
                }

                j0 pairRandom = fj1.e;
                // ck.o0 is called once per operation on the same list, so two operations may get
                // the same pair.
                zb1 additionPair = (zb1) ck.o0(allPairs);
                zb1 subtractionPair = (zb1) ck.o0(allPairs);
                zb1 multiplicationPair = (zb1) ck.o0(allPairs);
                zb1 divisionPair = (zb1) ck.o0(allPairs);

                // a random non-empty subset of the four operations
                bo0 maskRange = new bo0(1, 15, 1);
                boolean isSelectedAddition;
                boolean isSelectedSubtraction;
                boolean isSelectedMultiplication;
                boolean isSelectedDivision;
                try {
                    // The mask runs from 1 to 15, so at least one bit is set: 6, binary 0110,
                    // selects subtraction and multiplication.
                    int mask = jn0.E(maskRange);
                    isSelectedAddition = (mask & 1) == 1;
                    isSelectedSubtraction = (mask >> 1 & 1) == 1;
                    isSelectedMultiplication = (mask >> 2 & 1) == 1;
                    isSelectedDivision = (mask >> 3 & 1) == 1;
                } catch (IllegalArgumentException e) {
                    en1.d(e.getMessage());
                    return null;
                }

                gy0 config = new gy0();
                if (isSelectedAddition) {
                    config.put(Operation.ADDITION, additionPair);
                }

                if(isSelectedSubtraction) {
                    config.put(Operation.SUBTRACTION, subtractionPair);
                }

                if(isSelectedMultiplication) {
                    config.put(Operation.MULTIPLICATION, multiplicationPair);
                }

                if(isSelectedDivision) {
                    config.put(Operation.DIVISION, divisionPair);
                }

                gy0 operations = config.b();
                // Writes a copy of the current state with z, the target, the chosen operations and
                // settings p and q.
                repository.r(GameState.a((GameState) repository.j.getValue(), z, (int) targetSeconds, 0, 0, null, null, null, operations, null, 0, 0, 0, 0,
                        false, false, 0L, 0L, 0L, 0L, 0L, 0L, settings.p, settings.q, 4194172));
                settingsViewModel.h.a(gestureMode);
                analytics.a("game", new jx0((byte) 2));
                SecureRandom random = new SecureRandom();
                long seed;
                // Draws again until the value is non-negative, giving a seed in the range 0 to
                // Long.MAX_VALUE.
                do {
                    seed = random.nextLong();
                } while (seed < 0);
                repository.s(seed);
                return unit;
            }
            default: {
                // This mode reports the START gesture before anything else, while mode 0 reports
                // it after writing the state.
                settingsViewModel.h.a(gestureMode);
                f02 practiceFlag = settingsViewModel.y;
                Boolean bool2 = Boolean.TRUE;
                practiceFlag.i(null, bool2);
                controller.h(false);
                repository.q();
                SettingsState settings = (SettingsState) settingsViewModel.l.e.getValue();
                gy0 config = new gy0();
                // Flags g, h, i and j enable the four operations in turn, each taking the value c,
                // d, e or f.
                if (settings.g) {
                    config.put(Operation.ADDITION, settings.c);
                }

                if(settings.h) {
                    config.put(Operation.SUBTRACTION, settings.d);
                }

                if(settings.i) {
                    config.put(Operation.MULTIPLICATION, settings.e);
                }

                if(settings.j) {
                    config.put(Operation.DIVISION, settings.f);
                }

                gy0 operations = config.b();
                // With no operation enabled, nothing is written, logged or seeded, though the
                // flag, controller and q calls above have already run.
                if (!operations.isEmpty()) {
                    repository.r(GameState.a((GameState) repository.j.getValue(), settings.a, (int) settings.b, 0, 0, null, null, null, operations, null, 0, 0, 0, 0,
                            false, false, 0L, 0L, 0L, 0L, 0L, 0L, settings.p, settings.q, 4194172));
                    analytics.a("game", new TypeCodec((byte) 22));
                    SecureRandom random2 = new SecureRandom();
                    long randomSeed2;
                    do {
                        randomSeed2 = random2.nextLong();
                    } while (randomSeed2 < 0);
                    repository.s(randomSeed2);
                }
                return unit;
            }
        }
    }
}

/*
 * Runs one small action on its argument, picked by the kind byte fixed at construction, so a
 * single DragHandler type can serve many unrelated callbacks. The actions are semantics setters,
 * character tests, a JSON descriptor setup, a JSON entry formatter, reading and resetting
 * game_records through a DatabaseConnection, finding the hosting Activity, fanning out to
 * registered listeners, and resetting an input node. The kinds share no state; each call depends
 * only on kind and obj. Many branches return pa2.a; the others return a Boolean, a List, a String,
 * an Activity or the argument itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GameRecordAction implements DragHandler {
    /**
     * Kinds 0 to 28 have their own cases; any other value falls to the default branch, which
     * expects a NodeEntry.
     */
    public final byte kind;

    /**
     * The int argument is ignored, so this constructor always yields kind 8, which resolves a
     * ValueSource.
     */
    public GameRecordAction(int i) {
        this.kind = (byte) 8;
    }

    public GameRecordAction(byte b) {
        this.kind = b;
    }

    /**
     * obj is ignored, so this behaves like the byte-only constructor.
     */
    public GameRecordAction(Object obj, byte b) {
        this.kind = b;
    }

    /**
     * The runtime type of obj must match what the chosen kind casts it to, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object k(Object obj) {
        // z is never set to true, so it only serves as the false result when isModeEnabled is
        // zero.
        boolean z = false;
        switch (this.kind) {
            case 0:
                TransitionScope scope = (TransitionScope) obj;
                // The scope is cast but not used; the effect is built from animationSpec(700, 6,
                // null) and 2.
                return EnterEffects.build(ComposeHelpersKt.animationSpec(700, 6, null), 2);
            case 1:
                PropertyReceiver appBarItem = (PropertyReceiver) obj;
                PropertyReference[] delegates = PropertyAccessors.delegates;
                PropertyKey flagKey = PropertyKeys.flagKey;
                PropertyReference property = PropertyAccessors.delegates[6];
                // Sets flagKey to true on the receiver; the delegates and property read above are
                // not used.
                appBarItem.set(flagKey, Boolean.TRUE);
                return pa2.a;
            case 2:
                return ValueMapper.map(obj);
            case 3:
                TreeNode treeNode = (TreeNode) obj;
                return Boolean.TRUE;
            case 4:
                InputEvent event = (InputEvent) obj;
                return pa2.a;
            case 5:
                return obj;
            case 6:
                ScopeHandle handle = (ScopeHandle) obj;
                return pa2.a;
            case 7:
                ScopeHandle handle2 = (ScopeHandle) obj;
                return pa2.a;
            case 8:
                return ((ValueSource) obj).resolve();
            case 9:
                DatabaseConnection multiStatement = (DatabaseConnection) obj;
                // Returns only rows with a positive activeScore, newest id first.
                String sql = "SELECT * FROM game_records WHERE activeScore > 0 ORDER BY id DESC";
                QueryStatement prepare = multiStatement.prepare(sql);
                try {
                    // Column positions are looked up by name once, before stepping, so the row
                    // loop reads every column by index.
                    int idIndex = ColumnLookup.indexOf(prepare, "id");
                    int modeEnabledIndex = ColumnLookup.indexOf(prepare, "isModeEnabled");
                    int modeLimitIndex = ColumnLookup.indexOf(prepare, "modeLimit");
                    int additionStartIndex = ColumnLookup.indexOf(prepare, "additionRangeStart");
                    int additionEndIndex = ColumnLookup.indexOf(prepare, "additionRangeEnd");
                    int subtractionStartIndex = ColumnLookup.indexOf(prepare, "subtractionRangeStart");
                    int subtractionEndIndex = ColumnLookup.indexOf(prepare, "subtractionRangeEnd");
                    int multiplicationStartIndex = ColumnLookup.indexOf(prepare, "multiplicationRangeStart");
                    int multiplicationEndIndex = ColumnLookup.indexOf(prepare, "multiplicationRangeEnd");
                    int divisionStartIndex = ColumnLookup.indexOf(prepare, "divisionRangeStart");
                    int divisionEndIndex = ColumnLookup.indexOf(prepare, "divisionRangeEnd");
                    int totalAnswersIndex = ColumnLookup.indexOf(prepare, "totalAnswers");
                    int correctAnswersIndex = ColumnLookup.indexOf(prepare, "correctAnswers");
                    int activeTimeIndex = ColumnLookup.indexOf(prepare, "activeTime");
                    int totalTimeIndex = ColumnLookup.indexOf(prepare, "totalTime");
                    int activeScoreIndex = ColumnLookup.indexOf(prepare, "activeScore");
                    int totalScoreIndex = ColumnLookup.indexOf(prepare, "totalScore");
                    int seedIndex = ColumnLookup.indexOf(prepare, "seed");
                    int solvedProblemsIndex = ColumnLookup.indexOf(prepare, "solvedProblems");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        // Integer columns come back as long and are narrowed to int, and any
                        // nonzero isModeEnabled means true. Scores are read as double and narrowed
                        // to float, and solvedProblems text becomes a list through
                        // ProblemListConverter. No matching rows gives an empty list.
                        arrayList.add(new GameRecord((int) prepare.getLong(idIndex), ((int) prepare.getLong(modeEnabledIndex)) != 0 ? true : z, (int) prepare.getLong(modeLimitIndex), (int) prepare.getLong(additionStartIndex), (int) prepare.getLong(additionEndIndex), (int) prepare.getLong(subtractionStartIndex), (int) prepare.getLong(subtractionEndIndex), (int) prepare.getLong(multiplicationStartIndex), (int) prepare.getLong(multiplicationEndIndex), (int) prepare.getLong(divisionStartIndex), (int) prepare.getLong(divisionEndIndex), (int) prepare.getLong(totalAnswersIndex), (int) prepare.getLong(correctAnswersIndex), prepare.getLong(activeTimeIndex), prepare.getLong(totalTimeIndex), (float) prepare.getDouble(activeScoreIndex), (float) prepare.getDouble(totalScoreIndex), prepare.getLong(seedIndex), ProblemListConverter.toList(prepare.getText(solvedProblemsIndex))));
                        z = false;
                    }
                    return arrayList;
                } finally {
                    // The statement is closed even when a read or the list conversion throws.
                    prepare.close();
                }
            case 10:
                DatabaseConnection multiStatement2 = (DatabaseConnection) obj;
                // There is no WHERE clause, so every row loses its answer, time and score stats
                // and its solvedProblems becomes an empty JSON array. Ids, mode and range settings
                // are kept.
                String sql2 = "UPDATE game_records SET \n        totalAnswers = 0,\n        correctAnswers = 0,\n        activeTime = 0,\n        totalTime = 0,\n        activeScore = 0,\n        totalScore = 0,\n        solvedProblems = '[]'\n        ";
                QueryStatement prepare2 = multiStatement2.prepare(sql2);
                try {
                    // One step runs the update; the statement yields no rows to read.
                    prepare2.step();
                    return pa2.a;
                } finally {
                    prepare2.close();
                }
            case 11:
                RenderScope renderScope = (RenderScope) obj;
                return pa2.a;
            case 12: {
                OptionFlags options = (OptionFlags) obj;
                // Kinds 12, 13, 14 and 16 reset the flags in the same way: count to zero, visible
                // and enabled on, locked off.
                options.count = 0;
                options.visible = true;
                options.locked = false;
                options.enabled = true;
                return pa2.a;
            }
            case 13: {
                OptionFlags options = (OptionFlags) obj;
                options.count = 0;
                options.visible = true;
                options.locked = false;
                options.enabled = true;
                return pa2.a;
            }
            case 14: {
                OptionFlags options = (OptionFlags) obj;
                options.count = 0;
                options.visible = true;
                options.locked = false;
                options.enabled = true;
                return pa2.a;
            }
            case 15:
                // Each listener gets the same obj, in list order, while the lock is held, so
                // registry code that syncs on the same lock waits until dispatch ends.
                synchronized (ListenerRegistry.lock) {
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((DragHandler) listeners.get(i)).k(obj);
                    }
                }
                return pa2.a;
            case 16: {
                OptionFlags options = (OptionFlags) obj;
                options.count = 0;
                options.visible = true;
                options.locked = false;
                options.enabled = true;
                return pa2.a;
            }
            case 17: {
                ElementNode element = (ElementNode) obj;
                return Boolean.TRUE;
            }
            case 18: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                // Gives the receiver the description "App Logo" and role 5.
                PropertyAccessors.setDescription(receiver, "App Logo");
                PropertyAccessors.setRole(receiver, 5);
                return pa2.a;
            }
            case 19: {
                InputEvent inputEvent = (InputEvent) obj;
                return pa2.a;
            }
            case 20:
                // Kinds 20 and 21 test for '-', 22 for 'T' in either case, 23 and 24 for ':', and
                // 25 for an ASCII digit; each result is boxed to Boolean.
                return ((Character) obj).charValue() == '-';
            case 21:
                return ((Character) obj).charValue() == '-';
            case 22: {
                char charValue = (Character) obj;
                return charValue == 'T' || charValue == 't';
            }
            case 23:
                return ((Character) obj).charValue() == ':';
            case 24:
                return ((Character) obj).charValue() == ':';
            case 25: {
                char charValue = (Character) obj;
                return charValue >= '0' && charValue <= '9';
            }
            case 26: {
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                // Registers five named elements in this order, each with a DeferredDescriptor over
                // a DescriptorSupplier of kinds 21 to 25.
                DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(new DescriptorSupplier((byte) 21)));
                DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(new DescriptorSupplier((byte) 22)));
                DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(new DescriptorSupplier((byte) 23)));
                DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(new DescriptorSupplier((byte) 24)));
                DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(new DescriptorSupplier((byte) 25)));
                return pa2.a;
            }
            case 27: {
                Map.Entry entry = (Map.Entry) obj;
                String key = (String) entry.getKey();
                JsonItem value = (JsonItem) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // The result is the quoted key, a colon, then the value's toString form.
                JsonQuoting.appendQuoted(builder, key);
                return builder.append(':').append(value).toString();
            }
            case 28: {
                LocalScope localScope = (LocalScope) obj;
                // The starting context is itself checked first, and the walk stops at the first
                // context that is not a ContextWrapper.
                Context activity = null;
                // Walk down the wrapped contexts until the hosting activity is found.
                for (Context current = (Context) LocalAccess.read(localScope, AndroidLocals.context); current instanceof ContextWrapper; current = ((ContextWrapper) current).getBaseContext()) {
                    if (current instanceof Activity) {
                        activity = current;
                        break;
                    }
                }
                // Returns null when no Activity is found in the chain.
                return (Activity) activity;
            }
            default:
                // Nodes that are detached or released are left alone. A node with a target only
                // gets reset. A node with no handler has its positions and handler cleared and is
                // then reset. Otherwise its positions are cleared, it is dispatched with this
                // entry, and the handler is stored after dispatch.
                NodeEntry nodeEntry = (NodeEntry) obj;
                if (nodeEntry.isAttached()) {
                    InputNode inputNode = nodeEntry.node;
                    if (!inputNode.released) {
                        DragHandler handler = nodeEntry.delegate.getHandler();
                        if (nodeEntry.delegate.getTarget() != null) {
                            inputNode.reset();
                        } else if (handler == null) {
                            inputNode.startPosition = null;
                            inputNode.lastPosition = null;
                            inputNode.handler = null;
                            inputNode.reset();
                        } else {
                            inputNode.startPosition = null;
                            inputNode.lastPosition = null;
                            inputNode.dispatch(nodeEntry, 9223372034707292159L, 0L);
                            inputNode.handler = handler;
                        }
                    }
                }
                return pa2.a;
        }
    }
}

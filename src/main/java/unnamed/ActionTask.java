/*
 * Runs one deferred action chosen by the kind byte, taking that action's arguments from the four
 * Object fields. Kind 0 attaches a Presenter. Kind 1 scores the pending answer of a GameViewModel,
 * appends an Attempt, updates the counters, and then either ends the round or starts a follow-up
 * coroutine. Any other kind moves a WorkManager work item onto the foreground service and posts
 * its notification. Kinds 0 and 1 return Unit.INSTANCE, and the last path returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.UUID;

public final class ActionTask implements ActionHandler {
    /**
     * Selects the branch in invoke(): 0 and 1 have their own cases, and every other value falls to
     * the foreground-work branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four objects land in first to fourth in order, and the byte comes last; a wrong type in
     * a slot only shows up as a ClassCastException inside invoke().
     */
    public ActionTask(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Presenter) this.first).attach((ActionHandler) this.second, (HostView) this.third, (Constraints) this.fourth);
                return Unit.INSTANCE;
            case 1:
                GameViewModel gameViewModel = (GameViewModel) this.first;
                GameState gameState = (GameState) this.second;
                Dialogs dialogs = (Dialogs) this.third;
                Analytics analytics = (Analytics) this.fourth;
                MutableState mutableState = gameViewModel.state;
                MutableState mutableState2 = gameViewModel.store.state;
                // The operands, orientation and index are captured before any state change, so the
                // Attempt records the question as it was answered.
                int firstOperand = ((GameState) mutableState.getValue()).firstOperand;
                int secondOperand = ((GameState) mutableState.getValue()).secondOperand;
                Orientation orientation = ((GameState) mutableState.getValue()).orientation;
                int iCurrentIndex = gameViewModel.currentIndex();
                String userInput;
                if (((GameState) mutableState.getValue()).userInput.length() > 0) {
                    // Strips leading zeros; an input of only zeros becomes "0".
                    String rawInput = ((GameState) mutableState.getValue()).userInput;
                    char[] zeros = {'0'};
                    CharSequence trimmed = "";
                    int length = rawInput.length();
                    int start = 0;
                    while (start < length) {
                        char charAt = rawInput.charAt(start);
                        // The inner loop tests membership in the one-element zeros array: match
                        // stays 0 when the character is '0' and becomes -1 otherwise.
                        int match = 0;
                        while (true) {
                            if (match >= 1) {
                                match = -1;
                                break;
                            }
                            if (charAt == zeros[match]) {
                                break;
                            }
                            match++;
                        }
                        // The first non-zero character ends the scan and keeps the rest of the
                        // input; for "0070" that is index 2, giving "70".
                        if (match < 0) {
                            trimmed = rawInput.subSequence(start, rawInput.length());
                            break;
                        }
                        start++;
                        trimmed = "";
                    }
                    String stripped = trimmed.toString();
                    // If every character was '0', trimmed stays empty, so "000" is recorded as
                    // "0".
                    userInput = stripped.length() == 0 ? "0" : stripped;
                } else {
                    userInput = "";
                }
                Attempt attempt = new Attempt(firstOperand, secondOperand, orientation, iCurrentIndex, userInput);
                // The Attempt is appended to the stored attempts before scoring, so it is kept
                // whatever the result.
                gameViewModel.setState(GameState.copy((GameState) mutableState.getValue(), false, 0, 0, 0, null, null, ListUtils.plus(((GameState) mutableState.getValue()).attempts, attempt), null, null, 0, 0, 0, 0, false, false, 0L, 0L, 0L, 0L, 0L, 0L, null, null, 16777151));
                FeedbackSink feedbackSink = gameViewModel.feedback;
                int iCurrentIndex2 = gameViewModel.currentIndex();
                GameState copy = null;
                // Scoring parses the raw userInput from state, not the trimmed copy. Unparsable
                // input counts as skipped, a value equal to currentIndex() counts as correct, and
                // anything else counts as wrong. Each branch reports its GestureMode and adds one
                // to answeredCount and to that outcome's counter.
                Integer intOrNull = NumberParser.parseIntOrNull(((GameState) mutableState.getValue()).userInput);
                if (intOrNull == null) {
                    feedbackSink.report(GestureMode.SKIPPED);
                    copy = GameState.copy((GameState) mutableState.getValue(), false, 0, 0, 0, null, null, null, null, ResultType.SKIPPED, 0, 0, ((GameState) mutableState.getValue()).skippedCount + 1, ((GameState) mutableState.getValue()).answeredCount + 1, false, false, 0L, 0L, 0L, 0L, 0L, 0L, null, null, 16770815);
                } else if (intOrNull.intValue() == iCurrentIndex2) {
                    feedbackSink.report(GestureMode.CORRECT);
                    copy = GameState.copy((GameState) mutableState.getValue(), false, 0, 0, 0, null, null, null, null, ResultType.CORRECT, ((GameState) mutableState.getValue()).correctCount + 1, 0, 0, ((GameState) mutableState.getValue()).answeredCount + 1, false, false, 0L, 0L, 0L, 0L, 0L, 0L, null, null, 16772351);
                } else {
                    feedbackSink.report(GestureMode.WRONG);
                    copy = GameState.copy((GameState) mutableState.getValue(), false, 0, 0, 0, null, null, null, null, ResultType.INCORRECT, 0, ((GameState) mutableState.getValue()).incorrectCount + 1, 0, ((GameState) mutableState.getValue()).answeredCount + 1, false, false, 0L, 0L, 0L, 0L, 0L, 0L, null, null, 16771839);
                }
                gameViewModel.setState(copy);
                // The round-end check reads answeredCount and dialogEnabled from the store's
                // state, not from gameViewModel.state.
                int answered = ((GameState) mutableState2.getValue()).answeredCount;
                // The round ends only when autoAdvance is set and exactly batchSize * 10 answers
                // are counted; with batchSize 3 that is the 30th answer.
                int target = gameState.batchSize * 10;
                boolean showDialog = ((GameState) mutableState2.getValue()).dialogEnabled;
                if (gameState.autoAdvance && answered == target) {
                    // At round end the dialog is shown only if dialogEnabled was true, blocking is
                    // always cleared, and a "statistics" event is logged.
                    gameViewModel.finishRound();
                    if (showDialog) {
                        dialogs.setShown(true);
                    }
                    dialogs.setBlocking(false);
                    analytics.logEvent("statistics", new GameRecordAction((byte) 12));
                } else {
                    Scope scope = ScopeProvider.viewModelScope(gameViewModel);
                    DefaultContext defaultContext = Dispatchers.DEFAULT;
                    ComposeHelpersKt.startCoroutineWithDefaults(scope, CoroutineConstants.CONTEXT, null, new SuspendLambda(gameViewModel, null, (byte) 2), 2);
                }
                return Unit.INSTANCE;
            default:
                // First is the updater holding the database and Processor, then the work id, the
                // foreground info, and the Context for the notify intent.
                ForegroundUpdater foregroundUpdater = (ForegroundUpdater) this.first;
                UUID uuid = (UUID) this.second;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.third;
                Context context = (Context) this.fourth;
                String string = uuid.toString();
                WorkSpecDao_Impl workSpecDao_Impl = foregroundUpdater.workDatabase;
                WorkSpecRecord workSpec = workSpecDao_Impl.getWorkSpec(string);
                // A missing or finished work spec cannot be moved to the foreground, so the
                // request fails before the Processor is touched.
                if (workSpec == null || workSpec.state.isFinished()) {
                    CoroutineGuards.throwIllegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    return null;
                }
                Processor processor = foregroundUpdater.processor;
                // The move from pendingWork to foregroundWork and the wake-lock check happen under
                // the Processor's lock as one step.
                synchronized (processor.lock) {
                    WorkLogger.get().debug(Processor.TAG, "Moving WorkSpec (" + string + ") to the foreground");
                    // Only work still in pendingWork is moved; if it is absent, no service is
                    // started here, but the notify intent below is still sent.
                    ActiveWork activeWork = (ActiveWork) processor.pendingWork.remove(string);
                    if (activeWork != null) {
                        // A wake lock is created and acquired on the first move and reused while
                        // the field stays set.
                        if (processor.wakeLock == null) {
                            (processor.wakeLock = WakeLocks.newWakeLock(processor.context)).acquire();
                        }
                        processor.foregroundWork.put(string, activeWork);
                        Intent intentCreateStartIntent = ForegroundIntents.createStartIntent(processor.context, ResultsKt.toGenerationalId(activeWork.id), foregroundInfo);
                        Context context2 = processor.context;
                        // From API 26, Android requires startForegroundService for a service that
                        // will run in the foreground, hence the version check.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ServiceCompat.startForegroundService(context2, intentCreateStartIntent);
                        } else {
                            context2.startService(intentCreateStartIntent);
                        }
                    }
                }
                GenerationId generationalId = ResultsKt.toGenerationalId(workSpec);
                String notifyAction = ForegroundIntents.NOTIFY_ACTION;
                // The ACTION_NOTIFY intent carries the notification, its id and service type, and
                // the work spec id plus generation, so SystemForegroundService can tie the
                // notification to this run of the work.
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                intent.putExtra("KEY_GENERATION", generationalId.generation);
                context.startService(intent);
                return null;
        }
    }
}

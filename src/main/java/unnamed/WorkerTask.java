/*
 * Runnable that chooses a background job by taskType and reads three untyped arguments whose types
 * depend on that job. Type 0 cancels work found by a database query, 1 loads an emoji font
 * provider, 2 and 5 run an action unless a cancel flag is set and report to a completer, 3
 * finishes one worker run, 4 starts work for a run token, and any other value turns a worker's
 * resolution into state changes and a reschedule flag. Case 4 attaches a type-3 task as a listener
 * on the new run's future, so the two form a start/finish pair sharing the processor's lock and
 * its runningWrappers and workRuns maps.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkerTask implements Runnable {
    /**
     * Selects the switch branch in run; values 0 to 5 have their own cases and every other value
     * takes the default branch.
     */
    public final byte taskType;

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                WorkDatabase workDatabase = (WorkDatabase) arg1;
                String workSpecId = (String) arg2;
                WorkManagerHost processor = (WorkManagerHost) arg3;
                WorkSpecQueries workSpecDao = workDatabase.workSpecDao();

                // Builds query variant 22 for the work spec id and runs it with runInDatabase's
                // flags set to true and false; the result is a list of ids to cancel.
                IdQuery label = new IdQuery(workSpecId, (byte) 22);

                List affectedRows = (List) ThrowableUtils.runInDatabase(workSpecDao.database, true, false, label);

                // Each returned id is cancelled separately through the processor; an empty list
                // cancels nothing.
                for (Object o : affectedRows) {
                    LayoutUtils.cancelWork(processor, (String) o);
                }
                break;
            }

            case 1: {
                FontRequestConfig request = (FontRequestConfig) arg1;
                ComposeStateUtils callback = (ComposeStateUtils) arg2;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) arg3;
                try {
                    FontProviderHolder result = EmojiLoaders.findProvider(request.fontRequest);
                    // A missing provider throws inside the try, so it is reported the same way as
                    // a load failure.
                    if (result == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader emojiCompat = (FontLoader) result.loader;
                    // The executor is set while holding the loader's lock, so other code that
                    // takes that lock reads a consistent value.
                    synchronized (emojiCompat.lock) {
                        emojiCompat.executor = executor;
                    }
                    // LoadCallback receives both the callback and the executor, which completes
                    // the handoff on success.
                    result.loader.load(new LoadCallback(callback, executor));
                } catch (Throwable t) {
                    // On any failure, including one thrown by load itself, the callback is told
                    // and the executor is shut down so its threads don't linger.
                    callback.onFailed(t);
                    executor.shutdown();
                }
                break;
            }

            case 2: {
                AtomicBoolean cancelled = (AtomicBoolean) arg1;
                ResultCompleter completer = (ResultCompleter) arg2;
                ActionTask task = (ActionTask) arg3;

                // The cancel flag is checked only once, before running; if it is already set, the
                // completer is neither completed nor failed.
                if (!cancelled.get()) {
                    try {
                        task.execute();
                        // The action has no result, so the completer gets null on success.
                        completer.complete(null);
                    } catch (Throwable t) {
                        completer.fail(t);
                    }
                }
                break;
            }

            case 3: {
                WorkProcessor workManager = (WorkProcessor) arg1;
                WorkFuture future = (WorkFuture) arg2;
                WorkerRun workerWrapper = (WorkerRun) arg3;

                // Starts as true, so an interrupted or failed future still leads to a reschedule
                // request.
                boolean needsReschedule = true;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // This task runs as a listener once the future is done, so get returns at once
                    // with the run's reschedule answer.
                    needsReschedule = (Boolean) future.future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // keeps the default of rescheduling
                }

                WorkId workGenerationalId;
                ArrayList schedulers;
                synchronized (workManager.lock) {
                    workGenerationalId = ResultsKt.toWorkId(workerWrapper.workSpec);
                    String id = workGenerationalId.workSpecId;

                    // Cleanup happens only if the wrapper registered for this id is still this
                    // run's wrapper, so a newer run for the same id is never removed.
                    if (workManager.getWrapper(id) == workerWrapper) {
                        workManager.cleanUp(id);
                    }

                    String tag = WorkProcessor.TAG;
                    String msg = WorkProcessor.class.getSimpleName() + " " + id + " executed; reschedule = " + needsReschedule;
                    WorkLogger.get().debug(tag, msg);

                    // The listeners are copied under the lock and called after it is released, so
                    // listener callbacks never run while holding manager.lock.
                    schedulers = new ArrayList(workManager.listeners);
                }
                for (Object scheduler : schedulers) {
                    ExecutionListener sched = (ExecutionListener) scheduler;
                    sched.onExecuted(workGenerationalId, needsReschedule);
                }
                break;
            }

            case 4: {
                WorkStarter runner = (WorkStarter) arg1;
                RunToken startStopToken = (RunToken) arg2;
                WorkProcessor manager = (WorkProcessor) runner.processor;

                WorkId id = startStopToken.id;
                String work = id.workSpecId;
                ArrayList runnables = new ArrayList();

                // The same runnables list goes both to the lookup and to the wrapper builder
                // below, and the lookup runs in one transaction.
                SpecLookup checkTask = new SpecLookup(manager, runnables, work);
                TransactionBlock action = new TransactionBlock(checkTask, (byte) 25);
                DatabaseRunner database = manager.database;

                WorkSpecRecord dbWorkSpec = (WorkSpecRecord) database.runInTransaction(action);

                // If no spec exists for the id, the token is handed to a variant-5 ProcessorTask
                // on the task executor instead of starting a run.
                if (dbWorkSpec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
                    WorkExecutor executor = (WorkExecutor) manager.taskExecutor.executor;
                    ProcessorTask stopTask = new ProcessorTask(manager, id, (byte) 5);
                    executor.execute(stopTask);
                } else {
                    // Java monitors are reentrant, so taking manager.lock a second time inside
                    // this block does not block.
                    synchronized (manager.lock) {
                        boolean enqueued = false;
                        synchronized (manager.lock) {
                            if (manager.getWrapper(work) != null) {
                                enqueued = true;
                            }
                        }

                        // A wrapper already exists for this work: a token of the same generation
                        // joins the existing set, while a different generation is sent to a
                        // variant-5 ProcessorTask; both paths return without starting a new run or
                        // logging processing.
                        if (enqueued) {
                            Set set = (Set) manager.workRuns.get(work);
                            // Relies on workRuns holding a non-empty set for every work that has a
                            // wrapper; an empty set would make next throw.
                            RunToken existingStopToken = (RunToken) set.iterator().next();
                            WorkId existingId = existingStopToken.id;

                            if (existingId.generation == id.generation) {
                                set.add(startStopToken);
                                String tag = WorkProcessor.TAG;
                                WorkLogger.get().debug(tag, "Work " + id + " is already enqueued for processing");
                            } else {
                                WorkExecutor executor = (WorkExecutor) manager.taskExecutor.executor;
                                ProcessorTask stopTask = new ProcessorTask(manager, id, (byte) 5);
                                executor.execute(stopTask);
                            }
                            return;
                        }

                        // A token whose generation differs from the stored spec's is not started
                        // and goes to a variant-5 ProcessorTask.
                        if (dbWorkSpec.generation != id.generation) {
                            WorkExecutor executor = (WorkExecutor) manager.taskExecutor.executor;
                            ProcessorTask stopTask = new ProcessorTask(manager, id, (byte) 5);
                            executor.execute(stopTask);
                            return;
                        }

                        WrapperBuilder wrapperConfig = new WrapperBuilder(
                                manager.appContext,
                                manager.configuration,
                                manager.taskExecutor,
                                manager,
                                manager.database,
                                dbWorkSpec,
                                runnables);
                        WorkerRun newWorkerWrapper = new WorkerRun(wrapperConfig);

                        TaskDispatcher dispatcher = (TaskDispatcher) newWorkerWrapper.executors.dispatcher;
                        JobContext context = ComposeUtils.createJob();
                        // The run is launched on the wrapper's dispatcher combined with a fresh
                        // job and runs variant 1 of WrapperRunBlock, which receives the new
                        // wrapper.
                        WorkFuture futureState = UiTasks.launchFuture(ComposeHelpersKt.foldOntoContext(dispatcher, context), new WrapperRunBlock(newWorkerWrapper, null, (byte) 1));

                        // The listener is a type-3 task with arguments (manager, future, wrapper),
                        // matching case 3's casts.
                        WorkerTask afterExecTask = new WorkerTask(manager, futureState, newWorkerWrapper, (byte) 3);
                        WorkExecutor executor = (WorkExecutor) manager.taskExecutor.executor;
                        futureState.future.addListener(afterExecTask, executor);

                        // Registration happens while the lock is still held; a type-3 listener
                        // fired by a fast run blocks on the same lock, so it always finds this
                        // wrapper registered.
                        manager.runningWrappers.put(work, newWorkerWrapper);
                        // Each new run starts with a fresh token set holding only the token that
                        // started it.
                        HashSet newSet = new HashSet();
                        newSet.add(startStopToken);
                        manager.workRuns.put(work, newSet);
                    }

                    String tag = WorkProcessor.TAG;
                    String msg = new StringBuilder(WorkProcessor.class.getSimpleName()).append(": processing ").append(id).toString();
                    WorkLogger.get().debug(tag, msg);
                }
                break;
            }

            case 5: {
                AtomicBoolean atomicFlag = (AtomicBoolean) arg1;
                ResultCompleter taskCompleter = (ResultCompleter) arg2;
                ActionHandler runnable = (ActionHandler) arg3;

                // Same as case 2, except the completer receives the value returned by apply.
                if (!atomicFlag.get()) {
                    try {
                        taskCompleter.complete(runnable.apply());
                    } catch (Throwable t) {
                        taskCompleter.fail(t);
                    }
                }
                break;
            }

            default: {
                Resolution processor = (Resolution) arg1;
                BoolRef result = (BoolRef) arg2;
                WorkerRun wrapper = (WorkerRun) arg3;
                boolean rescheduled = false;

                // For a finished run, the current state is read and the run's progress rows are
                // deleted with query variant 12 before the outcome is judged.
                if (processor instanceof FinishedResolution) {
                    WorkResult executionResult = ((FinishedResolution) processor).result;
                    WorkSpecQueries dao = wrapper.workSpecQueries;
                    String id = wrapper.workSpecId;
                    WorkState state = dao.getState(id);

                    ProgressQueries progressDao = wrapper.database.workProgressDao();
                    IdQuery deleteAction = new IdQuery(id, (byte) 12);
                    ThrowableUtils.runInDatabase(progressDao.database, false, true, deleteAction);

                    // A null state leaves rescheduled false, so the caller sees no reschedule.
                    if (state != null) {
                        // The result is acted on only while the work is RUNNING; a state that is
                        // neither running nor finished is rescheduled, and a finished state is
                        // left alone.
                        if (state == WorkState.RUNNING) {
                            WorkSpecRecord spec = wrapper.workSpec;
                            String msg = wrapper.description;
                            if (executionResult instanceof SuccessResult) {
                                String tag = WrapperTags.TAG;
                                WorkLogger.get().info(tag, "Worker result SUCCESS for ".concat(msg));
                                // Periodic work is reset for its next period instead of being
                                // marked SUCCEEDED.
                                if (spec.isPeriodic()) {
                                    wrapper.resetPeriodic();
                                } else {
                                    // The state is set to SUCCEEDED first, then the output is
                                    // written with update variant 15.
                                    dao.setState(WorkState.SUCCEEDED, id);
                                    OutputData output = ((SuccessResult) executionResult).output;
                                    OutputUpdate buildAction = new OutputUpdate(output, id, (byte) 15);
                                    ThrowableUtils.runInDatabase(dao.database, false, true, buildAction);

                                    // One timestamp is taken so every dependent enqueued here gets
                                    // the same last enqueue time.
                                    long millis = System.currentTimeMillis();
                                    DependencyQueries tracker = wrapper.dependencyQueries;
                                    for (Object dependency : (List) tracker.getDependents(id)) {
                                        String depId = (String) dependency;
                                        // Only BLOCKED dependents are considered, and one is
                                        // enqueued only when query variant 4 returns true for it.
                                        if (dao.getState(depId) == WorkState.BLOCKED) {
                                            IdQuery checkEnqueued = new IdQuery(depId, (byte) 4);
                                            if ((Boolean) ThrowableUtils.runInDatabase(tracker.database, true, false, checkEnqueued)) {
                                                String logTag = WrapperTags.TAG;
                                                WorkLogger.get().info(logTag, "Setting status to enqueued for ".concat(depId));
                                                dao.setState(WorkState.ENQUEUED, depId);
                                                dao.setLastEnqueueTime(depId, millis);
                                                // The enqueued ids are collected on the wrapper for
                                                // later use.
                                                wrapper.enqueuedDependents.add(depId);
                                            }
                                        }
                                    }
                                }
                            } else if (executionResult instanceof RetryResult) {
                                String tag = WrapperTags.TAG;
                                WorkLogger.get().info(tag, "Worker result RETRY for ".concat(msg));
                                // A retry reschedules with -256 and reports rescheduled as true.
                                wrapper.reschedule(-256);
                                rescheduled = true;
                            } else {
                                String tag = WrapperTags.TAG;
                                WorkLogger.get().info(tag, "Worker result FAILURE for ".concat(msg));
                                // Failure resets periodic work for its next period; one-time work
                                // is marked failed with the result.
                                if (spec.isPeriodic()) {
                                    wrapper.resetPeriodic();
                                } else {
                                    wrapper.markFailed(executionResult);
                                }
                            }
                        } else if (!state.isFinished()) {
                            wrapper.reschedule(-512);
                            rescheduled = true;
                        }
                    }
                    // result is the out-parameter that returns the reschedule decision to the
                    // caller.
                    result.value = rescheduled;
                } else if (processor instanceof FailedResolution) {
                    // A failed resolution always finishes the wrapper with a FailureResult and
                    // reports no reschedule.
                    wrapper.finish(new FailureResult());
                    result.value = false;
                } else if (processor instanceof StoppedResolution) {
                    int stopReason = ((StoppedResolution) processor).reason;
                    // For a stopped run, the reschedule answer comes from interrupt with the stop
                    // reason.
                    result.value = wrapper.interrupt(stopReason);
                } else if (processor instanceof InterruptedResolution) {
                    boolean wasPreempted = ((InterruptedResolution) processor).shouldRetry;
                    // A preempted run is interrupted with -256 and reports interrupt's answer;
                    // otherwise it finishes as a failure with rescheduled left false.
                    if (wasPreempted) {
                        rescheduled = wrapper.interrupt(-256);
                    } else {
                        wrapper.finish(new FailureResult());
                    }
                    result.value = rescheduled;
                } else {
                    // Any other resolution type is rejected through throwUnexpected.
                    CoroutineGuards.throwUnexpected();
                }
                break;
            }
        }
    }

    /**
     * The three arguments are cast per case in run, so an argument of the wrong type throws
     * ClassCastException there, not here.
     */
    public final Object arg3;
    public final Object arg2;
    public final Object arg1;

    public WorkerTask(Object arg1, Object arg2, Object arg3, byte taskType) {
        this.taskType = taskType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}

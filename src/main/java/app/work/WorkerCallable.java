/*
 * Kind 0 finishes a worker run: from a WorkResult and its WorkerWrapper it updates stored work
 * states, unblocks dependents and returns whether the work was put back for rescheduling. Kind 1
 * queues a messaging intent and starts the app's own messaging service, returning a status code.
 * Kinds 5 and 6 persist fetch settings and a JSON config file, kind 4 hands a list to a receiver,
 * and the default kind runs a task and releases a latch. The first and second fields take a
 * different type for each kind, and a mismatch fails with ClassCastException.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.common.DependencyDao;
import app.common.WorkSpec;
import app.common.WorkSpecDao;
import app.configstore.BarCompanion;
import app.configstore.ConfigFile;
import app.configstore.MetaTraderOption;
import app.configstore.SettingsStorage;
import app.lists.ListReceiver;
import app.remoteconfig.AboutModelCompanion;
import app.remoteconfig.FetchSettings;
import app.room.SqlQuery;
import app.sync.LatchResult;
import app.workruntime.WorkLogger;
import app.workruntime.WorkState;
import app.workruntime.WorkerFailure;
import app.workruntime.WorkerResult;
import app.workruntime.WorkerRetry;
import app.workruntime.WorkerSuccess;

import com.ixrevan.sns.internal.ml.core.b_2$h;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import widget.ListUpdate;

// Runs one of several deferred tasks, selected by kind, on its two arguments.
public final class WorkerCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public WorkerCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Holds the storage lock so this pair of preference writes cannot interleave with other
     * writers on that lock; the fetch timeout is always 60 seconds while the minimum interval
     * comes from the settings, and commit() writes synchronously with its boolean result dropped.
     */
    private Object writeFetchTimeout() {
        AboutModelCompanion aboutModelCompanion = (AboutModelCompanion) this.first;
        FetchSettings fetchSettings = (FetchSettings) this.second;
        SettingsStorage storage = aboutModelCompanion.metadata;
        synchronized (storage.lock) {
            storage.preferences.edit().putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", fetchSettings.minimumFetchInterval).commit();
        }
        return null;
    }

    /**
     * Synchronizes on the ConfigFile so writes to it do not overlap; mode 0 (private) replaces any
     * previous contents, the JSON is written as UTF-8 bytes, the stream is closed even when
     * writing throws, and an IOException reaches call()'s caller.
     */
    private Object writeConfigFile() throws IOException {
        BarCompanion barCompanion = (BarCompanion) this.first;
        MetaTraderOption metaTraderOption = (MetaTraderOption) this.second;
        ConfigFile file = barCompanion.file;
        synchronized (file) {
            FileOutputStream openFileOutput = file.context.openFileOutput(file.fileName, 0);
            try {
                openFileOutput.write(metaTraderOption.json.toString().getBytes("UTF-8"));
            } finally {
                openFileOutput.close();
            }
        }
        return null;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                {
                    WorkResult result = (WorkResult) this.first;
                    WorkerWrapper wrapper = (WorkerWrapper) this.second;
                    String workSpecId = wrapper.workSpecId;
                    WorkSpecDao workSpecDao = wrapper.workSpecDao;
                    WorkState enqueued = WorkState.ENQUEUED;
                    // needsReschedule starts true and each outcome that should not reschedule
                    // clears it; rescheduled stays false unless copied from it, so a FailedResult
                    // always returns false.
                    boolean isFinished = result instanceof FinishedResult;
                    boolean needsReschedule = true;
                    boolean rescheduled = false;
                    if (isFinished) {
                        WorkerResult workerResult = ((FinishedResult) result).result;
                        WorkState state = workSpecDao.getState(workSpecId);
                        wrapper.database.s().q(workSpecId);
                        // A null state means no stored work spec for this id, so nothing is
                        // rescheduled.
                        if (state != null) {
                            // Only a RUNNING spec acts on the worker's outcome; other unfinished
                            // states are rescheduled with -512 and finished ones are left alone.
                            if (state == WorkState.RUNNING) {
                                WorkSpec workSpec = wrapper.workSpec;
                                String description = wrapper.workDescription;
                                if (workerResult instanceof WorkerSuccess) {
                                    String tag = WorkerWrapperKt.TAG;
                                    WorkLogger.get().info(tag, "Worker result SUCCESS for " + description);
                                    // Periodic work is reset for its next period instead of being
                                    // marked SUCCEEDED, so no dependents are released on this
                                    // path.
                                    if (workSpec.isPeriodic()) {
                                        wrapper.resetPeriodic();
                                    } else {
                                        workSpecDao.setState(WorkState.SUCCEEDED, workSpecId);
                                        workSpecDao.setOutput(workSpecId, ((WorkerSuccess) workerResult).outputData);
                                        // One timestamp is shared as the last enqueue time of
                                        // every dependent unblocked in this pass.
                                        long currentTimeMillis = System.currentTimeMillis();
                                        DependencyDao dependencyDao = wrapper.dependencyDao;
                                        for (String dependentId : (ArrayList<String>) dependencyDao.getDependentWorkIds(workSpecId)) {
                                            // Only BLOCKED dependents are checked; dependents in
                                            // any other state keep it.
                                            if (workSpecDao.getState(dependentId) == WorkState.BLOCKED) {
                                                // The query yields 1 when none of the dependent's
                                                // prerequisites has a state other than 2; e.g.
                                                // prerequisites in states 2 and 0 count one row,
                                                // COUNT(*)=0 is false, and the dependent stays
                                                // BLOCKED.
                                                SqlQuery query = SqlQuery.acquire(1,
                                                        "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                                                query.bindString(1, dependentId);
                                                WorkDatabase database = (WorkDatabase_Impl) dependencyDao.database;
                                                database.b();
                                                Cursor cursor = database.l(query);
                                                int unblocked;
                                                try {
                                                    // An empty cursor counts as still blocked.
                                                    if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                                                        unblocked = 1;
                                                    } else {
                                                        unblocked = 0;
                                                    }
                                                } finally {
                                                    // Cursor and query are released even if reading the
                                                    // row throws.
                                                    cursor.close();
                                                    query.release();
                                                }
                                                if (unblocked != 0) {
                                                    String enqueueTag = WorkerWrapperKt.TAG;
                                                    WorkLogger.get().info(enqueueTag, "Setting status to enqueued for " + dependentId);
                                                    workSpecDao.setState(enqueued, dependentId);
                                                    workSpecDao.setLastEnqueueTime(currentTimeMillis, dependentId);
                                                }
                                            }
                                        }
                                    }
                                    // A success never asks for rescheduling, periodic or not.
                                    needsReschedule = false;
                                } else if (workerResult instanceof WorkerRetry) {
                                    String tag = WorkerWrapperKt.TAG;
                                    WorkLogger.get().info(tag, "Worker result RETRY for " + description);
                                    // Retry leaves needsReschedule true, so call() returns true;
                                    // -256 matches RetryResult's default.
                                    wrapper.reschedule(-256);
                                } else {
                                    String tag = WorkerWrapperKt.TAG;
                                    WorkLogger.get().info(tag, "Worker result FAILURE for " + description);
                                    if (workSpec.isPeriodic()) {
                                        wrapper.resetPeriodic();
                                    } else {
                                        // A null outcome is recorded as a plain WorkerFailure.
                                        wrapper.setFailed(workerResult == null ? new WorkerFailure() : workerResult);
                                    }
                                    needsReschedule = false;
                                }
                            } else if (!state.isFinished()) {
                                wrapper.reschedule(-512);
                            } else {
                                needsReschedule = false;
                            }
                        } else {
                            needsReschedule = false;
                        }
                        rescheduled = needsReschedule;
                    } else if (result instanceof FailedResult) {
                        // Marks the work failed with the carried result and returns false.
                        wrapper.setFailed(((FailedResult) result).result);
                    } else {
                        // A null result also lands here and throws, since instanceof is false for
                        // null.
                        if (!(result instanceof RetryResult)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        int stopReason = ((RetryResult) result).attemptCount;
                        WorkState state = workSpecDao.getState(workSpecId);
                        // Unfinished work is put back in ENQUEUED with the stop reason recorded
                        // and its schedule request time cleared to -1, returning true; missing or
                        // finished work only logs and returns false.
                        if (state != null && !state.isFinished()) {
                            String tag = WorkerWrapperKt.TAG;
                            WorkLogger.get()
                                    .debug(tag,
                                    "Status for " + workSpecId + " is " + state
                                    + "; not doing any work and rescheduling for later execution");
                            workSpecDao.setState(enqueued, workSpecId);
                            workSpecDao.setStopReason(stopReason, workSpecId);
                            workSpecDao.setScheduleRequestedAt(-1L, workSpecId);
                        } else {
                            String tag = WorkerWrapperKt.TAG;
                            WorkLogger.get().debug(tag, "Status for " + workSpecId + " is " + state + " ; not doing any work");
                            needsReschedule = false;
                        }
                        rescheduled = needsReschedule;
                    }
                    return rescheduled;
                }
            case 1:
                {
                    Context context = (Context) this.first;
                    Intent intent = (Intent) this.second;
                    com.google.firebase.messaging.t_2 starter = com.google.firebase.messaging.t_2.i();
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Starting service");
                    }
                    ((ArrayDeque) starter.d).offer(intent);
                    // The service intent names the messaging action and is limited to this app's
                    // package.
                    Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                    serviceIntent.setPackage(context.getPackageName());
                    String className;
                    // Breaking out of resolved keeps className; leaving through unresolved, or
                    // falling out of the synchronized block, sets className to null so no class
                    // restriction is applied.
                    resolved: {
                        unresolved: {
                            // A name already held in starter.a is reused; resolution runs under
                            // the starter's lock, so concurrent callers resolve and store it once.
                            synchronized (starter) {
                                className = (String) starter.a;
                                if (className != null) {
                                    break resolved;
                                }
                                ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
                                if (info != null) {
                                    ServiceInfo serviceInfo = info.serviceInfo;
                                    if (serviceInfo != null) {
                                        // Only a service in this app's own package with a non-null
                                        // name is accepted; anything else is logged and skipped.
                                        if (context.getPackageName().equals(serviceInfo.packageName)) {
                                            String name = serviceInfo.name;
                                            if (name != null) {
                                                // A leading dot marks a name relative to the
                                                // package, e.g. package pkg and name .Svc store
                                                // pkg.Svc.
                                                if (name.startsWith(".")) {
                                                    starter.a = context.getPackageName() + serviceInfo.name;
                                                } else {
                                                    starter.a = serviceInfo.name;
                                                }
                                                className = (String) starter.a;
                                                break resolved;
                                            }
                                        }
                                        Log.e("FirebaseMessaging",
                                                "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                                + serviceInfo.packageName + "/" + serviceInfo.name);
                                        break unresolved;
                                    }
                                }
                                Log.e("FirebaseMessaging",
                                        "Failed to resolve target intent service, skipping classname enforcement");
                            }
                        }
                        className = null;
                    }
                    if (className != null) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(className));
                        }
                        serviceIntent.setClassName(context.getPackageName(), className);
                    }
                    int status;
                    try {
                        ComponentName component;
                        // With m(context) true the start goes through d0_2.d; otherwise
                        // startService is used and the missing wake lock is logged.
                        if (starter.m(context)) {
                            component = com.google.firebase.messaging.d0_2.d(context, serviceIntent);
                        } else {
                            component = context.startService(serviceIntent);
                            Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                        }
                        // Status -1 means a component was started; 404 means no matching service,
                        // 401 a SecurityException, 402 an IllegalStateException from a background
                        // start.
                        if (component == null) {
                            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                            status = 404;
                        } else {
                            status = -1;
                        }
                    } catch (SecurityException e) {
                        Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                        status = 401;
                    } catch (IllegalStateException e) {
                        Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                        status = 402;
                    }
                    return status;
                }
            // Kinds 2 and 3 forward both fields to outside helpers and return their results.
            case 2:
                return com.ixrevan.sns.internal.fingerprint.tools.threading.safe.c_2.a((AtomicReference) this.first,
                        (Function0) this.second);
            case 3:
                return b_2$h.a((Function0) this.first, (com.ixrevan.sns.internal.ml.core.b_2) this.second);
            case 4:
                {
                    // Delivers the list to the update's receiver under the update's key and
                    // returns null.
                    ListUpdate update = (ListUpdate) this.first;
                    List list = (List) this.second;
                    ((ListReceiver) update.target).onList((String) update.key, list);
                    return null;
                }
            case 5:
                return writeFetchTimeout();
            case 6:
                return writeConfigFile();
            default:
                {
                    LatchResult latchResult = (LatchResult) this.first;
                    CountDownLatch latch = (CountDownLatch) latchResult.latch;
                    com.ixrevan.sentry.a0_2 task = (com.ixrevan.sentry.a0_2) this.second;
                    // Stores the task's result for the waiter and counts the latch down in
                    // finally, so a waiting thread is released even when the task throws; the
                    // exception still propagates, and a null latch is skipped.
                    try {
                        latchResult.result = task.call();
                    } finally {
                        if (latch != null) {
                            latch.countDown();
                        }
                    }
                    return null;
                }
        }
    }
}

/*
 * Holds either of two tasks selected by mode, sharing one lock and two flags with the
 * text-recognition module setup. Mode 1 handles a finished availability Task: it publishes ready
 * or unavailable, or it starts a module install. When the install starts it sets the pending flag
 * and attaches a completion callback. Mode 0 tears down: under the lock it clears the published
 * flag and reads pending. It then removes the timeout callback, unregisters the install listener
 * only if pending was set, and closes the detector. The pending flag is how an install started in
 * mode 1 tells mode 0 there is a listener to unregister.
 */
package app.camera;

import android.os.Handler;

import availability.AvailabilityResult;
import channels.MessageChannel;
import app.auth.remote.DispatchingSuspendLambda;
import install.InstallClient;
import listeners.ListenerRegistrationKey;
import logging.ErrorReporter;
import logging.Reporter;
import moduleinstall.ModuleInstallClient;
import outcome.Failure;
import outcome.Outcome;
import preconditions.Checks;
import recognition.ModuleSpec;
import refs.FlagHolder;
import vision.CloseableDetector;

import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The fields are reused across modes: task holds a Task in mode 1 and a Handler in mode 0, and
 * handler holds a MessageChannel in mode 1 and the timeout runnable in mode 0.
 */
public final class ModuleInstallLambda implements Function0 {
    public final int mode;
    public final Object task;
    public final ModuleSpec module;
    public final ScanResultHolder listener;
    public final Object handler;
    public final Object lock;
    public final FlagHolder flag;
    public final ModuleInstallClient installer;
    public final FlagHolder pending;

    public ModuleInstallLambda(Task km, ModuleSpec moduleSpec, ScanResultHolder scanResultListener, MessageChannel messageChannel, Object obj2, FlagHolder flag, ModuleInstallClient result, FlagHolder thread) {
        mode = 1;
        task = km;
        module = moduleSpec;
        listener = scanResultListener;
        handler = messageChannel;
        lock = obj2;
        this.flag = flag;
        installer = result;
        pending = thread;
    }

    public ModuleInstallLambda(Object lock, Handler handler, androidx.camera.core.processing.c_2 timeout, MessageChannel channel, ModuleSpec module, FlagHolder flag, FlagHolder pending, ModuleInstallClient installer, ScanResultHolder listener) {
        mode = 0;
        this.lock = lock;
        this.task = handler;
        this.handler = timeout;
        this.module = module;
        this.flag = flag;
        this.pending = pending;
        this.installer = installer;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Object lock = this.lock;
                Handler callbackHandler = (Handler) this.task;
                androidx.camera.core.processing.c_2 timeout = (androidx.camera.core.processing.c_2) this.handler;
                CloseableDetector detector = this.module;
                FlagHolder flag = this.flag;
                FlagHolder pending = this.pending;
                InstallClient localInstallClient = this.installer;
                ScanResultHolder listener = this.listener;
                boolean registered;
                // Clearing the flag and reading pending happen in one lock hold, so the decision
                // to unregister matches the state seen at the moment the flag is cleared.
                synchronized (lock) {
                    flag.value = false;
                    registered = pending.value;
                }
                // The timeout is removed even when no listener was registered, so it cannot fire
                // after teardown starts.
                callbackHandler.removeCallbacks(timeout);
                if (registered) {
                    Object outcome;
                    try {
                        Outcome.Companion companion = Outcome.Companion;
                        String simpleName = ScanResultHolder.class.getSimpleName();
                        // The listener key is tagged with the simple class name of
                        // ScanResultHolder; an empty name fails the check, and the failure is
                        // caught below like any other unregister error.
                        Checks.requireNotEmpty(simpleName, "Listener type must not be empty");
                        outcome = localInstallClient.unregisterListener(new ListenerRegistrationKey(listener, simpleName));
                    } catch (Throwable error) {
                        Outcome.Companion companion = Outcome.Companion;
                        outcome = new Failure(error);
                    }
                    // A failed unregister is only reported; teardown still goes on to close the
                    // detector.
                    Throwable error = Outcome.exceptionOrNull(outcome);
                    if (error != null) {
                        Reporter reporter = ErrorReporter.Companion;
                        reporter.setTag("CardScanModelManager");
                        reporter.error(error, "Failed to unregister module install listener");
                    }
                }
                // The detector is closed on every mode-0 path, whether or not unregistering was
                // attempted or failed.
                detector.close();
                return Unit.INSTANCE;
            }
            default: {
                Task localTask = (Task) this.task;
                ModuleSpec moduleSpec = this.module;
                ScanResultHolder localOptionalModuleApi = this.listener;
                MessageChannel channel = (MessageChannel) this.handler;
                Object localObject1 = this.lock;
                FlagHolder localAtomicBoolean2 = this.flag;
                ModuleInstallClient localModuleInstallClient = this.installer;
                FlagHolder localAtomicBoolean = this.pending;
                ModelUnavailable unavailable = ModelUnavailable.INSTANCE;
                // The three outcomes logged as canceled or failed, and a result reporting the
                // module as unavailable, all end up publishing ModelUnavailable through the same
                // once-only helper. Only an available result publishes ModelReady.
                if (localTask.m()) {
                    Reporter reporter = ErrorReporter.Companion;
                    reporter.setTag("CardScanModelManager");
                    reporter.warn("Text recognition module availability check was canceled");
                    DispatchingSuspendLambda.publishModelOnce(localObject1, channel, localAtomicBoolean2, unavailable);
                } else if (!localTask.o()) {
                    Reporter reporter = ErrorReporter.Companion;
                    reporter.setTag("CardScanModelManager");
                    reporter.error(localTask.j(), "Text recognition module availability check failed");
                    DispatchingSuspendLambda.publishModelOnce(localObject1, channel, localAtomicBoolean2, unavailable);
                } else if (((AvailabilityResult) localTask.k()).available) {
                    DispatchingSuspendLambda.publishModelOnce(localObject1, channel, localAtomicBoolean2, ModelReady.INSTANCE);
                } else {
                    // The install request names just this one module and carries the scan-result
                    // listener, which is the listener mode 0 later unregisters.
                    ArrayList arrayList = new ArrayList<>();
                    arrayList.add(moduleSpec);
                    e4_2 localInstallRequest = new e4_2(arrayList, localOptionalModuleApi);
                    // The installing state is logged before the install call, so observers see it
                    // even if the call then throws.
                    DispatchingSuspendLambda.logModelState(channel, new ModelInstalling(null));
                    Object outcome;
                    try {
                        Outcome.Companion companion = Outcome.Companion;
                        outcome = localModuleInstallClient.installModules(localInstallRequest);
                    } catch (Throwable error) {
                        Outcome.Companion companion = Outcome.Companion;
                        outcome = new Failure(error);
                    }
                    // A throwing install call is reported and publishes ModelUnavailable; the
                    // pending flag stays unset, so teardown does not try to unregister.
                    Throwable error = Outcome.exceptionOrNull(outcome);
                    if (error != null) {
                        Reporter reporter = ErrorReporter.Companion;
                        reporter.setTag("CardScanModelManager");
                        reporter.error(error, "Failed to start text recognition module install");
                        DispatchingSuspendLambda.publishModelOnce(localObject1, channel, localAtomicBoolean2, unavailable);
                    }
                    // Only an outcome that is not a Failure is treated as the install Task, so
                    // exactly one of the failure branch or this branch runs.
                    Task installTask = (Task) (!(outcome instanceof Failure) ? outcome : null);
                    if (installTask != null) {
                        // Pending is set before the completion callback is attached, so a later
                        // teardown knows the listener must be unregistered; the callback gets the
                        // same lock, channel and flag for its own publishing.
                        localAtomicBoolean.value = true;
                        installTask.d(new androidx.camera.core.processing.h_2(4, localObject1, channel, localAtomicBoolean2));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

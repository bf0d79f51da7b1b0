/*
 * Receives the completion of a module-availability Task and passes its handling on. On completion
 * it wraps the Task and every stored collaborator in a ModuleInstallLambda that takes the
 * availability branch, then hands that lambda to DispatchingSuspendLambda.runIfActive together
 * with the shared lock and the published flag. The listener itself keeps no state beyond the
 * references it is given.
 */
package app.camera;

import callbacks.TaskCallback;
import channels.MessageChannel;
import app.auth.remote.DispatchingSuspendLambda;
import moduleinstall.ModuleInstallClient;
import recognition.ModuleSpec;
import refs.FlagHolder;

import com.google.android.gms.tasks.Task;

public final class ModuleCheckListener implements TaskCallback {
    public final ModuleSpec module;
    public final ScanResultHolder listener;
    public final MessageChannel handler;
    public final Object lock;
    public final FlagHolder flag;
    public final ModuleInstallClient installer;
    public final FlagHolder pending;

    public ModuleCheckListener(ModuleSpec module, ScanResultHolder scanResultListener, MessageChannel handler, Object lock, FlagHolder published, ModuleInstallClient updates, FlagHolder thread) {
        this.module = module;
        this.listener = scanResultListener;
        this.handler = handler;
        this.lock = lock;
        this.flag = published;
        this.installer = updates;
        this.pending = thread;
    }

    @Override
    public final void onComplete(Task result) {
        ModuleSpec module = this.module;
        ScanResultHolder listener = this.listener;
        MessageChannel localFallbackChannel = this.handler;
        Object lock = this.lock;
        FlagHolder published = this.flag;
        ModuleInstallClient localModuleInstallClient = this.installer;
        FlagHolder localAtomicBoolean = this.pending;
        // The same lock and published flag are passed both to runIfActive and into the lambda, so
        // the gate and the lambda's publishing share one piece of state.
        DispatchingSuspendLambda.runIfActive(lock, published, new ModuleInstallLambda(result, module, listener, localFallbackChannel, lock, published, localModuleInstallClient, localAtomicBoolean));
    }
}

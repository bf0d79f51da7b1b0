package work.constraints;

import android.net.ConnectivityManager;

import app.animation.StateMachineTask;
import app.common.InternalTransferOption;
import app.flow.util.FlowUtils;
import app.util.TaskRequest;

/**
 * Constraint controller built around a ConnectivityManager, with delayMs fixed at
 * WorkConstraintsTracker.DELAY_MS for every instance.
 */
public final class NetworkConstraintController implements h8.d_2 {
    public final ConnectivityManager connectivityManager;
    public final long delayMs;

    public NetworkConstraintController(ConnectivityManager connectivityManager) {
        this.delayMs = WorkConstraintsTracker.DELAY_MS;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean c(InternalTransferOption input) {
        // Accepts an input only when input.j.a() is non-null.
        return input.j.a() != null;
    }

    @Override
    public boolean a(InternalTransferOption input) {
        // A null input.j.a() returns false, while any other value throws, so this check is usable
        // only for inputs that c rejects.
        if (input.j.a() == null) {
            return false;
        }
        throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
    }

    @Override
    public jb0.c_2 b(TaskRequest input) {
        // Wraps a StateMachineTask carrying the request, this controller and argument 28 with
        // FlowUtils.i and returns the result.
        return FlowUtils.i(new StateMachineTask(input, this, null, 28));
    }
}

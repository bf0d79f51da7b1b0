/*
 * Android network callback that ignores the network and capability arguments: each event calls
 * f(null) on the job, logs under the tracker tag, then sends a constraint state to the channel.
 */
package work.constraints;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.channel.MessageChannel;
import app.channel.MessageChannelImpl;
import app.coroutine.state.ActionBody;
import app.util.Logger2;

public final class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {
    public final ActionBody job;
    public final MessageChannel listener;

    public NetworkRequestCallback(ActionBody job, MessageChannel listener) {
        this.job = job;
        this.listener = listener;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // This runs before logging and sending, so the job is handled before any listener sees the
        // new state.
        job.f(null);
        Logger2.d().a(WorkConstraintsTracker.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
        // The same ConstraintsMet singleton is sent for every capability change, whatever the
        // capabilities are. The listener must really be a MessageChannelImpl, or the cast throws.
        ConstraintsMet met = ConstraintsMet.INSTANCE;
        ((MessageChannelImpl) listener).n(met);
    }

    @Override
    public final void onLost(Network network) {
        // On loss, the same job call and log happen first, then ConstraintsNotMet with reason 7 is
        // sent.
        job.f(null);
        Logger2.d().a(WorkConstraintsTracker.TAG, "NetworkRequestConstraintController onLost callback");
        ((MessageChannelImpl) listener).n(new ConstraintsNotMet(7));
    }
}

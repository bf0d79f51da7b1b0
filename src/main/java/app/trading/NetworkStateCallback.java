/*
 * Forwards Android connectivity callbacks into a MessageChannel. With variant 0, gaining a network
 * sends true and losing one sends false; any other variant sends Unit for both, so the receiver
 * learns only that something changed.
 */
package app.trading;

import android.net.ConnectivityManager;
import android.net.Network;

import app.channels.MessageChannel;
import app.channels.MessageChannelImpl;

import kotlin.Unit;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    // 0 sends the connectivity state as a Boolean, otherwise a Unit signal
    public final int variant;
    /**
     * Must be a MessageChannelImpl, because both callbacks cast to it and would throw
     * ClassCastException otherwise.
     */
    public final MessageChannel consumer;

    public NetworkStateCallback(MessageChannel messageChannel, int i) {
        this.variant = i;
        this.consumer = messageChannel;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        switch (this.variant) {
            case 0:
                ((MessageChannelImpl) this.consumer).send(Boolean.TRUE);
                return;
            // Any non-zero variant sends the same Unit for both availability and loss.
            default:
                Unit unit = Unit.INSTANCE;
                ((MessageChannelImpl) this.consumer).send(unit);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        // Mirrors onAvailable, except that variant 0 reports false here.
        switch (this.variant) {
            case 0:
                ((MessageChannelImpl) this.consumer).send(Boolean.FALSE);
                return;
            default:
                Unit unit = Unit.INSTANCE;
                ((MessageChannelImpl) this.consumer).send(unit);
                return;
        }
    }
}

/*
 * A no-argument Kotlin function that undoes a socket subscription. It is built with the socket and
 * the five dispatchers that were registered, and invoke detaches them when called. Its Unit result
 * lets it stand wherever a () -> Unit callback is expected.
 */
package app.trading;

import app.socket.SessionToken;

import java.util.Iterator;

import event.callback.ArgsCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes the four lifecycle handlers from the socket, then removes one registration of the
 * catch-all listener from the socket's list.
 */
public final class SocketListenerRemover implements Function0 {
    /**
     * Matched by reference against the socket's listener list, so it must be the very instance
     * that was added.
     */
    public final ResponseDispatcher listener;
    public final ResponseDispatcher onAuthFailed;
    public final ResponseDispatcher onConnect;
    public final ResponseDispatcher onConnectError;
    public final ResponseDispatcher onDisconnect;
    public final SessionToken socket;

    public SocketListenerRemover(SessionToken sessionToken, ResponseDispatcher responseDispatcher, ResponseDispatcher responseDispatcher2, ResponseDispatcher responseDispatcher3, ResponseDispatcher responseDispatcher4, ResponseDispatcher responseDispatcher5) {
        this.socket = sessionToken;
        this.onConnect = responseDispatcher;
        this.onConnectError = responseDispatcher2;
        this.onDisconnect = responseDispatcher3;
        this.onAuthFailed = responseDispatcher4;
        this.listener = responseDispatcher5;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ResponseDispatcher responseDispatcher = this.onConnect;
        SessionToken sessionToken = this.socket;
        // Each lifecycle handler is removed under the event name it was presumably registered
        // with; a different name would leave it attached.
        sessionToken.removeListener("connect", responseDispatcher);
        sessionToken.removeListener("connect_error", this.onConnectError);
        sessionToken.removeListener("disconnect", this.onDisconnect);
        sessionToken.removeListener("auth_failed", this.onAuthFailed);
        // drop the first registration of the catch-all listener
        Iterator it = sessionToken.listeners.iterator();
        while (it.hasNext()) {
            // Uses == rather than equals, so only this exact object matches, not an equal one.
            if (((ArgsCallback) it.next()) == this.listener) {
                it.remove();
                // Stops after the first match, so a listener added twice stays registered once.
                break;
            }
        }
        // Returns Unit, whether or not the catch-all listener was found in the list.
        return unit;
    }
}

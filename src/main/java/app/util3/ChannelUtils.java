/*
 * Cancels a consumer channel by handing composer-free f a CancellationException, reusing the cause
 * when it already is one and wrapping it otherwise.
 */
package app.util3;

import java.util.concurrent.CancellationException;

public abstract class ChannelUtils {
    public static final void cancelConsumer(ib0.x_2 consumerChannel, Throwable cause) {
        CancellationException cancellationException;
        if (cause instanceof CancellationException) {
            cancellationException = (CancellationException) cause;
        } else {
            cancellationException = null;
        }
        // A null cause or any other Throwable reaches here and is wrapped by gb0.e0_2.a with the
        // fixed message and the cause.
        if (cancellationException == null) {
            cancellationException = gb0.e0_2.a("Channel was consumed, consumer had failed", cause);
        }
        consumerChannel.f(cancellationException);
    }
}

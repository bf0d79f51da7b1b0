/*
 * Maps low-level network exceptions to cache.model error types. Anything unrecognised is returned
 * unchanged.
 */
package app.network.error;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import kotlin.jvm.functions.Function1;

import cache.model.ConnectionFailed;
import cache.model.SslFailure;
import cache.model.TimeOut;

public final class NetworkErrorMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // For example, UnknownHostException and ConnectException both become ConnectionFailed.
        // SocketTimeoutException becomes TimeOut, and an IllegalStateException passes through as
        // it is.
        if (th instanceof SSLException) {
            return new SslFailure(th);
        }
        if (th instanceof ConnectException) {
            return new ConnectionFailed(th);
        }
        if (th instanceof UnknownHostException) {
            return new ConnectionFailed(th);
        }
        return th instanceof SocketTimeoutException ? new TimeOut(th) : th;
    }
}

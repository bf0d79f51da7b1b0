/*
 * Maps low-level socket, DNS and TLS exceptions to ConnectivityError variants wrapping the
 * original exception. Any other throwable is returned as the same instance.
 */
package com.garmetor.core.data.network

import com.garmetor.core.domain.entity.ConnectivityError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class NonApiErrorConverter : (Throwable) -> Throwable {
    override fun invoke(error: Throwable): Throwable {
        return when (error) {
            is SSLException -> ConnectivityError.SSLError(error)
            is ConnectException -> ConnectivityError.NoConnection(error)
            is UnknownHostException -> ConnectivityError.NoConnection(error)
            is SocketTimeoutException -> ConnectivityError.TimeOut(error)
            else -> error
        }
    }
}

/*
 * A sealed Throwable hierarchy where each variant overrides cause. Only TimeOut requires a
 * non-null cause.
 */
package com.garmetor.core.domain.entity

sealed class ConnectivityError : Throwable() {

    abstract override val cause: Throwable?

    data class NoConnection(override val cause: Throwable?) : ConnectivityError()
    data class SSLError(override val cause: Throwable?) : ConnectivityError()
    data class TimeOut(override val cause: Throwable) : ConnectivityError()
}

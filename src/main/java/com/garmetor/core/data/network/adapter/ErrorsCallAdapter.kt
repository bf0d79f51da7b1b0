/*
 * Wraps each call in CallWithErrorHandling before passing it to the next adapter. That adapter
 * also supplies responseType through delegation.
 */
package com.garmetor.core.data.network.adapter

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ErrorsCallAdapter(
    private val delegateAdapter: CallAdapter<Any, Call<Any>>,
    private val nonApiErrorConverter: (Throwable) -> Throwable,
) : CallAdapter<Any, Call<Any>> by delegateAdapter {
    override fun adapt(call: Call<Any>): Call<Any> {
        return delegateAdapter.adapt(
            CallWithErrorHandling(
                delegate = call,
                nonApiErrorConverter = nonApiErrorConverter,
            ),
        )
    }
}

/*
 * Decorates a Retrofit Call so that failures reported to enqueue callbacks pass through the
 * converter first. All members not overridden here, execute included, go straight to the wrapped
 * call.
 */
package com.garmetor.core.data.network.adapter

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CallWithErrorHandling(
    private val delegate: Call<Any>,
    private val nonApiErrorConverter: (Throwable) -> Throwable,
) : Call<Any> by delegate {
    override fun enqueue(callback: Callback<Any>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Both success and HTTP error responses arrive here and are forwarded untouched;
                // only transport failures reach onFailure.
                callback.onResponse(call, response)
            }

            override fun onFailure(
                call: Call<Any>,
                error: Throwable,
            ) {
                callback.onFailure(
                    call,
                    nonApiErrorConverter.invoke(error),
                )
            }
        })
    }

    /**
     * The delegate is cloned and rewrapped with the same converter, so a cloned call keeps the
     * error conversion.
     */
    override fun clone(): CallWithErrorHandling {
        return CallWithErrorHandling(
            delegate = delegate.clone(),
            nonApiErrorConverter = nonApiErrorConverter,
        )
    }
}

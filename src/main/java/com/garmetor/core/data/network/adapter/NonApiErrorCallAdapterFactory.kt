/*
 * Claims only parameterized Call<T> return types and fetches the adapter Retrofit would pick after
 * this factory. It then wraps that adapter so failures from enqueued calls are converted.
 */
package com.garmetor.core.data.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps [Call]s so that non-API errors are passed through [nonApiErrorConverter].
 */
class NonApiErrorCallAdapterFactory(
    private val nonApiErrorConverter: (Throwable) -> Throwable,
) : CallAdapter.Factory() {

    override fun get(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        when {
            // Returning null makes Retrofit try the factories after this one.
            getRawType(type) != Call::class.java -> null
            type !is ParameterizedType -> null
            type.actualTypeArguments.size != 1 -> null
            else -> {
                // nextCallAdapter starts searching after this factory, which avoids recursion; the
                // unchecked cast assumes the next adapter works on Call<Any>.
                val nextAdapter = retrofit.nextCallAdapter(this, type, annotations) as CallAdapter<Any, Call<Any>>?
                checkNotNull(nextAdapter) { "no call adapter for $type" }

                ErrorsCallAdapter(
                    delegateAdapter = nextAdapter,
                    nonApiErrorConverter = nonApiErrorConverter,
                )
            }
        }
}

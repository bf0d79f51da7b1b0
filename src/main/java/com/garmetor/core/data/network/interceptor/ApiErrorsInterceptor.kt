/*
 * OkHttp interceptor that turns failed calls, and calls whose body reports an error status, into
 * thrown ApiError exceptions. After the call proceeds, hasApiError reads a copy of the body to
 * look for an error status. If the HTTP code is unsuccessful or that status is error,
 * throwErrorForResponse parses the body as ErrorResponse and maps it first by HTTP code, then by
 * the body's error code. It then throws the result. Blocking errors are also pushed to
 * BlockingErrorSink before the throw.
 */
package com.garmetor.core.data.network.interceptor

import com.garmetor.core.data.network.entity.ApiResponseModel
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.entity.ResponseStatusModel
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.BlockingError
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Interceptor
import okhttp3.Response

class ApiErrorsInterceptor(
    private val json: Json,
    private val blockingErrorSink: BlockingErrorSink,
    private val accessDeniedErrorHandler: AccessDeniedErrorHandler,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Both checks must pass for the response to go through untouched: HTTP 200 with status
        // "error" in the body still throws, and so does HTTP 500 with any body.
        if (response.isSuccessful && !response.hasApiError) {
            return response
        }

        // Reached only when there is no body: nothing is thrown, and the failed response goes back
        // to the caller as is.
        response.throwErrorForResponse()
        return response
    }

    @OptIn(ExperimentalSerializationApi::class)
    private val Response.hasApiError: Boolean
        get() {
            // request(Long.MAX_VALUE) buffers the whole body, and decoding a clone of that buffer
            // leaves the original bytes for whoever reads the response later.
            val stream = body?.source()?.run {
                request(Long.MAX_VALUE)
                buffer.clone().inputStream()
            } ?: return false
            // A body that is not valid ApiResponseModel JSON counts as having no API error, so it
            // does not fail the call.
            return runCatching {
                json.decodeFromStream<ApiResponseModel>(stream).status == ResponseStatusModel.Error
            }.getOrDefault(false)
        }

    // Throws the mapped error only when the response has a body to read it from.
    @OptIn(ExperimentalSerializationApi::class)
    private fun Response.throwErrorForResponse() {
        val stream = body?.source()?.run {
            request(Long.MAX_VALUE)
            buffer.clone().inputStream()
        } ?: return

        // A body that does not decode as ErrorResponse gives null, so the error is built with an
        // empty code and null fields.
        val errorResponse = runCatching<ErrorResponse> {
            json.decodeFromStream<ErrorResponse>(stream)
        }.getOrNull()

        val error = mapApiError(response = this, error = errorResponse)

        // The sink gets the error before the throw, so its collectors see it even if the caller
        // catches the exception.
        if (error is BlockingError) {
            blockingErrorSink.accept(error)
        }

        // The body was read into the copy above, so the response is closed to release it.
        close()
        throw error
    }

    /**
     * Chooses the error type by HTTP code: 200 is a body-level error, 401 an expired session and
     * 403 access denied. Any other code, for example 404, 502 or a 201 flagged as error, becomes
     * UnexpectedResponseCode.
     */
    private fun mapApiError(response: Response, error: ErrorResponse?): ApiError {
        return when (response.code) {
            200 -> {
                // With a parsed body the type comes from its error code, and the Generic below is
                // built only when no body could be parsed.
                if (error != null) {
                    val paymentsError = mapApiErrorByErrorCode(error)
                    if (paymentsError != null) {
                        return paymentsError
                    }
                }
                ApiError.Generic(
                    code = error?.code?.asString().orEmpty(),
                    title = error?.errors?.values?.firstOrNull(),
                    description = error?.message,
                    result = error?.result,
                )
            }

            401 -> ApiError.SessionExpired(
                code = error?.code?.asString().orEmpty(),
                title = error?.errors?.values?.firstOrNull(),
                description = error?.message,
                result = error?.result,
            )

            403 -> {
                if (error != null) {
                    // The injected handler gets the first say on 403 bodies, and a null result
                    // keeps the default AccessDenied.
                    val error2 = accessDeniedErrorHandler.handle(error)

                    if (error2 != null) {
                        return error2
                    }
                }
                ApiError.AccessDenied(
                    code = error?.code?.asString().orEmpty(),
                    title = error?.errors?.values?.firstOrNull(),
                    description = error?.message,
                    result = error?.result,
                )
            }

            else -> ApiError.UnexpectedResponseCode(
                code = error?.code?.asString().orEmpty(),
                title = error?.errors?.values?.firstOrNull(),
                description = error?.message,
                result = error?.result,
            )
        }
    }

    /**
     * Maps the known error codes to specific types, and every other code, including a missing one,
     * ends in a Generic error that carries the errors map as payload.
     */
    private fun mapApiErrorByErrorCode(error: ErrorResponse): ApiError? {
        when (val code = error.code?.asString()) {
            "MAXIMUM_LIMIT" -> return ApiError.InternalTransferBlock(
                code = code,
                title = error.errors.values.firstOrNull(),
                description = error.message,
                result = error.result,
            )

            "BAD_PAY_METHOD" -> return ApiError.BadPaymentMethod(
                code = code,
                title = error.errors.values.firstOrNull(),
                description = error.message,
                result = error.result,
            )

            "GUARDIAN_LIMIT" -> return ApiError.RequestLimitExceeded(
                code = code,
                title = error.errors.values.firstOrNull(),
                description = error.message,
                result = error.result,
            )

            "TIME_OUT" -> return ApiError.SessionTimeOut(
                code = code,
                title = error.errors.values.firstOrNull(),
                description = error.message,
                result = error.result,
            )

            "USERNAME_ALREADY_FILLED" -> {
                // Unlike the other cases, the title here is the last entry of the errors map, not
                // the first.
                return ApiError.UsernameAlreadyFilled(
                    code = code,
                    description = error.message,
                    title = error.errors.values.lastOrNull(),
                    result = error.result,
                )
            }

            "IN_ALL_WITHDRAWAL_BLOCK",
            "IN_CRYPTO_WITHDRAWAL_BLOCK",
            -> return ApiError.WithdrawalBlock(
                code = code,
                title = error.errors.values.firstOrNull(),
                description = error.message,
                result = error.result,
            )

            else -> Unit
        }

        // When the code is null or empty, the last errors value is used instead. For example, code
        // "" with errors {email: Taken} gives code "Taken", and an empty map gives "".
        return ApiError.Generic(
            code = if (error.code != null && error.code.asString().isNotEmpty()) {
                error.code.asString()
            } else {
                error.errors.values.lastOrNull()
            }.orEmpty(),
            title = error.errors.values.firstOrNull(),
            description = error.message,
            result = error.result,
            payload = error.errors,
        )
    }
}

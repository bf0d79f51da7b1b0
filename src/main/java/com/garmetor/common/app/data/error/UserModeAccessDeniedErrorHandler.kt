/*
 * Turns an access-denied error response into an onboarding restriction error, but only when the
 * session's stored user mode is onboarding. Registered users, and sessions with no readable user
 * mode, get null instead.
 */
package com.garmetor.common.app.data.error

import com.garmetor.common.data.mappers.userModeMapper
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.lib.annotation.SingleIn

import me.tatarka.inject.annotations.Inject

@Inject
@SingleIn(AppScope::class)
class UserModeAccessDeniedErrorHandler(
    private val sessionStore: SessionStore,
) : AccessDeniedErrorHandler {

    /**
     * Code falls back to an empty string when the response has none, and the title is the first
     * value of the errors map, or null if the map is empty.
     */
    override fun handle(response: ErrorResponse): ApiError? = sessionStore
        .getData(userModeMapper)
        ?.let { userMode ->
            when (userMode) {
                is UserMode.Registered -> null

                is UserMode.Onboarding -> ApiError.OnboardingAccessRestriction(
                    code = response.code?.parseExpectedString().orEmpty(),
                    title = response.errors.values.firstOrNull(),
                    description = response.message,
                    result = response.result,
                )
            }
        }
}

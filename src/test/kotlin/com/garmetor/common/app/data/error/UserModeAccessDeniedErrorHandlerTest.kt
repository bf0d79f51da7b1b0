package com.garmetor.common.app.data.error

import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserModeAccessDeniedErrorHandlerTest {
    @Test
    fun onlyAnOnboardingUserHearsThatTheAccessIsRestricted() {
        val store = (RuntimeEnvironment.getApplication() as CabinetApplicationDelegate).appComponent.sessionStore()
        val handler = UserModeAccessDeniedErrorHandler(store)
        val denied = ErrorResponse(message = "Not for this account", errors = mapOf("access" to "Restricted"))
        assertNull(handler.handle(denied))

        store.createSession("7", "token")
        runBlocking { store.save("is_onboarding", "true") }
        val error = handler.handle(denied) as ApiError.OnboardingAccessRestriction
        assertEquals("Restricted", error.title)
        assertEquals("Not for this account", error.description)

        runBlocking { store.save("is_onboarding", "false") }
        assertNull(handler.handle(denied))
    }
}

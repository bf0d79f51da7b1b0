package com.garmetor.common.feature.auth

import android.app.Activity
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.auth.domain.AuthRepository
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.SessionAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator
import com.garmetor.common.feature.auth.domain.entity.AuthError
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.pinLoginError
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.core.domain.AppLauncher
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.event.ViewEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PinLoginViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    // The login's collaborators answer nothing (flows are empty) but what the test names.
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
                ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
        } as T

    @Test
    fun `the fourth digit tries the PIN, a wrong one clears the code and shows the attempts left`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tried = mutableListOf<String>()
        val authenticator = fake<SessionAuthenticator> { name, args ->
            when (name) {
                "isBiometryActive", "getIsBiometryActive" -> flowOf(false)
                "unlockWithPin" -> { tried += args[0] as String; throw AuthError.InvalidPinCodeError(3) }
                else -> null
            }
        }
        val loginModel = LoginModel(
            activity, authenticator, fake<AuthRepository>(), fake<GoogleAuthenticatorRepository>(),
            fake<AuthSessionRepository>(), GoogleAuthenticator(activity), FacebookAuthenticator(activity),
            fake<CommonRepository>(), fake<SettingsRepository>(), CoroutineScope(UnconfinedTestDispatcher()),
        )
        val model = PinLoginViewModel(loginModel, PermissionAdapter(activity), fake<AppLauncher>())
        val viewEvents = mutableListOf<ViewEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.addDigit("1")
        model.intents.addDigit("2")
        model.intents.removeDigit()
        assertEquals("1", model.state.currentCode)
        listOf("2", "3", "4").forEach { model.intents.addDigit(it) }

        assertEquals(listOf("1234"), tried)
        assertEquals("", model.state.currentCode)
        assertEquals(true, model.state.showPinError)
        assertEquals(listOf<ViewEvent>(pinLoginError(3)), viewEvents)
        model.intents.dismissMismatchError()
        assertEquals(false, model.state.showPinError)
    }
}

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
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.change.ViewState as PinChangeState
import com.garmetor.common.feature.auth.ui.screen.pin.confirm.PinConfirmViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.set.ViewState as PinSetState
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
import ru.evlarex.analytics.Analytics
import ru.evlarex.mvi.event.ViewEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PinViewModelsTest {
    private val main = UnconfinedTestDispatcher()

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() = Dispatchers.resetMain()

    // The login's collaborators answer nothing (flows are empty) but what the test names.
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
                ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
        } as T

    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val tried = mutableListOf<String>()

    // A login whose PIN check fails with three attempts left but for the right PIN.
    private fun loginModel(rightPin: String? = null): LoginModel {
        val authenticator = fake<SessionAuthenticator> { name, args ->
            when (name) {
                "isBiometryActive", "getIsBiometryActive" -> flowOf(false)
                "unlockWithPin" -> {
                    tried += args[0] as String
                    if (args[0] != rightPin) throw AuthError.InvalidPinCodeError(3) else Unit
                }
                else -> null
            }
        }
        return LoginModel(
            activity, authenticator, fake<AuthRepository>(), fake<GoogleAuthenticatorRepository>(),
            fake<AuthSessionRepository>(), GoogleAuthenticator(activity), FacebookAuthenticator(activity),
            fake<CommonRepository>(), fake<SettingsRepository>(), CoroutineScope(UnconfinedTestDispatcher()),
        )
    }

    @Test
    fun `the fourth digit tries the PIN, a wrong one clears the code and shows the attempts left`() {
        val loginModel = loginModel()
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

    @Test
    fun `confirming a PIN waits until the code stays complete, and a wrong one shows the mismatch`() {
        val model = PinConfirmViewModel(loginModel())
        val viewEvents = mutableListOf<ViewEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        listOf("4", "3", "2", "1").forEach { model.intents.addDigit(it) }
        model.intents.deleteDigit()
        model.intents.addDigit("9")
        main.scheduler.advanceTimeBy(300)
        main.scheduler.runCurrent()

        // Only the code that stayed complete for the debounce is tried.
        assertEquals(listOf("4329"), tried)
        assertEquals("", model.state.currentCode)
        assertEquals(true, model.state.showCodeMismatchError)
        assertEquals(listOf<ViewEvent>(pinLoginError(3)), viewEvents)
    }

    @Test
    fun `changing the PIN checks the current one, then asks for the new one twice and flags a mismatch`() {
        val model = PinChangeViewModel(loginModel(rightPin = "1111"))
        model.attach()
        fun enter(code: String) {
            code.forEach { model.intents.addDigit(it.toString()) }
            main.scheduler.advanceTimeBy(300)
            main.scheduler.runCurrent()
        }

        enter("1111")
        assertEquals(PinChangeState.InputStage.NewFirstInput, model.state.inputStage)
        enter("2222")
        assertEquals(PinChangeState.InputStage.NewRepeatInput, model.state.inputStage)
        assertEquals("2222", model.state.firstCode)
        enter("3333")
        assertEquals(true, model.state.showCodeMismatchError)
        // Back from the repeat entry returns to the first new entry.
        model.intents.navigateBack()
        assertEquals(PinChangeState.InputStage.NewFirstInput, model.state.inputStage)
        assertEquals(listOf("1111"), tried)
    }

    @Test
    fun `setting a PIN asks for it twice and flags codes that differ`() {
        val model = PinSetViewModel(loginModel(), fake<Analytics>(), PermissionAdapter(activity), fake<AppLauncher>())
        model.attach()
        fun enter(code: String) {
            code.forEach { model.intents.addDigit(it.toString()) }
            main.scheduler.advanceTimeBy(300)
            main.scheduler.runCurrent()
        }

        enter("1234")
        assertEquals(PinSetState.InputStage.RepeatInput, model.state.inputStage)
        assertEquals("1234", model.state.firstCode)
        enter("5678")
        assertEquals(true, model.state.showCodeMismatchError)
        // Dismissing the mismatch starts over from the first entry.
        model.intents.dismissMismatchError()
        assertEquals(PinSetState(), model.state)
    }
}

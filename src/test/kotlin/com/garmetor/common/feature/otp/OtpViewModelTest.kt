package com.garmetor.common.feature.otp

import com.garmetor.common.feature.otp.domain.OtpModel
import com.garmetor.common.feature.otp.domain.OtpRepository
import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.entity.OtpCode
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.ui.OtpScreenResult
import com.garmetor.common.feature.otp.ui.OtpViewModel
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ViewEvent
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class OtpViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val scheme = OtpScheme.PasswordChanging.Email()
    private val changed = OtpResult.PasswordChanging(7, null, "2030-01-01", "secret")
    private val submitted = mutableListOf<String>()
    private val handled = mutableListOf<OtpResult>()

    // Only 123456 is the right code; any other code is refused.
    private val repository = object : OtpRepository {
        override suspend fun requestOtp(scheme: OtpScheme, isResending: Boolean) =
            OtpCredentials(OtpCredentials.Info.MaskedReceiver("a***@example.com"), 60.seconds, scheme)

        override suspend fun submitOtp(code: OtpCode, scheme: OtpScheme): OtpResult {
            submitted += code.value
            return if (code.value == "123456") changed else throw IllegalStateException("wrong code")
        }

        override suspend fun skipPhoneRegistrationOtp() = error("not offered")
    }
    private val actions = mutableListOf<UiMessage.Action>()
    private val mediator = object : UiActionsMediator {
        override val actions = emptyFlow<UiMessage.Action>()
        override fun accept(action: UiMessage.Action) { this@OtpViewModelTest.actions += action }
    }
    private val work = StandardTestDispatcher()
    private val model = OtpModel(
        object : OtpResultHandler {
            override suspend fun handle(result: OtpResult) { handled += result }
        },
        repository,
        CoroutineScope(work),
    )

    @Test
    fun `a wrong code is marked and cleared, the right one finishes the screen`() {
        val viewModel = OtpViewModel(scheme, model, mediator)
        val events = mutableListOf<ScreenEvent>()
        val viewEvents = mutableListOf<ViewEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(viewModel.viewModelScope)
        viewModel.viewEventsFlow.onEach { viewEvents += it }.launchIn(viewModel.viewModelScope)
        viewModel.attach()
        work.scheduler.runCurrent()

        // The code is requested on opening: the receiver is shown and resending waits for the timer.
        assertEquals(false, viewModel.state.showLoading)
        assertEquals(scheme, viewModel.state.otpCredentials?.scheme)
        assertEquals(false, viewModel.state.resendEnabled)

        "1111119".forEach { viewModel.intents.addDigit(it.toString()) }
        work.scheduler.runCurrent()
        assertEquals(listOf("111111"), submitted)
        assertTrue(viewModel.state.showCodeError)
        assertTrue((viewEvents.single() as Snackbar).isError)

        viewModel.intents.dismissCodeError()
        assertEquals("", viewModel.state.code)
        "123456".forEach { viewModel.intents.addDigit(it.toString()) }
        work.scheduler.runCurrent()
        assertEquals(listOf<OtpResult>(changed), handled)
        assertEquals(listOf<ScreenEvent>(ScreenResult(OtpScreenResult.Success(scheme, changed))), events)

        viewModel.intents.openSupport()
        assertEquals(listOf<UiMessage.Action>(UiMessage.Action.Support), actions)
        viewModel.destroy()
    }

    @Test
    fun `a request refused for too many attempts keeps the screen open on the limit dialog`() {
        val limited = object : OtpRepository by repository {
            override suspend fun requestOtp(scheme: OtpScheme, isResending: Boolean): OtpCredentials =
                throw ApiError.Generic("LIMIT_ATTEMPT_CODE_EXCEEDED", null, "Too many attempts", null)
        }
        val handler = object : OtpResultHandler {
            override suspend fun handle(result: OtpResult) { handled += result }
        }
        val viewModel = OtpViewModel(scheme, OtpModel(handler, limited, CoroutineScope(work)), mediator)
        val events = mutableListOf<ScreenEvent>()
        val viewEvents = mutableListOf<ViewEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(viewModel.viewModelScope)
        viewModel.viewEventsFlow.onEach { viewEvents += it }.launchIn(viewModel.viewModelScope)
        viewModel.attach()
        work.scheduler.runCurrent()

        // The fullscreen limit error is shown, with no snackbar and no dismissal behind it.
        assertTrue(viewModel.state.showOtpFullscreenError)
        assertEquals("LIMIT_ATTEMPT_CODE_EXCEEDED", viewModel.state.errorCode)
        assertEquals(emptyList<ViewEvent>(), viewEvents)
        assertEquals(emptyList<ScreenEvent>(), events)
        assertFalse(viewModel.state.showLoading)
        viewModel.destroy()
    }
}

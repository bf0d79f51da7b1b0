package com.garmetor.common.feature.registration

import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationRepository
import com.garmetor.common.feature.registration.domain.entity.BasicRegistrationResult
import com.garmetor.common.feature.registration.domain.entity.ChangeEmailResult
import com.garmetor.common.feature.registration.domain.entity.ChangePhoneResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationForm
import com.garmetor.common.feature.registration.domain.entity.RegistrationFormStepResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep.Stage
import com.garmetor.common.feature.registration.domain.entity.SignupFormResult
import com.garmetor.common.feature.registration.ui.navigation.RegistrationFlowEvent
import com.garmetor.common.feature.registration.ui.screen.basic.BasicRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.registration.ui.screen.form.RegistrationFormViewModel
import com.garmetor.common.feature.registration.ui.screen.phone.ChangePhoneViewModel
import com.garmetor.common.feature.registration.ui.screen.signup.SignupViewModel
import com.garmetor.common.feature.registration.routing.RegistrationFlowCoordinator
import com.garmetor.common.feature.registration.routing.RegistrationFlowScript
import com.garmetor.common.feature.registration.routing.di.RegistrationFlowComponent
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.common.feature.registration.routing.RegistrationFlowResult
import com.garmetor.common.feature.registration.routing.RegistrationFlowState
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.Snackbar
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent
import com.garmetor.common.feature.form.ui.FormViewModel1

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class RegistrationFormViewModelsTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name.substringBefore('-'), args.orEmpty())
                ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
        } as T

    private val session = RegistrationSession("session-1")
    private val calls = mutableListOf<String>()

    // Each form is read with the arguments it names and submitted as its screen's result.
    private val repository = fake<RegistrationRepository> { name, args ->
        calls += name + args.dropLast(1).joinToString(prefix = "(", postfix = ")")
        when (name) {
            "readSignupForm", "readBasicRegistrationForm", "readChangeEmailForm", "readChangePhoneForm" -> Form(title = name)
            "readRegistrationForm" -> RegistrationForm(Form(title = name), skipable = true)
            "submitSignupForm" -> SignupFormResult(session)
            "submitBasicRegistrationForm" -> BasicRegistrationResult(session)
            "submitChangeEmailForm" -> ChangeEmailResult(session)
            "submitChangePhoneForm" -> ChangePhoneResult
            "submitRegistrationForm" -> RegistrationFormStepResult(RegistrationStep(stage = Stage.SumSub))
            else -> null
        }
    }
    private val work = StandardTestDispatcher()
    private val model = RegistrationModel(
        repository, fake<GoogleAuthenticatorRepository>(), fake<AuthSessionRepository>(), CoroutineScope(work),
    )
    private val flowEvents = mutableListOf<FlowEvent>()
    private val sink = object : FlowEventSink {
        override fun accept(event: FlowEvent) { flowEvents += event }
    }
    private val events = mutableListOf<ScreenEvent>()
    private val viewEvents = mutableListOf<ViewEvent>()

    private fun <T : FormViewModel1<*, *, *, *>> T.opened() = apply {
        screenEvents.onEach { events += it }.launchIn(viewModelScope)
        viewEventsFlow.onEach { viewEvents += it }.launchIn(viewModelScope)
        attach()
        work.scheduler.runCurrent()
    }

    private fun <T : FormViewModel1<*, *, *, *>> T.submitted() = apply {
        submitForm()
        work.scheduler.runCurrent()
    }

    /** Presses the confirm button of the dialog that the last view event shows. */
    @Suppress("UNCHECKED_CAST")
    private fun <I : BaseViewIntents> confirmLastDialog(intents: I) =
        ((viewEvents.last() as ScreenViewEvent<I>).viewEvent(intents) as Dialog.Confirm).onConfirm()

    private fun signUp() = SignupViewModel(sink, model).opened().submitted().also { it.destroy() }

    @Test
    fun `sign-up loads its form and its submission opens the registration session`() {
        val signup = SignupViewModel(sink, model).opened()
        assertEquals(ContentLoadState.Ready, signup.state.formState)
        assertEquals("readSignupForm", signup.form.value.title)
        signup.submitted()
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), events)
        signup.intents.navigateBack()
        assertEquals(listOf<FlowEvent>(RegistrationFlowEvent.RegistrationDismissed), flowEvents)
    }

    @Test
    fun `basic registration reads the form of the session and hands the session on`() {
        signUp()
        events.clear()
        val basic = BasicRegistrationViewModel(sink, model).opened().submitted()
        assertEquals("readBasicRegistrationForm(session-1)", calls[2])
        assertEquals(listOf<ScreenEvent>(ScreenResult(session)), events)
        basic.intents.confirmRegistrationCancel()
        assertEquals(listOf<FlowEvent>(RegistrationFlowEvent.RegistrationDismissed), flowEvents)
    }

    @Test
    fun `changing the e-mail before sign-up fails to load, after it reports the change`() {
        val early = ChangeEmailViewModel(sink, model).opened()
        assertEquals(true, early.state.formState is ContentLoadState.Error)
        early.destroy()
        signUp()
        events.clear()
        ChangeEmailViewModel(sink, model).opened().submitted()
        assertEquals(true, (viewEvents.last() as Snackbar).message.toString().isNotEmpty())
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), events)
    }

    @Test
    fun `changing the phone reports the change, skipping completes the registration once confirmed`() {
        val phone = ChangePhoneViewModel(sink, model).opened().submitted()
        assertEquals(true, viewEvents.single() is Snackbar)
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), events)
        phone.intents.skipRegistration()
        assertEquals(emptyList<FlowEvent>(), flowEvents)
        confirmLastDialog(phone.intents)
        assertEquals(listOf<FlowEvent>(RegistrationFlowEvent.RegistrationComplete), flowEvents)
    }

    @Test
    fun `registration form shows the model's step and moves to the stage its submission returns`() {
        model.setNextStep(Stage.PersonalDetails.id)
        val form = RegistrationFormViewModel(sink, model).opened()
        assertEquals(Stage.PersonalDetails, form.state.stage)
        assertEquals(true, form.state.skipable)
        form.submitted()
        assertEquals(listOf<ScreenEvent>(ScreenResult(Stage.SumSub)), events)
        assertEquals(Stage.SumSub, form.state.stage)
    }

    @Test
    fun `a resumed registration starts at its step and the flow closes with each event's result`() {
        val scope = CoroutineScope(Dispatchers.Main)
        val coordinator = RegistrationFlowCoordinator(
            scope, RegistrationFlowState.ContinueRegistration(Stage.SumSub.id), model,
            BlockingErrorSink(), ViewEventsHostMediator(), fake(),
        )
        val dismissed = mutableListOf<Any?>()
        scope.launch { coordinator.events.collect { dismissed += (it as NavigationEvent.FlowDismiss<*>).result } }

        assertEquals(Stage.SumSub, runBlocking { model.currentStep.first() }.stage)
        runBlocking {
            coordinator.onEvent(RegistrationFlowEvent.RegistrationComplete)
            coordinator.onEvent(RegistrationFlowEvent.RegistrationDismissed)
        }
        assertEquals(listOf(RegistrationFlowResult.Success, RegistrationFlowResult.Dismissed), dismissed)
        scope.cancel()
    }

    private class Finished(val result: Any?) : RuntimeException()

    @Test
    fun `a resumed registration's script shows each stage the last screen returns and finishes once registered`() {
        val results = ArrayDeque(listOf<Any>(Stage.Submit, Stage.Registered))
        val screens = fake<ScreenFlowScope> { name, _ -> if (name == "pushAndAwait") ScreenResult(results.removeFirst()) else null }
        val flow = fake<FlowScope<RegistrationFlowState, RegistrationFlowResult, RegistrationFlowComponent>> { name, args ->
            if (name == "finish") throw Finished(args[1]) else null
        }
        val script = RegistrationFlowScript(RegistrationFlowState.ContinueRegistration(Stage.SumSub.id))

        val finished = try {
            runBlocking { with(script) { CombinedScreenFlowScope(flow, screens).invoke() } }
            null
        } catch (e: Finished) {
            e.result
        }
        assertEquals(RegistrationFlowResult.Success, finished)
        assertEquals(0, results.size)
    }

    @Test
    fun `a verification that leaves the registration registered finishes the flow without the form`() {
        val scheme = OtpScheme.Registration.Email(OtpScheme.SessionKey.RegistrationSession("session"))
        val results = ArrayDeque(listOf<Any>(Unit, RegistrationSession("session"), OtpFlowResult.OtpInputSuccess(scheme, OtpResult.EmailVerification)))
        val screens = fake<ScreenFlowScope> { name, _ -> if (name == "pushAndAwait") ScreenResult(results.removeFirst()) else null }
        val flow = fake<FlowScope<RegistrationFlowState, RegistrationFlowResult, RegistrationFlowComponent>> { name, args ->
            if (name == "finish") throw Finished(args[1]) else null
        }
        val script = RegistrationFlowScript(RegistrationFlowState.NewRegistration)

        val finished = try {
            runBlocking { with(script) { CombinedScreenFlowScope(flow, screens).invoke() } }
            null
        } catch (e: Finished) {
            e.result
        }
        assertEquals(RegistrationFlowResult.Success, finished)
        assertEquals(0, results.size)
    }
}

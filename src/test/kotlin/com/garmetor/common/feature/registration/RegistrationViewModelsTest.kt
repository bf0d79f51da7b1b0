package com.garmetor.common.feature.registration

import android.app.Activity
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationRepository
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep.Stage
import com.garmetor.common.feature.registration.domain.entity.SumSubToken
import com.garmetor.common.feature.registration.ui.screen.skip.SkipRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.submit.SubmitRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.sumsub.SumSubViewModel
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiMessage
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class RegistrationViewModelsTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name.substringBefore('-')) ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
        } as T

    private val calls = mutableListOf<String>()

    // The repository fails its first call of each kind (but the SumSub token) and answers the later ones.
    private val repository = fake<RegistrationRepository> { name ->
        calls += name
        when {
            calls.count { it == name } == 1 && name != "readSumSubToken" -> throw IllegalStateException("offline")
            name == "readSumSubToken" -> SumSubToken("token")
            else -> null
        }
    }
    // The model's tasks run on their own dispatcher, as they do off the main thread in the app.
    private val work = StandardTestDispatcher()
    private val model = RegistrationModel(
        repository, fake<GoogleAuthenticatorRepository>(), fake<AuthSessionRepository>(), CoroutineScope(work),
    )
    private val events = mutableListOf<ScreenEvent>()

    private fun <T : BaseViewModel<*, *, *>> T.observed() = apply {
        screenEvents.onEach { events += it }.launchIn(viewModelScope)
        attach()
        work.scheduler.runCurrent()
    }

    @Test
    fun `skipping registration shows the current step and resumes at its stage`() {
        val skip = SkipRegistrationViewModel(model, TargetApp.Affiliate).observed()
        model.setNextStep(Stage.SumSub.id)

        assertEquals(false, skip.state.demoModeAvailable)
        assertEquals(Stage.SumSub, skip.state.step.stage)
        skip.intents.continueRegistration()
        skip.intents.enterDemoMode()
        assertEquals(listOf(ScreenResult(Stage.SumSub), ScreenResult(Stage.Generic)), events)
    }

    @Test
    fun `submitting registration starts on opening and its error retries the submission`() {
        val submit = SubmitRegistrationViewModel(model).observed()

        val error = submit.state.contentLoadState as ContentLoadState.Error
        (error.error.message.primaryAction as UiMessage.Action.Generic).listener()
        work.scheduler.runCurrent()
        assertEquals(ContentLoadState.Ready, submit.state.contentLoadState)
        assertEquals(listOf("submitRegistration", "submitRegistration"), calls)
        submit.intents.proceed()
        assertEquals(listOf<ScreenEvent>(ScreenResult(Stage.Registered)), events)
    }

    @Test
    fun `identity check fetches the token on opening and going back leaves for the generic stage`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sumSub = SumSubViewModel(model, repository, activity).observed()

        assertEquals(ContentLoadState.Ready, sumSub.state.loadingState)
        sumSub.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(ScreenResult(Stage.Generic)), events)
        assertEquals(listOf("readSumSubToken"), calls)
        sumSub.destroy()
    }
}

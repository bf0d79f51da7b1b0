package com.garmetor.common.feature.auth

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.auth.domain.AuthRepository
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.SessionAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.LoginProviderAdapter
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.AuthSessionId
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.domain.entity.ChangeEmailResult
import com.garmetor.common.feature.auth.domain.entity.EmailVerificationStatus
import com.garmetor.common.feature.auth.domain.entity.PasswordRecoveryResult
import com.garmetor.common.feature.auth.domain.entity.RecoveryKey
import com.garmetor.common.feature.auth.domain.entity.SetPasswordResult
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsResult
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.auth.ui.screen.email.EmailChangeResult
import com.garmetor.common.feature.auth.ui.screen.provider.LoginProviderViewModel
import com.garmetor.common.feature.auth.ui.screen.provider.ProviderResult
import com.garmetor.common.feature.auth.ui.screen.validation.EmailVerificationViewModel
import com.garmetor.common.feature.auth.ui.screen.validation.VerificationResult
import com.garmetor.common.feature.auth.ui.screen.password.recovery.PasswordRecoveryViewModel
import com.garmetor.common.feature.auth.ui.screen.password.set.SetNewPasswordResult
import com.garmetor.common.feature.auth.ui.screen.password.set.SetNewPasswordViewModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.domain.entity.OtpScheme.SessionKey
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.Snackbar
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.routing.decompose.AuthFlowNavigationComponent
import com.garmetor.common.feature.auth.routing.decompose.AuthFlowNavigationComponent.Config
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetResult
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetViewModel
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.routing.decompose.DefaultFlowComponentContext
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import ru.evlarex.analytics.Analytics
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.mvi.event.ViewEventsHostMediator
import java.lang.reflect.Proxy
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AuthFormViewModelsTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
                ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
        } as T

    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val calls = mutableListOf<String>()
    private val loginScheme = OtpScheme.Login.Email(SessionKey.UserId(7))

    // The server asks for an OTP on login, and a recovery answers for user 7.
    private val loginModel by lazy {
        val repository = fake<AuthRepository> { name, args ->
            calls += name.substringBefore('-')
            when (name.substringBefore('-')) {
                "readAuthForm", "readChangeEmailForm", "readSetPasswordForm", "readPasswordRecoveryForm" -> Form(title = name)
                "submitAuthForm" -> AuthResult.OtpRequired(AuthSessionId(7))
                "loginWithFacebook" -> AuthResult.OtpRequired(AuthSessionId(7)).also { calls += args[0] as String }
                "readEmailVerificationStatus" -> EmailVerificationStatus(isVerified = false, email = "demo@example.com")
                "readLoginOtpScheme" -> OtpCredentials(OtpCredentials.Info.Message(""), 30.seconds, loginScheme)
                "submitChangeEmailForm" -> ChangeEmailResult(AuthSessionId(args[0] as Long))
                "submitPasswordRecoveryForm" ->
                    PasswordRecoveryResult(OtpScheme.PasswordRecovery.Email(SessionKey.UserId(7), SessionKey.RecoveryToken("t")), RecoveryKey("k"))
                "submitSetPasswordForm" -> SetPasswordResult
                else -> null
            }
        }
        val sessions = fake<AuthSessionRepository> { name, _ -> if (name == "logout") Unit.also { calls += name } else null }
        LoginModel(
            activity, fake<SessionAuthenticator>(), repository, fake<GoogleAuthenticatorRepository>(),
            sessions, GoogleAuthenticator(activity), FacebookAuthenticator(activity),
            fake<CommonRepository>(), fake<SettingsRepository>(), CoroutineScope(UnconfinedTestDispatcher()),
        )
    }

    private fun <T : BaseViewModel<*, *, *>> T.observed(events: MutableList<ScreenEvent>, views: MutableList<ViewEvent>) = apply {
        screenEvents.onEach { events += it }.launchIn(viewModelScope)
        viewEventsFlow.onEach { views += it }.launchIn(viewModelScope)
        attach()
    }

    @Test
    fun `credentials login loads the form, hands on its choices and leaves for the OTP the server asks for`() {
        val events = mutableListOf<ScreenEvent>()
        val model = CredentialsLoginViewModel(
            loginModel, FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration))), TargetApp.Cabinet,
        ).observed(events, mutableListOf())

        assertEquals(ContentLoadState.Ready, model.state.formState)
        // Cabinet shows Google sign-in although the flag is off; Facebook follows its flag.
        assertEquals(true, model.state.googleSignInEnabled)
        assertEquals(false, model.state.facebookSignInEnabled)
        model.intents.register()
        model.intents.loginWithGoogle()
        model.submitForm()

        assertEquals(
            listOf(
                ScreenResult(CredentialsResult.Register),
                ScreenResult(CredentialsResult.LoginWithProvider(com.garmetor.common.feature.auth.domain.entity.AuthProvider.Google)),
                ScreenResult(CredentialsResult.OtpRequired(loginScheme)),
            ),
            events,
        )
        assertEquals(ContentLoadState.Ready, model.state.formState)
    }

    @Test
    fun `changing the email after login reports the scheme, and leaving it logs out only once confirmed`() {
        loginModel.credentialsLoginFormGenerator.submit.start(Unit)
        val events = mutableListOf<ScreenEvent>()
        val views = mutableListOf<ViewEvent>()
        val model = ChangeEmailViewModel(loginScheme, loginModel).observed(events, views)

        assertEquals(ContentLoadState.Ready, model.state.formState)
        model.submitForm()
        assertTrue(views.single() is Snackbar)
        assertEquals(listOf<ScreenEvent>(ScreenResult(EmailChangeResult.Success(loginScheme))), events)

        model.intents.navigateBack()
        @Suppress("UNCHECKED_CAST")
        val dialog = (views.last() as ScreenViewEvent<com.garmetor.common.feature.auth.ui.screen.email.ViewIntents>)
            .viewEvent(model.intents) as Dialog.Confirm
        assertEquals(1, events.size)
        dialog.onConfirm()
        assertEquals(ScreenResult(EmailChangeResult.ResetSession), events.last())
        assertEquals("logout", calls.last())
    }

    @Test
    fun `setting a new password after recovery submits the form and ends the flow`() {
        loginModel.recoveryFormGenerator.submit.start(Unit)
        val events = mutableListOf<ScreenEvent>()
        val model = SetNewPasswordViewModel(loginModel).observed(events, mutableListOf())

        assertEquals(ContentLoadState.Ready, model.state.formState)
        model.submitForm()
        model.intents.navigateBack()

        assertEquals(listOf(ScreenResult(SetNewPasswordResult), NavigateBack), events)
        assertEquals(listOf("submitPasswordRecoveryForm", "readSetPasswordForm", "submitSetPasswordForm"), calls)
    }

    @Test
    fun `password recovery loads its form and hands on the OTP scheme its submission returns`() {
        val events = mutableListOf<ScreenEvent>()
        val model = PasswordRecoveryViewModel(loginModel).observed(events, mutableListOf())

        assertEquals(ContentLoadState.Ready, model.state.formState)
        model.submitForm()
        model.intents.navigateBack()

        val scheme = OtpScheme.PasswordRecovery.Email(SessionKey.UserId(7), SessionKey.RecoveryToken("t"))
        assertEquals(listOf(ScreenResult(scheme), NavigateBack), events)
    }

    @Test
    fun `a Facebook login hands the token to the server and leaves for the OTP it asks for, a cancel goes back`() {
        val events = mutableListOf<ScreenEvent>()
        LoginProviderViewModel(AuthProvider.Facebook, loginModel).observed(events, mutableListOf())
        LoginProviderAdapter.facebookCallbackManager.onActivityResult(
            LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("access_token", "fb-token"),
        )
        assertEquals(listOf("loginWithFacebook", "fb-token", "readLoginOtpScheme"), calls)
        assertEquals(listOf<ScreenEvent>(ScreenResult(ProviderResult.OtpRequired(loginScheme))), events)

        val canceled = LoginProviderViewModel(AuthProvider.Facebook, loginModel).observed(events, mutableListOf())
        LoginProviderAdapter.facebookCallbackManager.onActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        assertEquals(NavigateBack, events.last())
        assertEquals(false, canceled.state.hasError)
    }

    @Test
    fun `an unverified e-mail of the signed-in session leads to the e-mail's OTP`() {
        loginModel.credentialsLoginFormGenerator.submit.start(Unit)
        val events = mutableListOf<ScreenEvent>()
        val model = EmailVerificationViewModel(loginModel).observed(events, mutableListOf())

        assertEquals(ContentLoadState.Ready, model.state.emailValidationState)

        val scheme = OtpScheme.EmailVerification(SessionKey.UserId(7))
        assertEquals(listOf<ScreenEvent>(ScreenResult(VerificationResult.OtpRequired(scheme))), events)
    }

    @Test
    fun `the auth flow pushes the screen each result leads to and finishes after the PIN is set`() {
        loginModel.credentialsLoginFormGenerator.submit.start(Unit)
        val features = FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration)))
        val builders = mapOf<String, (Array<out Any?>) -> BaseViewModel<*, *, *>>(
            CredentialsLoginViewModel::class.qualifiedName!! to { CredentialsLoginViewModel(loginModel, features, TargetApp.Cabinet) },
            LoginProviderViewModel::class.qualifiedName!! to { LoginProviderViewModel(it[0] as AuthProvider, loginModel) },
            EmailVerificationViewModel::class.qualifiedName!! to { EmailVerificationViewModel(loginModel) },
            PinSetViewModel::class.qualifiedName!! to { PinSetViewModel(loginModel, fake<Analytics>(), PermissionAdapter(activity), fake<AppLauncher>()) },
        )
        val providers = builders.map { (key, build) ->
            ViewModelProvider(key, object : ViewModelProvider.Factory {
                override fun build(vararg params: Any?) = build(params)
            })
        }.toSet()
        val component = fake<AuthFlowComponent> { name, args ->
            when (name) {
                "flowViewModelProviders" -> providers
                "coroutineScope" -> CoroutineScope(Dispatchers.Main)
                "appsflyerAnalyticsEngine" -> fake<AnalyticsEngine> { event, _ -> calls += event; null }
                else -> null
            }
        }
        val results = mutableListOf<AuthFlowResult>()
        val flow = AuthFlowNavigationComponent(
            AuthFlowState.Login.Credentials,
            DefaultFlowComponentContext(DefaultComponentContext(LifecycleRegistry()), ViewEventsHostMediator()),
            component,
        ) { results += it }
        flow.onCreate()
        fun top() = flow.stack.value.active.configuration

        flow.onScreenResult(CredentialsResult.LoginWithProvider(AuthProvider.Facebook))
        assertEquals(Config.LoginProvider(AuthProvider.Facebook), top())
        flow.onScreenResult(CredentialsResult.Success)
        assertEquals(Config.EmailVerification, top())
        flow.onScreenResult(VerificationResult.Verified)
        assertEquals(Config.PinSet, top())
        flow.onScreenResult(CredentialsResult.Register)
        flow.onScreenResult(PinSetResult)
        assertEquals(listOf(AuthFlowResult.RegistrationRequested, AuthFlowResult.Success), results)
        assertEquals("sendEvent", calls.last())
    }
}

package com.garmetor.common.feature.profile

import android.app.Activity
import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import backend.StandInBackend
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.common.feature.auth.data.AndroidSessionAuthenticator
import com.garmetor.common.feature.auth.data.AuthSessionDataRepository
import com.garmetor.common.feature.auth.data.LogoutDataRepository
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.form.domain.entity.Form
import androidx.activity.ComponentActivity
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmationStage
import com.garmetor.common.feature.profile.domain.entity.SubmitEditCredentialResult
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.CredentialEditConfirmationViewModel
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.CredentialsConfirmationResult
import com.garmetor.core.domain.AppLauncher
import ru.evlarex.mvi.event.ViewEventsHostMediator
import com.garmetor.common.app.component.mediators.AppUiActionsMediator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.common.feature.profile.ui.screen.username.UsernameViewModel
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.common.feature.profile.domain.ProfileRepository
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult
import com.garmetor.common.feature.profile.ui.screen.passwordchanging.PasswordChangingViewModel
import com.garmetor.common.feature.profile.ui.screen.changepartner.ChangePartnerViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import com.garmetor.common.feature.profile.data.ProfileRepositoryImpl
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.credential.verification.CredentialVerificationViewModel
import com.garmetor.common.feature.profile.ui.screen.credential.verification.ViewState.Stage as CredentialStage
import com.garmetor.common.feature.profile.ui.screen.linkedaccounts.LinkedAccountsViewModel
import com.garmetor.common.feature.profile.ui.screen.questionnaire.QuestionnaireViewModel
import com.garmetor.uikit.event.Dialog
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.RiskAcceptanceViewModel
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.ViewState.Content as RiskContent
import com.garmetor.common.feature.profile.ui.screen.sumsub.SumSubViewModel
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import com.garmetor.common.feature.profile.ui.screen.verification.VerificationViewModel
import com.garmetor.common.feature.profile.ui.screen.verification.ViewState.Stage as VerificationStage
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.ui.screen.notifications.category.NotificationCategoriesViewModel
import com.garmetor.common.feature.profile.ui.screen.notifications.form.NotificationsViewModel
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.IslamicAccountViewModel
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.lib.multilanguage.LocaleSynchronizer
import com.garmetor.uikit.event.Snackbar
import ru.evlarex.mvi.event.ViewEvent
import com.garmetor.common.feature.profile.ui.screen.authverification.AuthVerificationResult
import com.garmetor.common.feature.profile.ui.screen.authverification.AuthVerificationViewModel
import com.garmetor.common.feature.profile.ui.screen.authentication.AuthenticationResult
import com.garmetor.common.feature.profile.ui.screen.authentication.AuthenticationViewModel
import com.garmetor.common.feature.profile.ui.screen.confirmavatar.ConfirmAvatarViewModel
import com.garmetor.common.feature.profile.ui.screen.pinsettings.PinSettingsResult
import com.garmetor.common.feature.profile.ui.screen.pinsettings.PinSettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.usersessions.UserSessionsViewModel
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.ui.content.ContentLoadState
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.ui.screen.profile.entity.ProfileTab
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel as ProfileScreenViewModel
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.create
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.resources.strRef

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelsTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        // The models' work that a test leaves running would use Dispatchers.Main while the next test sets it.
        scope.cancel()
        Dispatchers.resetMain()
    }

    private val stored = MutableStateFlow<Preferences>(emptyPreferences())
    private val appPreferences = object : AppPreferences {
        override val data = stored
        override suspend fun <T> get(key: Preferences.Key<T>): T? = stored.value[key]
        override suspend fun edit(block: suspend MutablePreferences.() -> Unit) {
            stored.value = stored.value.toMutablePreferences().apply { block() }
        }
    }
    private val userPreferences = object : UserPreferences {
        override val data = stored
        override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) = appPreferences.edit { transform(this) }
        override suspend fun <T> get(key: Preferences.Key<T>): T? = stored.value[key]
    }

    private fun waitFor(condition: () -> Boolean) = runBlocking { withTimeout(30_000) { while (!condition()) delay(10) } }

    private val store = StandInBackend.store
    private val user = store.addUser("profile${System.nanoTime()}", "p${System.nanoTime()}@example.com", "Secret123")
    private val token = store.newToken(user)

    private val json = Json { ignoreUnknownKeys = true }
    private val retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().header("token", token).build())
        }.build()
        Retrofit.Builder().baseUrl(StandInBackend.start()).client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
    }
    private val scope = CoroutineScope(SupervisorJob() + UnconfinedTestDispatcher() + CoroutineExceptionHandler { _, _ -> })

    private fun googleAuthenticatorModel() = GoogleAuthenticatorModel(scope, GoogleAuthenticatorRepositoryImpl(retrofit.create(), userPreferences))

    private fun profileModel(repository: ProfileRepository? = null): ProfileModel {
        val context = RuntimeEnvironment.getApplication()
        val sessionStore = AccountManagerSessionStore(context, json)
        return ProfileModel(
            Robolectric.buildActivity(Activity::class.java).get(),
            repository ?: ProfileRepositoryImpl(context, retrofit.create(), sessionStore, retrofit.create(), appPreferences, json),
            googleAuthenticatorModel(),
            AndroidSessionAuthenticator(sessionStore, context),
            LogoutDataRepository(context, retrofit.create()),
            AuthSessionDataRepository(sessionStore, appPreferences),
            CommonDataRepository(retrofit.create(), retrofit.create(), sessionStore),
            scope,
        )
    }

    @Test
    fun `a linked account is stored before the user mode is announced`() {
        store.addUser("linked${System.nanoTime()}", user.email, "Secret123")
        val sessionStore = AccountManagerSessionStore(RuntimeEnvironment.getApplication(), json)
        sessionStore.createSession(user.login, token)
        val repository = CommonDataRepository(retrofit.create(), retrofit.create(), sessionStore)
        var linked: String? = null
        CoroutineScope(Dispatchers.Unconfined).launch { repository.awaitUserModeSet(); linked = sessionStore.read("has_linked_accounts") }

        runBlocking { repository.fetchUser(skipCache = true) }
        assertEquals("true", linked)
    }

    @Test
    fun `the sessions come from the server and one of them is ended there`() {
        val other = store.newToken(user)
        val model = UserSessionsViewModel(profileModel())
        model.attach()

        waitFor { model.state.contentLoadState == ContentLoadState.Ready && model.state.sessions != null }
        val listed = model.state.sessions!!.active.single()

        model.intents.confirmSessionDeletion(listed)
        waitFor { model.state.endingSession == null && model.state.sessions!!.active.isEmpty() }
        assertEquals(listOf(token), store.tokensOf(user))
        assertEquals(false, other in store.tokensOf(user))
    }

    @Test
    fun `the PIN settings ask for a PIN change and go back`() {
        val model = PinSettingsViewModel(profileModel())
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.changePinCode()
        model.intents.navigateBack()
        assertEquals(listOf(ScreenResult(PinSettingsResult.ChangePinCode), NavigateBack), events)
    }

    @Test
    fun `the avatar picked for change is shown and dropped on back`() {
        val profileModel = profileModel()
        val model = ConfirmAvatarViewModel(profileModel)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        val uri = Uri.parse("content://images/7")
        profileModel.setAvatarImageForChange(File(File.Id(7), uri, "7.jpg", strRef("1 KB"), File.Type.Image, File.Status.Downloaded))
        assertEquals(uri, model.state.imageUri)

        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
        assertEquals(null, runBlocking { withTimeoutOrNull(200) { profileModel.avatarImageForChange.first() } })
    }

    @Test
    fun `an SMS check asks for the SMS code that turns it on, back skips`() {
        val model = AuthVerificationViewModel(googleAuthenticatorModel(), AuthVerification.Sms)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.next()
        model.intents.navigateBack()
        val sms = OtpScheme.Authentication.Toggle.Sms(operation = OtpScheme.Authentication.Toggle.Operation.On)
        assertEquals(listOf(ScreenResult(AuthVerificationResult.Otp(sms)), ScreenResult(AuthVerificationResult.Skip)), events)
    }

    // Forms a test sets up itself come from this repository.
    private fun formRepository(vararg answers: Pair<String, Any>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
        } as ProfileRepository

    @Test
    fun `a typed username enables apply, support goes to the mediator and a name the server saves closes the screen`() {
        val id = FormField.Id("username")
        val mediator = AppUiActionsMediator()
        val model = UsernameViewModel(profileModel(), mediator)
        val events = mutableListOf<ScreenEvent>()
        val actions = mutableListOf<UiMessage.Action>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        mediator.actions.onEach { actions += it }.launchIn(model.viewModelScope)
        model.attach()
        waitFor { model.state.formState == ContentLoadState.Ready }

        val nickname = "neo${System.nanoTime()}"
        model.onFieldChange(id, Input.InputValue(nickname))
        assertEquals(true, model.state.applyButtonEnabled)
        model.intents.contactSupport()
        waitFor { actions.isNotEmpty() }
        assertEquals(listOf<UiMessage.Action>(UiMessage.Action.Support), actions)
        model.submitForm()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
        assertEquals(nickname, store.userById(user.id)?.login)
    }

    @Test
    fun `the password form is fetched and a change that needs a code asks for the email OTP`() {
        user.secureLogin = true
        val model = PasswordChangingViewModel(profileModel())
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()
        waitFor { model.state.formState == ContentLoadState.Ready }

        listOf("password_old" to "Secret123", "password" to "Newer4567", "password_repeat" to "Newer4567")
            .forEach { (id, text) -> model.onFieldChange(FormField.Id(id), Password.PasswordValue(text)) }
        model.submitForm()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf<ScreenEvent>(ScreenResult(OtpScheme.PasswordChanging.Email())), events)
        assertEquals("Newer4567", user.password)
    }

    @Test
    fun `a password change without a code answers a new session, and a wrong password fails`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val repository = ProfileRepositoryImpl(context, retrofit.create(), AccountManagerSessionStore(context, json), retrofit.create(), appPreferences, json)
        suspend fun change(old: String, new: String) = repository.submitPasswordChangingForm(
            listOf("password_old" to old, "password" to new, "password_repeat" to new)
                .fold(repository.readPasswordChangingForm()) { form, (id, text) -> form.applyFieldChange(FormField.Id(id), Password.PasswordValue(text)) },
        )

        val changed = change("Secret123", "Newer4567") as SubmitPasswordChangingResult.Success
        assertEquals(user.id, changed.credentials.id)
        assertEquals(true, changed.credentials.token.value in store.tokensOf(user))
        assertEquals(true, runCatching { change("Secret123", "Third8901") }.isFailure)
        assertEquals("Newer4567", user.password)
    }

    @Test
    fun `a banner closed twice is listed as closed no more once deleted`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val repository = ProfileRepositoryImpl(context, retrofit.create(), AccountManagerSessionStore(context, json), retrofit.create(), appPreferences, json)
        repository.setBannerState(VerificationBanner.Type.Address)
        repository.setBannerState(VerificationBanner.Type.Address)
        assertEquals(listOf(VerificationBanner.Type.Address, VerificationBanner.Type.Address), repository.closedBanners.first())

        repository.deleteBanner(VerificationBanner.Type.Address)
        assertEquals(emptyList<VerificationBanner.Type>(), repository.closedBanners.first())
    }

    @Test
    fun `the EU questionnaire goes a step at a time, with its progress, to its result`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val repository = ProfileRepositoryImpl(context, retrofit.create(), AccountManagerSessionStore(context, json), retrofit.create(), appPreferences, json)
        suspend fun answer(step: Int) = repository.readEuQuestionnaireForm(step).let { form ->
            repository.submitEuQuestionnaireForm(step, form.applyFieldChange(form.fields.single().id, Selector.Option.Id("1")))
        }

        assertEquals(SubmitEuQuestionnaireResult.NextStep(2), answer(1))
        assertEquals(FormProgress(1, 3), repository.euQuestionnaireProgress.first())
        assertEquals(SubmitEuQuestionnaireResult.NextStep(3), answer(2))
        assertEquals(SubmitEuQuestionnaireResult.Success, answer(3))
    }

    @Test
    fun `a partner change is sent to the server, and once sent the screen shows what was asked`() {
        val partner = store.addUser("partner${System.nanoTime()}", "pp${System.nanoTime()}@example.com", "Secret123")
        val model = ChangePartnerViewModel(profileModel(), AppUiActionsMediator(), Verification.Status.NotSent)
        val events = mutableListOf<ScreenEvent>()
        val shown = mutableListOf<ViewEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.viewEventsFlow.onEach { shown += it }.launchIn(model.viewModelScope)
        model.attach()
        waitFor { model.state.formState == ContentLoadState.Ready }

        model.onFieldChange(FormField.Id("partner_id"), Input.InputValue(partner.id.toString()))
        model.submitForm()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
        assertEquals(false, (shown.single() as Snackbar).isError)

        val sent = ChangePartnerViewModel(profileModel(), AppUiActionsMediator(), Verification.Status.InProcess(null))
        sent.attach()
        waitFor { sent.state.requestInfo.isNotEmpty() }
        assertEquals(partner.id.toString(), sent.state.requestInfo.single().value)
    }

    @Test
    fun `a phone change skips its OTP stage and asks for the phone verification, back resets it`() {
        val submitted = SubmitEditCredentialResult(listOf(EditCredentialConfirmationStage.Otp, EditCredentialConfirmationStage.Verification), CredentialVerificationType.PhoneNumber)
        val profileModel = profileModel(formRepository("readEditPhoneForm" to Form(), "submitEditPhoneForm" to submitted))
        profileModel.editPhoneNumberFormGenerator.fetch.start(Unit)
        profileModel.editPhoneNumberFormGenerator.submit.start(Unit)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
        val model = CredentialEditConfirmationViewModel({ type, scope ->
            FileUploader(activity, type, scope, none(FileUploadDataSource::class.java), FilePicker(activity),
                ViewEventsHostMediator(), PermissionAdapter(activity), none(AppLauncher::class.java))
        }, profileModel)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()
        assertEquals(CredentialVerificationType.PhoneNumber, model.state.type)

        model.intents.navigateBack()
        val confirm = CredentialsConfirmationResult.Confirm(OtpScheme.UserDataChanging.Verification.Phone())
        assertEquals(listOf(ScreenResult(confirm), NavigateBack), events)
        assertEquals(null, runBlocking { withTimeoutOrNull(200) { profileModel.activeEditCredentialConfirmation.first() } })
    }

    @Test
    fun `two-factor status comes from the server and turning the e-mail code off asks for its OTP`() {
        user.secureLogin = true
        val model = AuthenticationViewModel(profileModel(), googleAuthenticatorModel())
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        waitFor { model.state.authStatus != null }
        assertEquals(listOf(false, true), model.state.authStatus!!.let { listOf(it.google, it.email) })
        model.intents.toggleEmail()
        model.intents.navigateBack()
        val off = OtpScheme.Authentication.Toggle.Email(operation = OtpScheme.Authentication.Toggle.Operation.Off)
        waitFor { events.size >= 2 }
        assertEquals(listOf(ScreenResult(AuthenticationResult.Otp(off)), NavigateBack), events)
    }

    @Test
    fun `an ended session leaves the two-factor screen in its load error`() {
        store.dropToken(token)
        val model = AuthenticationViewModel(profileModel(), googleAuthenticatorModel())
        model.attach()

        waitFor { model.state.contentLoadState is ContentLoadState.Error }
        assertEquals(null, model.state.authStatus)
    }

    @Test
    fun `changing a credential goes back to where it began, and only then leaves`() {
        val model = CredentialVerificationViewModel(profileModel(), AppUiActionsMediator(), CredentialVerificationType.Email, Verification.Status.NotSent)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.change()
        assertEquals(CredentialStage.Changing, model.state.stage)
        model.intents.navigateBack()
        assertEquals(CredentialStage.Application, model.state.stage)
        assertEquals(emptyList<ScreenEvent>(), events)
        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `leaving an unfinished questionnaire asks first, a sent one leaves at once`() {
        val open = QuestionnaireViewModel(profileModel(), AppUiActionsMediator(), Verification.Status.NotSent)
        val asked = mutableListOf<ViewEvent>()
        open.viewEventsFlow.onEach { asked += it }.launchIn(open.viewModelScope)
        open.attach()
        open.intents.navigateBack()
        assertEquals(1, asked.filterIsInstance<Dialog.Confirm>().size)

        val sent = QuestionnaireViewModel(profileModel(), AppUiActionsMediator(), Verification.Status.InProcess(java.time.LocalDate.now()))
        val events = mutableListOf<ScreenEvent>()
        sent.screenEvents.onEach { events += it }.launchIn(sent.viewModelScope)
        sent.attach()
        sent.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `linked accounts list the signed-in account from the server`() {
        val model = LinkedAccountsViewModel(profileModel())
        model.attach()

        waitFor { model.state.contentLoadState != ContentLoadState.NotStarted && model.state.contentLoadState != ContentLoadState.Loading }
        assertEquals(ContentLoadState.Ready, model.state.contentLoadState)
    }

    @Test
    fun `an Islamic account application closes the screen, saying whether it was sent`() {
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            if (m.returnType == Flow::class.java) emptyFlow<Any>() else null
        })
        fun submitted(): Pair<List<ScreenEvent>, List<ViewEvent>> {
            val locale = AppLocaleModel(none(AppLocaleRepository::class.java), none(SystemConfigurationRepository::class.java), LocaleSynchronizer())
            val model = IslamicAccountViewModel(profileModel(), none(AppLauncher::class.java), locale, AppUiActionsMediator())
            val events = mutableListOf<ScreenEvent>()
            val shown = mutableListOf<ViewEvent>()
            model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
            model.viewEventsFlow.onEach { shown += it }.launchIn(model.viewModelScope)
            model.attach()
            model.intents.confirmConditions()
            assertEquals(true, model.state.conditionsConfirmed)
            model.intents.submitApplication()
            waitFor { events.isNotEmpty() }
            return events to shown
        }

        val (sent, sentNote) = submitted()
        assertEquals(listOf<ScreenEvent>(NavigateBack), sent)
        assertEquals(false, (sentNote.single() as Snackbar).isError)
        store.dropToken(token)
        val (failed, failure) = submitted()
        assertEquals(listOf<ScreenEvent>(NavigateBack), failed)
        assertEquals(true, (failure.single() as Snackbar).isError)
    }

    @Test
    fun `a value category opens at once, push waits for the notification permission`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcher = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppLauncher::class.java)) { _, _, _ -> Unit } as AppLauncher
        val model = NotificationCategoriesViewModel(
            profileModel(), PermissionAdapter(activity), launcher,
            FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration))),
        )
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        val margin = NotificationCategory.Value(NotificationCategory.Id.LowMargin, strRef("30%"))
        model.intents.selectCategory(NotificationCategory.Toggle(NotificationCategory.Id.Push, enabled = false))
        model.intents.selectCategory(margin)
        model.intents.navigateBack()
        waitFor { events.size >= 2 }
        assertEquals(listOf(ScreenResult(margin), NavigateBack), events)
    }

    @Test
    fun `a rejected verification reapplies, and back returns to its status before leaving`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
        val model = VerificationViewModel(profileModel(), AppUiActionsMediator(), VerificationType.Address, Verification.Status.Rejected(null)) { type, scope ->
            FileUploader(activity, type, scope, none(FileUploadDataSource::class.java), FilePicker(activity),
                ViewEventsHostMediator(), PermissionAdapter(activity), none(AppLauncher::class.java))
        }
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(VerificationStage.Status, model.state.stage)
        model.intents.reapply()
        assertEquals(VerificationStage.Application, model.state.stage)
        model.intents.navigateBack()
        assertEquals(VerificationStage.Status, model.state.stage)
        assertEquals(emptyList<ScreenEvent>(), events)
        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `a finished SumSub check offers support instead of the SDK`() {
        user.emailVerified = true
        val context = RuntimeEnvironment.getApplication()
        val repository = ProfileRepositoryImpl(context, retrofit.create(), AccountManagerSessionStore(context, json), retrofit.create(), appPreferences, json)
        val model = SumSubViewModel(profileModel(repository), repository, Robolectric.buildActivity(Activity::class.java).get())
        model.attach()

        waitFor { model.state.loadingState is ContentLoadState.Error }
        assertEquals(UiMessage.Action.Support, (model.state.loadingState as ContentLoadState.Error).error.message.primaryAction)
    }

    @Test
    fun `risk acceptance opens an empty form, sends support to the mediator and goes back`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
        val mediator = AppUiActionsMediator()
        val model = RiskAcceptanceViewModel({ type, scope ->
            FileUploader(activity, type, scope, none(FileUploadDataSource::class.java), FilePicker(activity),
                ViewEventsHostMediator(), PermissionAdapter(activity), none(AppLauncher::class.java))
        }, profileModel(formRepository()), none(AppLauncher::class.java), mediator)
        val events = mutableListOf<ScreenEvent>()
        val actions = mutableListOf<UiMessage.Action>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        mediator.actions.onEach { actions += it }.launchIn(model.viewModelScope)
        model.attach()
        waitFor { model.state.contentLoadState == ContentLoadState.Ready }

        model.intents.openSubmissionForm()
        assertEquals(RiskContent.Form(emptyList(), showAddButton = true), model.state.content)
        model.intents.contactSupport()
        model.intents.navigateBack()
        assertEquals(listOf<UiMessage.Action>(UiMessage.Action.Support), actions)
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `turning all e-mail notifications on marks the form changed and back asks before leaving`() {
        val id = FormField.Id("email_news")
        val box = Checkbox(id, "News", FormField.Attribute.Unknown, Checkbox.CheckboxValue(false), FormField.Hint.Text(""), emptyList(), rulesValidationEnabled = true, enabled = true, isToggle = true)
        val model = NotificationsViewModel(NotificationCategory.Toggle(NotificationCategory.Id.Email, enabled = true), profileModel(formRepository("readNotificationsForm" to Form(fieldsById = mapOf(id to box)))))
        val viewEvents = mutableListOf<ViewEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()
        waitFor { model.state.formState == ContentLoadState.Ready && model.form.value.fieldsById.isNotEmpty() }

        model.intents.toggleAllNotifications()
        waitFor { model.state.formWasChanged }
        assertEquals(true, model.state.allNotificationsEnabled)
        model.intents.navigateBack()
        assertEquals(true, viewEvents.single() is Dialog.Confirm)
    }

    @Test
    fun `a form with one of two e-mail boxes checked shows the all-notifications switch off and toggling checks both`() {
        fun box(id: String, checked: Boolean) = FormField.Id(id) to Checkbox(FormField.Id(id), id, FormField.Attribute.Unknown, Checkbox.CheckboxValue(checked), FormField.Hint.Text(""), emptyList(), rulesValidationEnabled = true, enabled = true, isToggle = true)
        val model = NotificationsViewModel(NotificationCategory.Toggle(NotificationCategory.Id.Email, enabled = true), profileModel(formRepository("readNotificationsForm" to Form(fieldsById = mapOf(box("email_news", true), box("email_offers", false))))))
        model.attach()
        waitFor { model.state.formState == ContentLoadState.Ready && model.form.value.fieldsById.isNotEmpty() }
        assertEquals(false, model.state.allNotificationsEnabled)

        model.intents.toggleAllNotifications()
        waitFor { model.form.value.fields.filterIsInstance<Checkbox>().map { it.value.isChecked }.distinct().size == 1 }
        assertEquals(listOf(true, true), model.form.value.fields.filterIsInstance<Checkbox>().map { it.value.isChecked })
    }

    @Test
    fun `the profile screen switches tabs, opens a setting and a banner's verification and asks before logging out`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            if (m.returnType == Flow::class.java) emptyFlow<Any>() else null
        })
        val settingsRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsRepository::class.java)) { _, m, _ ->
            if (m.name == "getSelectedNightMode") flowOf(NightMode.Night) else emptyFlow<Any>()
        } as SettingsRepository
        val settings = SettingsModel(none(SystemConfigurationRepository::class.java), settingsRepository, none(CommonRepository::class.java), scope)
        val locale = AppLocaleModel(none(AppLocaleRepository::class.java), none(SystemConfigurationRepository::class.java), LocaleSynchronizer())
        val model = ProfileScreenViewModel(settings, locale, profileModel(), FilePicker(activity), PermissionAdapter(activity), none(AppLauncher::class.java))
        val events = mutableListOf<ScreenEvent>()
        val viewEvents = mutableListOf<ViewEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(NightMode.Night.displayName, model.state.currentTheme)
        model.intents.changeTab(ProfileTab.Security)
        assertEquals(ProfileTab.Security, model.state.currentTab)
        model.intents.openPinCodeSettings()
        val rejected = Verification.Status.Rejected(null)
        model.intents.openBannerContent(VerificationBanner(rejected, VerificationBanner.Type.Address))
        model.intents.openAvatarSettings()
        assertEquals(true, model.state.showAvatarSettingsBottomSheet)
        model.intents.dismissAvatarSettings()
        assertEquals(false, model.state.showAvatarSettingsBottomSheet)
        model.intents.requestLogout()
        assertEquals(listOf<ScreenEvent>(
            ScreenResult(ProfileResult.PinSettings), ScreenResult(ProfileResult.Verification(VerificationType.Address, rejected)),
        ), events)
        assertEquals(true, viewEvents.last() is Dialog.Confirm)
    }
}

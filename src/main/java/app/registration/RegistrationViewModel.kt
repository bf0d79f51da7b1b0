/*
 * Keeps registration progress in one MutableStateFlow, which the index-selected lambdas and this
 * class all read and write. Each write is a compare-and-set loop over a copy of State. Only the
 * targeted field changes, and the loop retries if another writer got in first. Signup first stores
 * a session through setSession, and the captcha and OTP forms throw until one exists. onAuthorized
 * converts an auth result into stored credentials and a settings update.
 */
package app.registration

import app.auth5.AuthCredentials
import app.auth5.Authorized
import app.auth.keys.AuthResult
import app.auth.remote.AccountSessionStore
import app.signup.SignupRepository
import app.googleauth2.GoogleAuthRepository

import base.BaseViewModel

import flowutil.mapState

import app.form3.Form

import formcontrol.FormController

import formfactory.createForm
import formfactory.createStepForm

import app.coroutine.state.b0_2

import progress.RegistrationFormStepResult
import progress.RegistrationStep
import progress.SignupFormResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class RegistrationViewModel(
    val repository: SignupRepository,
    val api: GoogleAuthRepository,
    val tokenStore: AccountSessionStore,
    dispatcher: b0_2
) : BaseViewModel(dispatcher) {
    /**
     * Starts with no session, a default step and the short-registration flag off.
     */
    val state: MutableStateFlow<State> = MutableStateFlow(State(null, RegistrationStep(), false))

    /**
     * Its submit lambda is index 3, which casts input to String and calls submitText; setSession
     * is passed as the place to store the session.
     */
    val initialStep = FormController(
        FormActionLambda(3, this),
        { repository.readSignupForm() },
        ::setSession,
        context as b0_2
    )
    /**
     * Both loading and submitting the OTP need a session in state.
     */
    val otpForm = createForm(FormStepLambda(1, this), FormActionLambda(1, this))
    val changePhoneForm = createForm(repository::readChangePhoneForm, repository::submitChangePhoneForm)
    val registrationForm = createStepForm(::fetchRegistrationForm, FormActionLambda(2, this), ::handleRegistrationFormStep)
    /**
     * Requests a captcha and submits through branch 0, where an existing login counts as success.
     */
    val stepFlow = createForm(FormStepLambda(0, this), FormActionLambda(0, this))
    /**
     * Clears only the session and keeps the step and flag, so the next captcha or OTP call throws
     * until a new session is set.
     */
    val clearSession: () -> Unit = {
        while (true) {
            val prev = state.value
            if (state.compareAndSet(prev, prev.copy(session = null))) {
                break
            }
        }
    }
    /**
     * Indices 3 and 5 also overwrite state.step, while 2 and 4 leave state untouched.
     */
    val loadStep = action(FormStepLambda(3, this))
    val finish = action(FormStepLambda(4, this))
    val confirmEmail = action(FormStepLambda(2, this))
    val refreshStep = action(FormStepLambda(5, this))
    /**
     * Read-only projections of the shared state, for observers that need one field.
     */
    val step = state.mapState { it.step }
    val isLongRegistration = state.mapState { it.isLongRegistration }

    /**
     * Loads the form for the current step and merges only its progress into the step, keeping the
     * step's other fields.
     */
    suspend fun fetchRegistrationForm(): Form {
        val currentStep = state.value.step
        val result = withContext(Dispatchers.IO) { repository.loadRegistrationForm(currentStep) }
        while (true) {
            val prev = state.value
            val updated = prev.copy(step = prev.step.copy(progress = result.progress))
            if (state.compareAndSet(prev, updated)) {
                break
            }
        }
        return result.form
    }

    fun setSession(result: SignupFormResult) {
        val sessionValue = result.session
        while (true) {
            val prev = this.state.value
            val updated = prev.copy(session = sessionValue)
            if (this.state.compareAndSet(prev, updated)) {
                break
            }
        }
    }

    /**
     * Replaces the whole step, unlike fetchRegistrationForm, which replaces only the progress.
     */
    fun handleRegistrationFormStep(result: RegistrationFormStepResult) {
        while (true) {
            val prev = state.value
            val updated = prev.copy(step = result.step)
            if (state.compareAndSet(prev, updated)) {
                break
            }
        }
    }

    suspend fun onAuthorized(result: AuthResult) {
        val accountId = result.accountId
        val accessToken = result.accessToken
        // A null access token throws IllegalStateException before any state, store or settings
        // change.
        val newTokenSnapshot = AuthCredentials(accountId, accessToken ?: error("missing access token in auth"), result.expiresAt, result.secret)
        val authorized = Authorized(accountId, newTokenSnapshot, result.openGoogle2f)
        while (true) {
            val prev = state.value
            // The flag is written before the account is saved, so observers may see it even if
            // saveAccount later fails.
            val updated = prev.copy(isLongRegistration = result.isLongRegistration)
            if (state.compareAndSet(prev, updated)) {
                break
            }
        }
        tokenStore.saveAccount(authorized.credentials, false)
        val openGoogle2f = authorized.openGoogle2f
        api.settings.updateData { settings -> settings.copy(openGoogle2f = openGoogle2f) }
    }
}

/*
 * Holds the state of one registration flow and exposes it as flows, tasks and form generators. A
 * single MutableStateFlow keeps the session identifier, the current step and the long-registration
 * flag. Signup stores the session; the step form, SumSub submission, phone OTP and setNextStep
 * move the step; and email OTP starts an auth session. The change-email and basic-registration
 * forms read the stored session, so signup must succeed before them.
 */
package com.garmetor.common.feature.registration.domain

import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.registration.domain.entity.BasicRegistrationResult
import com.garmetor.common.feature.registration.domain.entity.ChangeEmailResult
import com.garmetor.common.feature.registration.domain.entity.ChangePhoneResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationFormStepResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationResumedError
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.common.feature.registration.domain.entity.SignupFormResult
import com.garmetor.common.feature.registration.domain.entity.SumSubToken
import com.garmetor.common.feature.registration.domain.mapper.mapRegistrationStep
import com.garmetor.common.feature.registration.domain.mapper.toAuthResult
import com.garmetor.common.feature.registration.domain.mapper.withProgress
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task0
import timber.log.Timber

private const val LOGIN_EXISTS_ERROR_CODE = "LOGIN_EXISTS"


@SingleIn(RegistrationScope::class)
public class RegistrationModel @Inject public constructor(
	private val repository: RegistrationRepository,
	private val googleAuthenticatorRepository: GoogleAuthenticatorRepository,
	private val authSessionRepository: AuthSessionRepository,
	@FlowCoroutineScope(RegistrationScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

	/**
	 * Every write goes through update, so concurrent writers each apply their copy to the latest
	 * value.
	 */
	private val _state = MutableStateFlow(State())

	// Public state
	public data class State(
		val session: RegistrationSession? = null,
		val step: RegistrationStep = RegistrationStep(),
		val isLongRegistration: Boolean = false,
	)

	// Public flows and tasks
	public val currentStep: Flow<RegistrationStep> = _state.mapDistinctChanges { it.step }

	/**
	 * Emits only when the flag actually changes; email verification sets it from the OTP result.
	 */
	public val isLongRegistration: Flow<Boolean> = _state.mapDistinctChanges { it.isLongRegistration }

	public val fetchSumSubToken: Task0<SumSubToken> = task {
		repository.readSumSubToken()
	}

	/**
	 * Forwards every OTP result to handleOtpResult.
	 */
	public val otpHandler: OtpResultHandler = object : OtpResultHandler {
		override suspend fun handle(result: OtpResult) {
			handleOtpResult(result)
		}
	}

	public val submitRegistration: Task0<Unit> = task {
		repository.submitRegistration()
	}

	/**
	 * Moves the state to the returned next step before handing the result back, so currentStep
	 * observers see the new step by the time the task completes.
	 */
	public val submitSumSubForm: Task0<RegistrationFormStepResult> = task {
		val result = repository.submitSumSubForm()
		_state.update { it.copy(step = result.next) }
		result
	}

	// Public generators
	public val signupFormGenerator: FormGenerator<String?, SignupFormResult> = formGenerator(
		fetchForm = { repository.readSignupForm(it) },
		submitForm = { _, form -> repository.submitSignupForm(form) },
		onResult = ::setSession,
	)

	/**
	 * Both callbacks throw IllegalArgumentException when no session is stored yet.
	 */
	public val changeEmailFormGenerator: FormGenerator<Unit, ChangeEmailResult> = formGenerator(
		fetchForm = {
			val authSession = _state.value.session
			requireNotNull(authSession)
			repository.readChangeEmailForm(authSession)
		},
		submitForm = { form ->
			val authSession = _state.value.session
			requireNotNull(authSession)
			repository.submitChangeEmailForm(authSession, form)
		},
	)

	public val changePhoneFormGenerator: FormGenerator<Unit, ChangePhoneResult> = formGenerator(
		fetchForm = { repository.readChangePhoneForm() },
		submitForm = { form -> repository.submitChangePhoneForm(form) },
	)

	/**
	 * Submits against whichever step is current at submit time; handleRegistrationFormStep then
	 * advances the state to the server's next step.
	 */
	public val registrationFormGenerator: FormGenerator<Unit, RegistrationFormStepResult> = formGenerator(
		fetchForm = { fetchRegistrationForm() },
		submitForm = { form ->
			repository.submitRegistrationForm(_state.value.step, form)
		},
		onResult = ::handleRegistrationFormStep,
	)

	public val basicRegistrationFormGenerator: FormGenerator<Unit, BasicRegistrationResult> = formGenerator(
		fetchForm = {
			val authSession = _state.value.session
			requireNotNull(authSession)
			repository.readBasicRegistrationForm(authSession)
		},
		submitForm = { form ->
			val authSession = _state.value.session
			requireNotNull(authSession)
			try {
				repository.submitBasicRegistrationForm(authSession, form)
			} catch (e: ApiError) {
				// An already existing login still counts as a completed basic registration
				if (e.code == "LOGIN_EXISTS") {
					// The result holds only the current session, with no data from the server.
					BasicRegistrationResult(authSession)
				} else {
					// Any other API error propagates to the generator unchanged.
					throw e
				}
			}
		},
	)

	// Internal behaviours
	private suspend fun fetchRegistrationForm(): Form {
		// A Resume stage loads no form. The server is asked for the real step, the state moves
		// there, and RegistrationResumedError is thrown with that stage, so the fetch ends without
		// a form.
		if (_state.value.step.stage == RegistrationStep.Stage.Resume) {
			val next = repository.resumeRegistration()
			handleRegistrationFormStep(next)
			throw RegistrationResumedError(next.next.stage)
		}
		// Copies the form's skipable flag into the current step so that it travels with the step
		// state; only the inner form is returned.
		return repository.readRegistrationForm(_state.value.step).also {
			_state.update { s ->
				s.copy(step = s.step.copy(skipable = it.skipable))
			}
		}.form
	}

	private suspend fun handleEmailVerification(result: OtpResult.Registration.Success) {
		val authData = result.toAuthResult()
		// The flag is stored before the session is created, so it stays set even if createSession
		// then throws.
		_state.update {
			it.copy(isLongRegistration = result.isLongRegistration)
		}
		authSessionRepository.createSession(authData.credentials)
		googleAuthenticatorRepository.setOpenGoogle2f(authData.openGoogle2f)
	}

	private suspend fun handleOtpResult(otpResult: OtpResult) {
		// Phone verification advances the step, a successful email registration opens the session,
		// and an existing user is only logged; any other OTP result throws IllegalStateException.
		when (otpResult) {
			is OtpResult.PhoneVerification -> handlePhoneVerification(otpResult)
			is OtpResult.Registration.Success -> handleEmailVerification(otpResult)
			is OtpResult.Registration.UserExists -> Timber.d("Registered user already exists")
			else -> throw IllegalStateException("Unknown OTP Scheme in registration: $otpResult")
		}
	}

	private fun handlePhoneVerification(result: OtpResult.PhoneVerification) {
		// The step arrives as a string; mapRegistrationStep turns it into a step, and withProgress
		// attaches the current and total counts from the OTP result.
		val nextStep = mapRegistrationStep(result.nextStep)
		_state.update {
			it.copy(
				step = nextStep.withProgress(result.currentStep, result.totalSteps),
			)
		}
	}

	private fun handleRegistrationFormStep(result: RegistrationFormStepResult) {
		_state.update { it.copy(step = result.next) }
	}

	private fun setSession(result: SignupFormResult) {
		// Replaces any earlier session, for example when the signup form is submitted twice.
		_state.update { it.copy(session = result.identifier) }
	}

	// Public mutations
	public fun setNextStep(step: String) {
		// Unlike the OTP and submit paths, this does not call withProgress, so the step carries
		// only what mapRegistrationStep builds from the string.
		_state.update { it.copy(step = mapRegistrationStep(step)) }
	}
}

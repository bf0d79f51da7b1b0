/*
 * Defines the data operations the registration model depends on: reading and submitting each
 * registration form, resuming, and the SumSub token and completion calls. Operations keyed by a
 * RegistrationSession belong to the pre-login basic and email-change forms; the others take no
 * session.
 */
package com.garmetor.common.feature.registration.domain

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationForm
import com.garmetor.common.feature.registration.domain.entity.RegistrationFormStepResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.common.feature.registration.domain.entity.SignupFormResult
import com.garmetor.common.feature.registration.domain.entity.SumSubToken

interface RegistrationRepository {
    suspend fun readSignupForm(countryCode: String?): Form

    suspend fun submitSignupForm(form: Form): FormSubmitResult

    suspend fun readBasicRegistrationForm(session: RegistrationSession): Form

    suspend fun submitBasicRegistrationForm(
        session: RegistrationSession,
        form: Form
    ): FormSubmitResult

    suspend fun readChangeEmailForm(session: RegistrationSession): Form

    suspend fun readChangePhoneForm(): Form

    suspend fun submitChangeEmailForm(
        session: RegistrationSession,
        form: Form
    ): FormSubmitResult

    suspend fun submitChangePhoneForm(form: Form): FormSubmitResult

    /**
     * Yields the step to continue from; the model calls it when the current stage is Resume.
     */
    suspend fun resumeRegistration(): RegistrationFormStepResult

    /**
     * Returns the form together with its skipable flag, which the model copies into the current
     * step.
     */
    suspend fun readRegistrationForm(step: RegistrationStep): RegistrationForm

    /**
     * The step given is the model's current one at submit time.
     */
    suspend fun submitRegistrationForm(
        step: RegistrationStep,
        form: Form
    ): FormSubmitResult

    suspend fun readSumSubToken(): SumSubToken

    suspend fun submitSumSubForm(): RegistrationFormStepResult

    suspend fun submitRegistration()
}

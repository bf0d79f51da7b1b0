/*
 * Converts registration network responses and error codes into domain values. Step results from
 * submit and resume responses both go through mapRegistrationStep and then withProgress with the
 * server's current and total step counts, so either source yields the same
 * RegistrationFormStepResult shape.
 */
package com.garmetor.common.feature.registration.data.mapper

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.form.data.mapper.mapDomainFormModel
import com.garmetor.common.feature.registration.data.entity.RegistrationFormResponse
import com.garmetor.common.feature.registration.data.entity.RegistrationFormSubmitResponse
import com.garmetor.common.feature.registration.data.entity.RegistrationFormSubmitResult
import com.garmetor.common.feature.registration.data.entity.SignupFormSubmitResponse
import com.garmetor.common.feature.registration.domain.entity.RegistrationError
import com.garmetor.common.feature.registration.domain.entity.RegistrationForm
import com.garmetor.common.feature.registration.domain.entity.RegistrationFormStepResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.domain.entity.SignupFormResult
import com.garmetor.common.feature.registration.domain.mapper.mapRegistrationStep
import com.garmetor.common.feature.registration.domain.mapper.withProgress
import com.garmetor.core.domain.entity.ApiError

/**
 * Cabinet sends no source_request value, and Retrofit then drops it from the query, while
 * Affiliate sends "partner".
 */
fun TargetApp.toSourceRequestNetworkModel() = when (this) {
    TargetApp.Cabinet -> null
    TargetApp.Affiliate -> "partner"
}

private const val BIRTHDATE_UNDERAGE = "BIRTHDATE_UNDERAGE"

/**
 * Returns RegistrationError only for the BIRTHDATE_UNDERAGE code; any other code yields null,
 * which leaves the ApiError unmapped.
 */
fun ApiError.mapRegistrationError(): RegistrationError? {
    return when(code) {
        BIRTHDATE_UNDERAGE -> RegistrationError
        else -> null
    }
}

/**
 * A missing skipable flag counts as not skippable.
 */
fun RegistrationFormResponse.toDomainFormModel() =
    RegistrationForm(
        form = mapDomainFormModel(
            title = title,
            description = description,
            form = form,
        ),
        skipable = skipable ?: false,
    )

/**
 * Only the identifier is carried on, as the session.
 */
fun SignupFormSubmitResponse.toDomainModel() =
    SignupFormResult(
        identifier = RegistrationSession(this.result.identifier),
    )

/**
 * Reads the step data from the nested result object, whereas the resume response below carries
 * next, currentStep and steps at its top level.
 */
fun RegistrationFormSubmitResponse.toDomainModel() =
    RegistrationFormStepResult(
        next = mapRegistrationStep(result.next).withProgress(
            currentStep = result.currentStep,
            totalSteps = result.steps,
        )
    )

fun RegistrationFormSubmitResult.toDomainModel() =
    RegistrationFormStepResult(
        next = mapRegistrationStep(next).withProgress(
            currentStep = currentStep,
            totalSteps = steps,
        )
    )

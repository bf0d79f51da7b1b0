/*
 * Converts raw registration and OTP data into domain types. A step string becomes a
 * RegistrationStep, a successful registration OTP becomes an authorized result, and a session
 * becomes an email OTP scheme. Steps gain determinate progress only when their counts are valid.
 */
package com.garmetor.common.feature.registration.domain.mapper

import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.AuthSessionId
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep

/**
 * The raw string is always kept as the step id. Only the stage is chosen, by matching the string
 * against each known stage id; any unmatched value becomes Generic.
 */
internal fun mapRegistrationStep(next: String): RegistrationStep {
	return RegistrationStep(
		id = RegistrationStep.Id(next),
		stage = when (next) {
			RegistrationStep.Stage.Phone.id -> RegistrationStep.Stage.Phone
			RegistrationStep.Stage.PhoneVerification.id -> RegistrationStep.Stage.PhoneVerification
			RegistrationStep.Stage.PersonalDetails.id -> RegistrationStep.Stage.PersonalDetails
			RegistrationStep.Stage.SumSub.id -> RegistrationStep.Stage.SumSub
			RegistrationStep.Stage.Resume.id -> RegistrationStep.Stage.Resume
			// The literal strings true and false also map to Submit.
			RegistrationStep.Stage.Submit.id,
			"true",
			"false",
				-> RegistrationStep.Stage.Submit

			else -> RegistrationStep.Stage.Generic
		}
	)
}

/**
 * Throws IllegalStateException when token is null. The same id serves as both the session id and
 * the credential id.
 */
internal fun OtpResult.Registration.Success.toAuthResult(): AuthResult.Authorized {
	return AuthResult.Authorized(
		AuthSessionId(id),
		AuthCredentials(
			id = id,
			token = checkNotNull(token) { "missing access token in auth" },
			expiresAt = expiresAt,
			secret = secret
		),
		openGoogle2f
	)
}

fun RegistrationSession.toOtpScheme(): OtpScheme.Registration = OtpScheme.Registration.Email(
	key = OtpScheme.SessionKey.RegistrationSession(value)
)

internal fun RegistrationStep.withProgress(
	currentStep: Int?,
	totalSteps: Int?
): RegistrationStep {
	// Both counts must be non-null and positive. For example, (2, 5) gives Determinate 2 of 5,
	// while (0, 5) or (2, null) returns the step unchanged.
	return if (currentStep != null && currentStep > 0 && totalSteps != null && totalSteps > 0) {
		copy(
			progress = RegistrationStep.Progress.Determinate(
				current = currentStep,
				total = totalSteps
			)
		)
	} else {
		this
	}
}

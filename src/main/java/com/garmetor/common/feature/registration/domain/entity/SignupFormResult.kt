/*
 * Form submission result that carries the registration session under the name identifier.
 */
package com.garmetor.common.feature.registration.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data class SignupFormResult(
	val identifier: RegistrationSession,
) : FormSubmitResult

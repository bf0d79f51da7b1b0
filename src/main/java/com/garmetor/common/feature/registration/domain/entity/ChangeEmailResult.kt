/*
 * Form submit result of an email change, carrying a registration session.
 */
package com.garmetor.common.feature.registration.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

public data class ChangeEmailResult(
    val session: RegistrationSession,
) : FormSubmitResult

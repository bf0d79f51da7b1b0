/*
 * Form submit result of basic registration, carrying the resulting registration session.
 */
package com.garmetor.common.feature.registration.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

public data class BasicRegistrationResult(
    val session: RegistrationSession,
) : FormSubmitResult

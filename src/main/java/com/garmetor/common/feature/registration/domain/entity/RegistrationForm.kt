/*
 * Pairs a form with whether the user may skip it, marked immutable for Compose.
 */
package com.garmetor.common.feature.registration.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.Form

@Immutable
public data class RegistrationForm(
    val form: Form,
    val skipable: Boolean,
)

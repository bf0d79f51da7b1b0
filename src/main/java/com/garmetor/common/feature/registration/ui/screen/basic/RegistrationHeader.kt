package com.garmetor.common.feature.registration.ui.screen.basic

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.registration.ui.screen.component.RegistrationFormHeader

/**
 * A null title or description is passed on as an empty string.
 */
@Composable
internal fun registrationHeader(form: Form) = RegistrationFormHeader(
    form.title.orEmpty(),
    form.description.orEmpty(),
)

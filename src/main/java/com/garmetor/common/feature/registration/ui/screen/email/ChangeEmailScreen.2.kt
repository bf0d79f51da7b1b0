package com.garmetor.common.feature.registration.ui.screen.email

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.registration.ui.screen.component.RegistrationFormHeader

@Composable
private fun renderFormHeader(form: Form) {
    // A null title or description is passed as an empty string, so the header never receives null.
    RegistrationFormHeader(
        title = form.title ?: "",
        description = form.description ?: "",
    )
}

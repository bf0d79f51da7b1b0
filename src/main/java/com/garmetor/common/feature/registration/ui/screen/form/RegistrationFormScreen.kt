package com.garmetor.common.feature.registration.ui.screen.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.registration.ui.screen.component.RegistrationFormHeader
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
private fun renderSkipButton(scope: ButtonScope) {
    // Text comes from the shared translations resources, so it follows the device locale.
    scope.Text(
        text = stringResource(R.string.skip)
    )
}

@Composable
private fun renderRegistrationHeader(form: Form) {
    // Same null-to-empty mapping as the change-email header.
    RegistrationFormHeader(
        title = form.title ?: "",
        description = form.description ?: "",
    )
}

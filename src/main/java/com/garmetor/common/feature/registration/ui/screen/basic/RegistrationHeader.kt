/*
 * Renders the registration form header by reusing the email-change header, with a null title or
 * description shown as empty text.
 */
package com.garmetor.common.feature.registration.ui.screen.basic

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailFormHeader

@Composable
internal fun registrationHeader(form: Form) = ChangeEmailFormHeader(
    form.title.orEmpty(),
    form.description.orEmpty(),
)

/*
 * Composable slot contents for the change-phone screen: a form header that reuses the email
 * screen's header, and the skip button label.
 */
package com.garmetor.common.feature.registration.ui.screen.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailFormHeader
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
internal fun FormHeaderContent(form: Form) {
    // A null title or description is passed on as an empty string.
    ChangeEmailFormHeader(form.title.orEmpty(), form.description.orEmpty())
}

@Composable
internal fun SkipButtonContent(scope: ButtonScope) {
    scope.Text(stringResource(R.string.skip))
}

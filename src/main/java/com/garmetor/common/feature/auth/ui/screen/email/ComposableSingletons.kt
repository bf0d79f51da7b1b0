/*
 * Renders a Form's header and passes empty strings where its title or description is null.
 */
package com.garmetor.common.feature.auth.ui.screen.email

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.form.domain.entity.Form

@Composable
internal fun Form.formHeaderContent() {
    ChangeEmailFormHeader(title = title.orEmpty(), subtitle = description.orEmpty())
}

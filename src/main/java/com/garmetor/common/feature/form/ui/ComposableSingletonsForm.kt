/*
 * Small composable pieces for the form screen: a continue-button label in the accent content color
 * and subhead1 style, a fixed 24 dp spacer for lazy lists, and two form placeholders that draw
 * nothing.
 */
package com.garmetor.common.feature.form.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ContinueButtonContent(scope: ButtonScope) {
    // The label comes from the shared translations resources, so it follows the current locale.
    val text = stringResource(R.string.continue_action)
    Text(text = text,
         color = AppTheme.colors.contentOnAccent,
         style = AppTheme.typography.subhead1
    )
}

@Composable
internal fun EmptyFormContent(form: Form) {
}

@Composable
internal fun LazyItemPlaceholder(scope: LazyItemScope) {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
internal fun EmptyFormPlaceholder(form: Form) {
}

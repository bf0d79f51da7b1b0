/*
 * Supplies shared button content that shows the localized "apply" string as text.
 */
package com.garmetor.common.feature.profile.ui.screen.username

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * As a top-level val, this lambda is created once, so every use shares the same instance.
 */
internal val renderApplyButton: @Composable ButtonScope.() -> Unit = { Text(stringResource(R.string.apply)) }

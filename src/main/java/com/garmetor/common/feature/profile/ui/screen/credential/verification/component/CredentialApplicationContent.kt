package com.garmetor.common.feature.profile.ui.screen.credential.verification.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Translated confirm label as button text; callable only with a ButtonScope receiver.
 */
@Composable
internal fun ButtonScope.renderConfirmButton() = Text(stringResource(R.string.confirm))

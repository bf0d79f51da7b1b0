/*
 * Supplies the localized done label as button content, and as a ButtonScope extension it can only
 * be called from inside a ButtonScope block.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
internal fun ButtonScope.renderDoneText() {
    Text(
        text = stringResource(R.string.done)
    )
}

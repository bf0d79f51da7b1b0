/*
 * Supplies a reusable button-content lambda that shows the translated "done" string as a text
 * label inside a ButtonScope.
 */
package com.garmetor.jaldalia.feature.profile.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

internal val uploadFilesDoneText: @Composable ButtonScope.() -> Unit = {
    Text(
        text = stringResource(R.string.done),
    )
}

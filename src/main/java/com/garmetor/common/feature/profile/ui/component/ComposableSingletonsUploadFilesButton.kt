/*
 * Holds a shared button-content lambda that shows the translated "done" string as the button
 * label.
 */
package com.garmetor.common.feature.profile.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * It needs a ButtonScope receiver, so it is used as button content.
 */
@Suppress("ktlint")
internal val uploadFilesDoneText: @Composable ButtonScope.() -> Unit =
    {
        Text(stringResource(R.string.done))
    }

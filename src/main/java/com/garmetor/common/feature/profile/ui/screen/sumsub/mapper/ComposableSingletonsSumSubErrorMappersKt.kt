/*
 * Holds a shared composable that draws the support button label from the translated string
 * resources.
 */
package com.garmetor.common.feature.profile.ui.screen.sumsub.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Being an object, it creates the lambda once and reuses it for every caller.
 */
internal object ComposableSingletonsSumSubErrorMappersKt {
    // Label of the button that leads to support
    val supportButtonContent: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.applicationInfo_action_support))
    }
}

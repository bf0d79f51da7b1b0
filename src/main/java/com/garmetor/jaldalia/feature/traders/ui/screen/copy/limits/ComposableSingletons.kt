package com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Composable container of the lambdas used in composable functions.
 */
object ComposableSingletons {
    /**
     * Contents of the buttons on the copying limits screen.
     */
    object Button {
        /**
         * Content of the clear button.
         */
        val clear: @Composable (ButtonScope.() -> Unit) = {
            Text(text = stringResource(R.string.clear))
        }

        /**
         * Content of the set button.
         */
        val set: @Composable (ButtonScope.() -> Unit) = {
            Text(text = stringResource(R.string.set))
        }
    }
}

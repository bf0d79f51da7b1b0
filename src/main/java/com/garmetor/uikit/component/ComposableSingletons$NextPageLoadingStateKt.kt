/*
 * Keeps one ButtonScope content lambda, stored as a reusable value, that shows the translated
 * try-again string as Text.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R

@Suppress("TestFunctionName")
object `ComposableSingletons$NextPageLoadingStateKt` {
    internal val `lambda$2005290015`: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.tryAgain))
    }
}

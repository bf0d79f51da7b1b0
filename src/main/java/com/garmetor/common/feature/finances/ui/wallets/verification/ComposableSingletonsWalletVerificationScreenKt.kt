/*
 * Keeps composable content blocks as shared fixed values, so callers reuse one lambda instance
 * rather than creating a new one on each recomposition. Together they provide a translated "done"
 * button label, a trash icon and two empty column bodies.
 */
package com.garmetor.common.feature.finances.ui.wallets.verification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsWalletVerificationScreenKt {

    /**
     * Empty column content for slots that need a body but should show nothing.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        // do nothing
    }

    val lambda2: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(TranslationsR.string.done))
    }

    /**
     * The icon is fixed at 24 dp and takes its tint from the theme's negative content color, so it
     * follows theme changes.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_trash_24),
            contentDescription = "trash icon",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentNegative,
        )
    }

    val lambda4: @Composable ColumnScope.() -> Unit = {
        // do nothing
    }
}

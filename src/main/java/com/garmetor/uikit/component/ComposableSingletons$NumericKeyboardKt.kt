/*
 * Stores the icon and keyboard content lambdas used around NumericKeyboard as reusable composable
 * values. Two draw the clear and fingerprint icons straight from drawable resources with theme
 * tints. Two only delegate to ClearIcon and FingerprintIcon. One renders the keyboard inside a
 * column with key presses ignored.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmetor.core.ui.compose.modifier.reverseOnLayoutDirectionMismatch
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Suppress("TestFunctionName")
object `ComposableSingletons$NumericKeyboardKt` {
    /**
     * The clear icon gets a layout-direction modifier and the primary content tint, while the
     * fingerprint icon below uses the tertiary tint.
     */
    internal val `lambda$117523440`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_clear_button_24), contentDescription = "clear icon", modifier = Modifier.reverseOnLayoutDirectionMismatch(), tint = AppTheme.colors.contentPrimary)
    }
    internal val `lambda$1276461651`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_fingerprint_24), contentDescription = "fingerprint icon", tint = AppTheme.colors.contentTertiary)
    }
    internal val `lambda$1510675127`: @Composable () -> Unit = {
        ClearIcon()
    }
    internal val `lambda$1987146364`: @Composable () -> Unit = {
        FingerprintIcon()
    }
    /**
     * The empty onKeyPress makes every key tap a no-op in this lambda.
     */
    internal val `lambda$377882872`: @Composable ColumnScope.() -> Unit = {
        NumericKeyboard(onKeyPress = {})
    }
}

package com.garmetor.uikit.component

import androidx.compose.runtime.Composable
import com.garmetor.uikit.theme.AppTheme

/**
 * The receiver of the slots of [AlertDialog]: its title, its text and its buttons, text buttons
 * that stay disabled without an onClick.
 */
object AlertDialog {

    @Composable
    fun Title(text: String) {
        Text(text = text, style = AppTheme.typography.headline5, color = AppTheme.colors.contentPrimary)
    }

    @Composable
    fun Description(text: String) {
        Text(text = text, style = AppTheme.typography.body2, color = AppTheme.colors.contentSecondary)
    }

    @Composable
    fun Button(text: String, onClick: (() -> Unit)?) {
        TextButton(onClick = { onClick?.invoke() }, enabled = onClick != null) {
            Text(text = text)
        }
    }

    @Composable
    fun NegativeButton(text: String, onClick: (() -> Unit)?) {
        TextButton(onClick = { onClick?.invoke() }, enabled = onClick != null) {
            Text(text = text, color = AppTheme.colors.contentNegative)
        }
    }
}

/*
 * Five composables each draw a drawable resource as a Material3 Icon, tinted from AppTheme colors.
 * Only BackIcon and CloseIcon take a click callback, which they attach with a clickable modifier.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * The default no-op onClick still applies clickable, so the icon keeps click semantics and ripple
 * even when no callback is passed.
 */
@Composable
fun BackIcon(onClick: () -> Unit = {}) {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_backward_24),
        contentDescription = "back",
        modifier = Modifier.clickable(onClick = onClick),
        tint = AppTheme.colors.contentPrimary
    )
}

/**
 * Has no modifier and handles no clicks; callers must wrap it to react to taps.
 */
@Composable
fun ClearIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_clear_button_24),
        contentDescription = "close",
        tint = AppTheme.colors.contentPrimary
    )
}

@Composable
fun CloseIcon(onClick: () -> Unit = {}) {
    Icon(
        painter = painterResource(R.drawable.ic_close_24),
        contentDescription = "close",
        modifier = Modifier.clickable(onClick = onClick),
        tint = AppTheme.colors.contentPrimary
    )
}

@Composable
fun FingerprintIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_fingerprint_24),
        contentDescription = "fingerprint",
        tint = AppTheme.colors.contentPrimary
    )
}

/**
 * Uses contentTertiary rather than contentPrimary, unlike the other four icons.
 */
@Composable
fun PlaceholderIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_placeholder_24),
        contentDescription = "placeholder",
        tint = AppTheme.colors.contentTertiary
    )
}

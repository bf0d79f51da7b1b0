package com.garmetor.uikit.screen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import android.view.WindowInsetsController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

/**
 * Paints the status bar with [color] and gives it dark icons when [useDarkIcons], for as long as
 * the calling screen is shown; with no arguments it follows the theme.
 */
@Composable
fun StatusBarColorEffect(
    color: Color = SystemBarsDefaults.statusBarColor,
    useDarkIcons: Boolean = SystemBarsDefaults.statusBarUseDarkIcons,
) {
    val view = LocalView.current
    LaunchedEffect(view, color, useDarkIcons) {
        val window = view.context.findWindow() ?: return@LaunchedEffect
        window.statusBarColor = color.toArgb()
        window.insetsController?.setSystemBarsAppearance(
            if (useDarkIcons) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    }
}

/** The same for the navigation bar. */
@Composable
fun NavigationBarColorEffect(
    color: Color = SystemBarsDefaults.navigationBarColor,
    useDarkIcons: Boolean = SystemBarsDefaults.navigationBarUseDarkIcons,
) {
    val view = LocalView.current
    LaunchedEffect(view, color, useDarkIcons) {
        val window = view.context.findWindow() ?: return@LaunchedEffect
        window.navigationBarColor = color.toArgb()
        window.insetsController?.setSystemBarsAppearance(
            if (useDarkIcons) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        )
    }
}

/** The window of the activity that this context is, or wraps; null outside an activity. */
private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}

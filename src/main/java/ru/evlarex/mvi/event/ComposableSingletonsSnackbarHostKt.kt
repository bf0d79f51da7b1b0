/*
 * Renders the snackbar component with a scope whose dismiss targets that same data; null data
 * shows nothing.
 */
package ru.evlarex.mvi.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal val snackbarContent: @Composable AnimatedContentScope.(SnackbarData?) -> Unit = { data ->
  val hostScope = remember(data) { ViewEventHostScope { data?.dismiss() } }
  data?.component?.Content(hostScope)
}

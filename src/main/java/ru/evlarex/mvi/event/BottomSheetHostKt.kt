/*
 * Shows the sheet held in BottomSheetHostState with animated visibility, rendering its content
 * while the state holds data.
 */
package ru.evlarex.mvi.event

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
public fun BottomSheetHost(state: BottomSheetHostState, modifier: Modifier = Modifier) {
  val bottomSheetData = state.currentBottomSheetData
  AnimatedVisibility(visible = bottomSheetData != null, modifier = modifier) {
    // Keyed on the data so each new sheet gets a scope that dismisses that sheet.
    val scope = remember(bottomSheetData) {
      ViewEventHostScope { bottomSheetData?.dismiss() }
    }

    bottomSheetData?.component?.Content(scope)
  }
}

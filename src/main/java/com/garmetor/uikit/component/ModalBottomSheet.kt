/*
 * Wraps the Material 3 modal bottom sheet with app defaults. The sheet always opens fully
 * expanded, keeps a gap below the status bar or display cutout, rounds its top corners and uses
 * the theme surface color. Its content is padded only for the bottom navigation bar.
 * BottomSheetHandle supplies the default drag handle, which is shown unless showDragHandle is
 * false.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.layout.WindowInsetsSides

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    showDragHandle: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // The union takes the larger of the status bar and cutout insets on each side, so the top gap
    // clears both, and the extra 10 dp keeps the sheet's rounded edge off the system bar.
    val systemTopPadding = WindowInsets.statusBars
        .union(WindowInsets.displayCutout)
        .asPaddingValues()
        .calculateTopPadding()
    val topPadding = systemTopPadding + 10.dp
    // Skipping the partially expanded state makes the sheet move straight between hidden and full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.padding(top = topPadding),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = AppTheme.colors.surfaceBackground,
        dragHandle = if (showDragHandle) {
            { BottomSheetHandle() }
        } else {
            null
        },
        contentWindowInsets = {
            WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
        },
        content = content
    )
}

/** The grab handle at the top of a bottom sheet, for sheets that draw their own top. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetHandle(modifier: Modifier = Modifier) = BottomSheetDefaults.DragHandle(modifier = modifier)

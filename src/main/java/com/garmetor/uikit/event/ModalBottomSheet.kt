/*
 * Bottom-sheet view event drawn with the kit's modal sheet; the host calls Content with its scope,
 * which handles dismissal and is passed on to the caller's content lambda.
 */
package com.garmetor.uikit.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmetor.uikit.component.ModalBottomSheet as UiKitModalBottomSheet

import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

@Immutable
data class ModalBottomSheet(
    val showHandle: Boolean = true,
    val content: @Composable ViewEventHostScope.() -> Unit,
) : ViewEvent.BottomSheet {
    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        UiKitModalBottomSheet(
            onDismissRequest = hostScope::dismissEventPresentation,
            showDragHandle = showHandle,
        ) {
            Column(
                modifier = Modifier.navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                content(hostScope)
            }
        }
    }
}

/*
 * Renders a full-screen error page, shown as view-event content, for when trading is unavailable
 * on a read-only account. It has a top bar with a back action above the shared error message. The
 * system back press and the bar's back button both call the host scope's dismissEventPresentation,
 * so either one closes the presentation.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.ErrorMessage
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

internal class ReadOnlyAccountErrorContent : ViewEvent.Content {

    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        // Sends the system back press to the same dismissal as the top bar's back action.
        OnBackPressedHandler(hostScope::dismissEventPresentation)
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                navigationIcon = { TopAppBar.BackAction(onClick = hostScope::dismissEventPresentation) }
            )
            // The title, description, support action and illustration come from
            // readOnlyAccountErrorMessage, declared in this package.
            ErrorMessage(readOnlyAccountErrorMessage)
        }
    }
}

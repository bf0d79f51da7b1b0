/*
 * Renders the instruments screen as a full-size column padded for the navigation bar, holding a
 * top app bar with a back action, a 16 dp gap, then an instruments card. The card is fed the
 * state's current tab and instrument list. It gets the intents for opening an instrument and
 * switching tabs, so this screen only reads state and forwards events.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer

@Composable
fun renderScreen(
    state: ViewState,
    intents: ViewIntents,
) {
    // System back and the top bar's back action get the same navigateBack intent, so both are
    // handled alike.
    OnBackPressedHandler(intents.navigateBack)
    BottomBarStateRestoreEffect(false)
    Column(
        Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        TopAppBar(navigationIcon = { renderBackAction(intents) })
        VSpacer(16.dp)
        // Arguments are positional, so their order must match InstrumentsCard's parameters.
        InstrumentsCard(
            state.currentInstrumentsTab,
            state.instruments,
            intents.openInstrument,
            intents.selectInstrumentsTab,
            Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun renderBackAction(intents: ViewIntents) =
    TopAppBar.BackAction(intents.navigateBack)

// Spacer item used inside the instruments list
@Composable
internal fun renderEmptyItem(innerScope: LazyItemScope) {
    // Draws only a 16 dp gap, the same height as renderListItem's and the one under the top bar.
    VSpacer(16.dp)
}

// Spacer item used inside the instruments list
@Composable
internal fun renderListItem(innerScope: LazyItemScope) {
    VSpacer(16.dp)
}

/*
 * Shows every button variant in one centered column for visual checking. A single remembered
 * loading flag drives it: each click flips the flag, and recomposition feeds the new enabled value
 * back into the buttons. Each button's content lambda passes its ButtonScope to a private helper.
 * Most helpers read the button's current size from that scope to build a label.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.theme.AppTheme

// Every button toggles the shared flag; all but the last are enabled only while it is off.
@Composable
public fun renderButtonShowcase() {
    // Background comes before padding, so the surface colour also fills the 16dp inset.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surfaceBackground)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // remember keeps the flag across recompositions; without it every recomposition would
        // reset it to false.
        var isLoading by remember { mutableStateOf(false) }
        // Derived on each recomposition, so one toggle updates the first seven buttons together.
        val enabled = !isLoading

        // After any of these is clicked, the flag becomes true and all seven are disabled, so only
        // the last button can flip it back.
        PrimaryButton(onClick = { isLoading = !isLoading }, enabled = enabled, content = @Composable { renderPrimaryContent(this) })
        PositiveButton(onClick = { isLoading = !isLoading }, enabled = enabled, content = @Composable { renderPositiveContent(this) })
        NegativeButton(onClick = { isLoading = !isLoading }, enabled = enabled, content = @Composable { renderNegativeContent(this) })
        SecondaryButton(onClick = { isLoading = !isLoading }, enabled = enabled, content = @Composable { renderSecondaryContent(this) })
        TextButton(onClick = { isLoading = !isLoading }, enabled = enabled, content = @Composable { renderGhostIconContent(this) })
        TextButton(onClick = { isLoading = !isLoading }, enabled = enabled, content = @Composable { renderGhostContent(this) })
        SecondaryButton(onClick = { isLoading = !isLoading }, enabled = enabled, content = @Composable { renderIconContent(this) })
        VSpacer(16.dp)
        // No enabled argument is passed, so this button does not follow the flag and always stays
        // able to toggle it.
        PrimaryButton(onClick = { isLoading = !isLoading }, content = @Composable { renderLoadingContent(this) })
    }
}

/**
 * The helpers take the scope as a parameter and enter it with with(s), so buttonState resolves on
 * that scope.
 */
@Composable
private fun renderPrimaryContent(s: ButtonScope) {
    with(s) {
        // The label reads buttonState on each composition, so it follows the size the button
        // currently reports.
        Text("${buttonState.value.size.name} Primary")
    }
}

@Composable
private fun renderPositiveContent(s: ButtonScope) {
    with(s) {
        Text("${buttonState.value.size.name} Positive")
    }
}

@Composable
private fun renderNegativeContent(s: ButtonScope) {
    with(s) {
        Text("${buttonState.value.size.name} Negative")
    }
}

@Composable
private fun renderSecondaryContent(s: ButtonScope) {
    with(s) {
        TextWithIcon(
            text = "${buttonState.value.size.name} Secondary",
            icon = com.garmetor.uikit.R.drawable.ic_placeholder_24,
        )
    }
}

@Composable
private fun renderGhostContent(s: ButtonScope) {
    with(s) {
        Text(
            text = "${buttonState.value.size.name} Ghost",
        )
    }
}

@Composable
private fun renderGhostIconContent(s: ButtonScope) {
    with(s) {
        TextWithIcon(
            text = "${buttonState.value.size.name} Ghost",
            icon = com.garmetor.uikit.R.drawable.ic_placeholder_24,
        )
    }
}

@Composable
private fun renderLoadingContent(s: ButtonScope) {
    with(s) {
        Text(
            text = "Set loading",
        )
    }
}

/**
 * Only the icon is drawn here, with no label.
 */
@Composable
private fun renderIconContent(s: ButtonScope) {
    with(s) {
        Icon(
            icon = com.garmetor.uikit.R.drawable.ic_placeholder_24,
        )
    }
}

/*
 * Stacks a top and a bottom content slot vertically and overlays a divider centered on the seam
 * between them, using subcomposition so each slot is measured separately. The top content receives
 * 20dp/24dp vertical padding, and the bottom content 24dp/20dp. The divider slot wraps the
 * caller's divider in a surface-colored line and circular badge.
 */
package com.garmetor.common.feature.finances.ui.component.method

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastMaxBy
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun AccountSelectorDecorator(
    topContent: @Composable (PaddingValues) -> Unit,
    bottomContent: @Composable (PaddingValues) -> Unit,
    divider: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each slot is subcomposed under its own enum key and measured with the parent's unchanged
    // constraints, so no slot's size depends on another.
    SubcomposeLayout(modifier) { constraints ->

        val topPlaceables = subcompose(AccountSelectorDecoratorSlot.TopContent) {
            topContent(PaddingValues(top = 20.dp, bottom = 24.dp))
        }.map { it.measure(constraints) }

        val bottomPlaceables = subcompose(AccountSelectorDecoratorSlot.BottomContent) {
            bottomContent(PaddingValues(top = 24.dp, bottom = 20.dp))
        }.map { it.measure(constraints) }

        val dividerPlaceables = subcompose(AccountSelectorDecoratorSlot.Divider) {
            AccountsDivider(divider)
        }.map { it.measure(constraints) }

        // An empty slot yields 0 here, so a missing top slot places the bottom content at y 0.
        val topHeight = topPlaceables.fastMaxBy { it.height }?.height ?: 0
        val bottomHeight = bottomPlaceables.fastMaxBy { it.height }?.height ?: 0
        val dividerHeight = dividerPlaceables.fastMaxBy { it.height }?.height ?: 0

        val width = constraints.maxWidth
        // The divider is left out of the total height because it overlaps the seam rather than
        // taking space: top 100 plus bottom 80 gives 180.
        val height = topHeight + bottomHeight

        // The divider is placed last, so it draws above both slots. With topHeight 100 and
        // dividerHeight 16, it sits at y 92 and spans 92 to 108.
        layout(width, height) {

            topPlaceables.forEach { it.place(0, 0) }

            bottomPlaceables.forEach { it.place(0, topHeight) }

            // The divider is centered on the boundary between top and bottom content
            dividerPlaceables.forEach { it.place(0, topHeight - (dividerHeight / 2)) }
        }
    }
}

@Composable
private fun AccountsDivider(divider: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        RoundedHorizontalDivider(
            color = AppTheme.colors.surfaceBackground,
            modifier = Modifier.align(Alignment.Center)
        )
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .background(AppTheme.colors.surfaceBackground, CircleShape)
                .padding(4.dp)
        ) {
            divider()
        }
    }
}

/**
 * These keys keep each slot's subcomposition distinct across remeasures.
 */
private enum class AccountSelectorDecoratorSlot { TopContent, BottomContent, Divider }

/*
 * Keeps two composable lambdas for the previous-ranking list screen as values in singleton
 * objects, so each call site reuses one lambda instance instead of creating a new one. The first
 * draws the loading placeholder. The second draws a rounded divider as lazy-list item content.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.ShimmerSpacer

internal object ComposableSingletons {

    internal object PreviousRankingListScreenKt {

        // Loading placeholder: a column of six shimmering cards
        internal val lambda_1: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .wrapContentHeight(align = Alignment.Top, unbounded = true)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                repeat(6) {
                    val modifier = Modifier.fillMaxWidth()
                    ShimmerSpacer(
                        width = Dp.Unspecified,
                        height = 164.dp,
                        modifier = modifier
                    )
                }
            }
        }

        internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
            RoundedHorizontalDivider()
        }
    }
}

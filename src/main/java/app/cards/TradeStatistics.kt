/*
 * Holds two composable slots, one rendering a title and one a value.
 */
package app.cards

import androidx.compose.runtime.Composable

data class TradeStatistics(
    val title: @Composable () -> Unit,
    val value: @Composable () -> Unit,
)

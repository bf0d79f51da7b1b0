/*
 * Renders a transaction history screen in one of three forms: a centered empty message, shimmer
 * placeholders while loading, or a paged list of transaction groups. In the ready form, each group
 * shows a pinned title header followed by its rows. ListItemContainer rounds only the outer
 * corners of the first and last rows, so each group reads as a single card. A bottom watcher
 * shares the list's scroll state and is given the exact lazy item count, so that reaching the end
 * calls onLoadNextPage. A footer below the list shows the next-page loading state.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.transaction.history.entity.TransactionsGroup
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme

/**
 * Fills all the space it is given and centers the message; the horizontal padding keeps long
 * translated text away from the edges.
 */
@Composable
fun TransactionsEmptyState(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.transactionHistory_empty),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2
        )
    }
}

/**
 * Emits three shimmer boxes, each 260dp tall, with no wrapping column, so how they are arranged
 * depends on the caller's layout.
 */
@Composable
fun TransactionsLoadingState() {
    repeat(3) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(260.dp)
                .shimmer(true)
        )
    }
}

@Composable
fun TransactionsReadyState(
    groups: List<TransactionsGroup>,
    walletIds: List<Wallet.Id>,
    onLoadNextPage: () -> Unit,
    onTransactionClick: (Transaction) -> Unit,
    nextPageState: NextPageLoadingState,
    modifier: Modifier = Modifier
) {
    // The same state object goes to both the watcher and the LazyColumn, so the watcher measures
    // the real scroll position.
    val listState = rememberLazyListState()
    // With no groups no bottom watcher is attached. itemsCount counts the lazy items actually
    // emitted: a header and rows per group, a gap between groups, and three trailing items.
    if (groups.isNotEmpty()) {
        // For example, groups of 2 and 3 items give (3 + 4) + 1 + 3 = 11, which matches the items
        // emitted below.
        ListBottomWatcher(
            state = listState,
            itemsCount = groups.sumOf { it.items.size + 1 } + (groups.size - 1) + 3,
            onBottomReach = onLoadNextPage
        )
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(16.dp)
    ) {
        groups.forEachIndexed { groupIndex, group ->
            if (groupIndex > 0) {
                // The gap goes only before groups after the first, so n groups give n - 1 spacers,
                // as the item count assumes.
                item { Spacer(modifier = Modifier.height(24.dp)) }
            }
            // Lazy keys must be unique, so group titles must differ. The opaque background stops
            // rows from showing through the header while it is pinned.
            stickyHeader(key = "group_${group.title}") {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surfaceBackground)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    text = group.title,
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.subhead2
                )
            }
            group.items.forEachIndexed { itemIndex, transaction ->
                item(key = "item_${itemIndex}_${group.title}") {
                    // The top divider is skipped on the first row, so lines appear only between
                    // rows of the same card.
                    val itemModifier = Modifier
                        .fillMaxWidth()
                        .dividerTop(
                            color = AppTheme.colors.borderRegular,
                            enabled = itemIndex > 0
                        )
                    // A group with a single row is both first and last, so it gets all four
                    // corners rounded.
                    ListItemContainer(
                        isFirst = itemIndex == 0,
                        isLast = itemIndex == group.items.lastIndex,
                        modifier = itemModifier,
                        content = {
                            TransactionListItem(
                                modifier = Modifier.fillMaxWidth(),
                                transaction = transaction,
                                isUnverified = transaction.walletId in walletIds
                            )
                        },
                        onClick = { onTransactionClick(transaction) }
                    )
                }
            }
        }
        // This spacer, the loading footer and the final spacer are the three trailing items
        // counted for the watcher.
        item { Spacer(modifier = Modifier.height(24.dp)) }
        item { NextPageLoadingState(nextPageState, onLoadNextPage) }
        item { Spacer(modifier = Modifier.height(24.dp)) }
    }
}

@Composable
private fun ListItemContainer(
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // A middle row gets 0dp top and bottom, giving square corners. A first row gets 16dp at the
    // top only.
    val topShape = if (isFirst) cornerRadius else 0.dp
    val bottomShape = if (isLast) cornerRadius else 0.dp
    // Passing onClick makes the whole shaped surface a single clickable target.
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surfaceLayer1,
        shape = RoundedCornerShape(
            topStart = topShape,
            topEnd = topShape,
            bottomStart = bottomShape,
            bottomEnd = bottomShape
        ),
        onClick = onClick
    ) {
        content()
    }
}

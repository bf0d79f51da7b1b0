/*
 * Draws the linked-accounts screen as a top bar over a load-state wrapper that holds a scrolling
 * list of accounts, styled as one grouped card. Both the system back press and the close action
 * call intents.navigateBack. Each row compares its id with state.currentAccountId. The match goes
 * to AccountItem as its last argument, and the negated comparison goes to the surface modifier
 * alongside the click lambda, which calls intents.chooseAccount with that id.
 */
package com.garmetor.common.feature.profile.ui.screen.linkedaccounts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.screen.linkedaccounts.component.AccountItem
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun LinkedAccountsScreenContent(state: ViewState, intents: ViewIntents) {
    // The system back press shares the close action's intent, so both leave the screen the same
    // way.
    OnBackPressedHandler(onBack = intents.navigateBack)
    Column(
        modifier = Modifier.fillMaxSize().navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = stringResource(R.string.linkedAccounts),
            actions = {
                TopAppBar.CloseAction(onClick = intents.navigateBack)
            }
        )

        LceContent(
            state = state.contentLoadState
        ) {
            // weight(1f) gives the list the height left in the Column below the top bar.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(16.dp)
            ) {
                when {
                    // With no accounts, no items are emitted.
                    state.accounts.isEmpty() -> {
                    }

                    else -> {
                        val accounts = state.accounts
                        val cornerShape = RoundedCornerShape(16.dp)
                        // Keys come from account ids, and LazyColumn requires keys to be unique,
                        // so two accounts with the same id would fail at runtime.
                        itemsIndexed(
                            items = accounts,
                            key = { _, account -> account.id }
                        ) { index, account ->
                            // Only the outer corners of the first and last items are rounded
                            val shape: Shape = remember(index, accounts.size) {
                                // Keyed on index and list size, so a row's shape is recomputed
                                // when it moves between first, middle and last. For example, with
                                // 3 accounts: index 0 keeps its top corners, index 1 is a plain
                                // rectangle, and index 2 keeps its bottom corners.
                                when (accounts.size) {
                                    // A single account is both first and last, so all four corners
                                    // stay rounded.
                                    1 -> cornerShape
                                    else -> when (index) {
                                        // The square bottom corners let the first row join the row
                                        // below it without a gap in the rounding.
                                        0 -> cornerShape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
                                        accounts.lastIndex -> cornerShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                                        else -> RectangleShape
                                    }
                                }
                            }
                            // A top border is drawn on every row but the first, so it acts as a
                            // divider between rows; alpha 0 hides it on the first row.
                            val borderAlpha = remember(index) { if (index != 0) 1f else 0f }
                            AccountItem(
                                account,
                                Modifier.fillParentMaxWidth()
                                    .surface(
                                        AppTheme.colors.surfaceLayer1,
                                        shape,
                                        state.currentAccountId != account.id
                                    ) { intents.chooseAccount(account.id) }
                                    .borderTop(
                                        1.dp,
                                        AppTheme.colors.borderRegular,
                                        borderAlpha,
                                        16.dp
                                    ),
                                state.currentAccountId == account.id
                            )
                        }
                    }
                }
            }
        }
    }
}

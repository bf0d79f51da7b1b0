/*
 * Shows the linked-accounts screen: a top bar with a close action, then a load-state area whose
 * ready content lists the accounts as one visually joined card. The system back press and the
 * close action both call intents.navigateBack. Tapping any account other than the current one
 * calls intents.chooseAccount with its id. The current account is shown as selected and its click
 * is disabled. All data comes from ViewState; the only values kept here are remembered shapes and
 * separator alphas.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.linkedaccounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.jaldalia.feature.profile.ui.screen.linkedaccounts.component.AccountItem
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
fun LinkedAccountsScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // Registering the same callback as the close action makes system back and the close button
    // behave the same.
    OnBackPressedHandler(onBack = intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarPaddings(),
    ) {
        TopAppBar(
            title = stringResource(R.string.linkedAccounts),
            bottomAppBarActions = {
                TopAppBar.CloseAction(onClick = intents.navigateBack)
            },
        )

        // Only the ready slot is supplied, so the account list is built only through that branch
        // of contentLoadState.
        LceContent(
            state = state.contentLoadState,
            ready = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(16.dp),
                ) {
                    // An empty account list adds no items, leaving only the list's 16dp padding.
                    if (state.accounts.isNotEmpty()) {
                        val baseShape = RoundedCornerShape(16.dp)
                        // Keys come from id.value so items keep their identity when the list
                        // changes. LazyColumn requires these keys to be unique across the list.
                        items(
                            count = state.accounts.size,
                            key = { i -> state.accounts[i].id.value },
                            contentType = { null },
                        ) { index ->
                            val item = state.accounts[index]
                            // Used as a remember key so that shapes are recomputed when accounts
                            // are added or removed, since an item's first/middle/last role depends
                            // on the size.
                            val listSize: Int = state.accounts.size

                            // Only the outer corners of the whole group are rounded
                            val shape: Shape = remember(index, listSize) {
                                // Order matters: the single-item case must be checked before index
                                // 0, or a lone item would lose its bottom rounding. With 3
                                // accounts, index 0 is rounded on top, index 1 is a plain
                                // rectangle, and index 2 is rounded on the bottom.
                                when {
                                    listSize == 1 -> baseShape
                                    index == 0 -> baseShape.copy(
                                        bottomEnd = CornerSize(0),
                                        bottomStart = CornerSize(0),
                                    )

                                    index == state.accounts.lastIndex -> baseShape.copy(
                                        topStart = CornerSize(0),
                                        topEnd = CornerSize(0),
                                    )

                                    else -> RectangleShape
                                }
                            }

                            // isSelected and enabled are opposites, so the current account is
                            // highlighted but ignores taps and cannot be chosen again.
                            AccountItem(
                                item = item,
                                isSelected = state.currentAccountId == item.id,
                                modifier = Modifier
                                    .fillParentMaxWidth()
                                    .surface(
                                        color = AppTheme.colors.surfaceLayer1,
                                        shape = shape,
                                        enabled = state.currentAccountId != item.id,
                                        onClick = { intents.chooseAccount(item.id) },
                                    )
                                    .borderTop(
                                        strokeWidth = 1.dp,
                                        color = AppTheme.colors.border,
                                        // No separator above the first item
                                        alpha = remember(index) { if (index != 0) 1f else 0f },
                                        horizontalPadding = 16.dp,
                                    ),
                            )
                        }
                    }
                }
            },
        )
    }
}

/*
 * Renders the accounts screen inside a flow-based navigation and builds its list rows.
 * AccountsScreen looks up its view model, lets MviScreen draw accountsScreenContent from the
 * model's state and intents, and forwards the model's screen events to the flow engine. The
 * LazyListScope extensions add either an empty placeholder or one row per account, plus a
 * visibility toggle followed by the hidden accounts. Each row pairs its own account with the
 * chosen interaction before calling performAction.
 */
package com.garmetor.jaldalia.feature.account.ui.accounts

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.component.AccountItem
import com.garmetor.jaldalia.feature.account.ui.component.ToggleAccountsVisibility
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
fun AccountsScreen(
    // Resolved from the view model store under the current flow's key
    model: AccountsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on store, so the lookup runs once per store instance and the same model is
        // reused across recompositions.
        remember(store) {
            // The as cast throws ClassCastException if the store returns an object of another
            // type.
            store.get(flowKey, AccountsViewModel::class, false) as AccountsViewModel
        }
    }
): AccountsResult? {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents -> accountsScreenContent(state, intents) }
    // Collection restarts only when model changes, and collectLatest cancels handling of an
    // earlier event if a newer one arrives while it is still running.
    LaunchedEffect(model) {
        model
            .screenEvents
            .collectLatest {
                // Used as a statement, so events that are neither NavigateBack nor ScreenResult
                // are ignored.
                when (it) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(it)
                }
            }
    }
    // The result is always null here because results reach the flow through engine.accept.
    return null
}

/**
 * Centred placeholder with a title, a subtitle and a button that calls onResetFilterClick.
 */
@Composable
fun EmptyAccounts(
    onResetFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(com.garmetor.core.translations.R.string.noAccounts_title),
            modifier = Modifier,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.headline5,
        )
        Text(
            text = stringResource(com.garmetor.core.translations.R.string.noAccounts_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2,
        )
        // Column spacing also applies around the spacer, so the gap between subtitle and button is
        // 12 + 24 + 12 = 48dp.
        VSpacer(24.dp)
        SecondaryButton(
            onClick = onResetFilterClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(com.garmetor.core.translations.R.string.noAccounts_reset))
        }
    }
}

internal fun LazyListScope.accounts(
    list: List<Account>,
    showEmptyState: Boolean,
    performAction: (Pair<Account, Account.Interaction>) -> Unit,
    setPrimary: (Account) -> Unit,
    onResetFilterClick: () -> Unit,
) {
    // When the caller asks for the empty state, list is not read at all.
    if (showEmptyState) {
        item {
            // fillParentMaxSize stretches the placeholder to the list viewport, so the Column's
            // vertical centring covers the visible area.
            EmptyAccounts(
                onResetFilterClick,
                Modifier
                    .fillParentMaxSize()
                    .animateItem(),
            )
        }
    } else {
        // Compose needs item keys to be unique across the whole LazyList, so this depends on
        // distinct id hashes among every item added to the same list.
        items(
            list,
            key = { it.id.hashCode() },
        ) { item ->
            AccountItem(
                item,
                { action -> performAction(item to action) },
                { setPrimary(item) },
                Modifier
                    .animateItem(),
            )
        }
    }
}

internal fun LazyListScope.hiddenAccounts(
    list: List<Account>,
    showHidden: Boolean,
    performAction: (Pair<Account, Account.Interaction>) -> Unit,
    setPrimary: (Account) -> Unit,
    onToggleHiddenClick: () -> Unit,
) {
    item {
        ToggleAccountsVisibility(showHidden, onToggleHiddenClick)
    }
    // The toggle is always shown; the hidden accounts are listed under it only while showHidden
    // is set.
    val hiddenList = if (showHidden) list.filter { it.isHidden } else emptyList()
    // Non-hidden accounts in list never appear here. When showHidden is false, the empty list adds
    // no rows, and animateItem lets rows animate as the toggle flips.
    items(
        hiddenList,
        key = { it.id.hashCode() },
    ) { item ->
        AccountItem(
            item,
            { action -> performAction(item to action) },
            { setPrimary(item) },
            Modifier
                .animateItem(),
        )
    }
}

/*
 * Builds a scrolling withdrawal picker from the user's wallets, the popular methods and the
 * catalogue of method types. WithdrawalMethodsList fills one LazyColumn section by section, each
 * framed by a title item and a spacer item from the private helpers here, with rows from
 * withdrawalMethodsItems and withdrawalMethodTypeItems. Wallet and popular rows report to
 * selectMethod, type rows to selectMethodType.
 */
package com.garmetor.common.feature.finances.ui.component.withdrawal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R

/**
 * Draws the 24 dp gap that closes the wallets section; renderMethodOption and renderMethodGroup
 * draw the same gap for the other two sections.
 */
@Composable
private fun LazyItemScope.renderMethodOptionFirst(
) {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LazyItemScope.renderMethodOption(
) {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LazyItemScope.renderPopularTitle() {
    Title(
        stringResource(R.string.popular),
    )
}

@Composable
private fun LazyItemScope.renderWalletsTitle() {
    Title(
        stringResource(R.string.myWallets),
    )
}

@Composable
private fun LazyItemScope.renderMethodGroup(
) {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LazyItemScope.renderSelectMethodTitle() {
    Title(
        stringResource(id = R.string.selectFinancialMethod_withdrawal_group_all_title)
    )
}

/**
 * Sections in this order: the user's wallets, the popular methods, then all method types. A
 * section is shown only when its list is not empty.
 */
@Composable
fun WithdrawalMethodsList(
    list: List<Withdrawal>,
    methods: WithdrawalMethods,
    state: LazyListState,
    selectMethod: (Withdrawal) -> Unit,
    selectMethodType: (WithdrawalMethods.Type) -> Unit,
    modifier: Modifier = Modifier,
) = LazyColumn(modifier = modifier.fillMaxWidth(), state = state, contentPadding = PaddingValues(16.dp)) {
    if (list.isNotEmpty()) {
        // These keys are fixed strings, so they must stay distinct from the keys the row builders
        // give their items, or LazyColumn rejects the duplicate.
        item(key = "wallets_title") { renderWalletsTitle() }
        withdrawalMethodsItems(list, selectMethod)
        item(key = "wallets_gap") { renderMethodOptionFirst() }
    }
    if (methods.favourite.isNotEmpty()) {
        item(key = "popular_title") { renderPopularTitle() }
        // Popular methods reuse the wallet row builder and callback, so a tap here also reports a
        // Withdrawal through selectMethod.
        withdrawalMethodsItems(methods.favourite, selectMethod)
        item(key = "popular_gap") { renderMethodOption() }
    }
    if (methods.allTypes.isNotEmpty()) {
        item(key = "all_types_title") { renderSelectMethodTitle() }
        // Type rows report a WithdrawalMethods.Type rather than a Withdrawal, so they use a
        // separate builder and selectMethodType.
        withdrawalMethodTypeItems(methods.allTypes, selectMethodType)
        item(key = "all_types_gap") { renderMethodGroup() }
    }
}

/**
 * With the list's 16 dp content padding plus this 16 dp horizontal padding, the heading text sits
 * 32 dp from each side.
 */
@Composable
private fun Title(text: String, modifier: Modifier = Modifier) = Text(
    text = text,
    modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead2,
)

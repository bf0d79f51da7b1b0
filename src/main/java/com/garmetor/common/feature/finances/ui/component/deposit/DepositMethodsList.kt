/*
 * Builds a deposit-method picker as one scrolling column with up to three sections in fixed order:
 * saved deposits, favourite methods, then all method types. Each section is a keyed header plus
 * its rows, followed by a divider. Saved and favourite rows pass a Deposit to onDepositClick,
 * while type rows pass a DepositMethods.Type to onTypeClick.
 */
package com.garmetor.common.feature.finances.ui.component.deposit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.uikit.theme.AppTheme

/**
 * The caller supplies the LazyListState, so it keeps the scroll position across recompositions of
 * this list.
 */
@Composable fun DepositMethodsList(list: List<Deposit>, methods: DepositMethods, state: LazyListState, onDepositClick: (Deposit) -> Unit, onTypeClick: (DepositMethods.Type) -> Unit, modifier: Modifier = Modifier)
 = LazyColumn(modifier = modifier.fillMaxWidth(), state = state, contentPadding = PaddingValues(16.dp)) { buildDepositMethodsSections(list, onDepositClick, methods, onTypeClick) }

/**
 * A section is added only when its source list is non-empty, so an empty source adds no header and
 * no divider. If all three are empty, the column shows nothing but its padding. The last shown
 * section still gets a trailing divider.
 */
private fun LazyListScope.buildDepositMethodsSections(list: List<Deposit>, onDepositClick: (Deposit) -> Unit, methods: DepositMethods, onTypeClick: (DepositMethods.Type) -> Unit) {
    if (list.isNotEmpty()) {
        savedMethods(list, onDepositClick)
        item { HorizontalDivider(modifier = Modifier.padding(vertical = 2.dp)) } }
    if (methods.favourite.isNotEmpty()) {
        favouriteMethods(methods.favourite, onDepositClick)
        item { HorizontalDivider(modifier = Modifier.padding(vertical = 2.dp)) } }
    if (methods.allTypes.isNotEmpty()) {
        allDepositMethods(methods.allTypes, onTypeClick)
        item { HorizontalDivider(modifier = Modifier.padding(vertical = 2.dp)) } }
}
/**
 * Section header that fills the width and uses the theme's secondary content colour and subhead2
 * style.
 */
@Composable internal fun Title(text: String, modifier: Modifier = Modifier)
 = Text(text = text, modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), color = AppTheme.colors.contentSecondary, style = AppTheme.typography.subhead2)
private fun LazyListScope.allDepositMethods(types: List<DepositMethods.Type>, onClick: (DepositMethods.Type) -> Unit) {
    // The header keys must be unique within the column, because LazyColumn rejects duplicate item
    // keys.
    item(key = "all_deposit_methods_title", content = ComposableSingletonsDepositMethodsListKt.`lambda$609568326`)
    depositMethodTypeItems(types, onClick) }
private fun LazyListScope.favouriteMethods(methods: List<Deposit>, onClick: (Deposit) -> Unit) {
    item(key = "favourite_methods_title", content = ComposableSingletonsDepositMethodsListKt.`lambda$-2142466452`)
    depositMethodsItems(methods, onClick) }
/**
 * Saved and favourite sections render their rows the same way through depositMethodsItems. They
 * differ only in their header and item key.
 */
private fun LazyListScope.savedMethods(methods: List<Deposit>, onClick: (Deposit) -> Unit) {
    item(key = "saved_methods_title", content = ComposableSingletonsDepositMethodsListKt.`lambda$571487182`)
    depositMethodsItems(methods, onClick) }

/*
 * Shows a full-screen currency picker for the transaction history filter: a top bar with a close
 * action above a lazy list built from CurrencySelectorState. CurrencySelector sets up the column
 * and the bar, then hands the LazyColumn's scope to buildCurrencyList. That function adds a
 * leading spacer and one keyed row per currency. Each row takes its corner rounding and divider
 * from its position in the list, and its checkmark from comparing its key with
 * state.selectedCurrency. Tapping a row passes that currency's key to onSelect; nothing here
 * changes the state itself.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.domain.entity.TransactionsFilterForm
import com.garmetor.common.feature.finances.ui.transaction.history.filter.entity.CurrencySelectorState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
fun CurrencySelector(state: CurrencySelectorState, onSelect: (String) -> Unit, onClose: () -> Unit, modifier: Modifier = Modifier)
{
    Column(
        modifier = modifier.background(AppTheme.colors.surfaceBackground)
    ) {
        TopAppBar(
            title = stringResource(R.string.currency),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = { closeActionContent(onClose) }
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
        ) {
            // buildCurrencyList takes the list scope as a plain parameter rather than as a
            // receiver, so the content lambda passes this.
            buildCurrencyList(state, onSelect, this)
        }
    }
}

@Composable
private fun closeActionContent(onClose: () -> Unit)
{
    TopAppBar.CloseAction(onClose)
}

/**
 * Forwards the key rather than the label, so the caller gets the same identifier that rows compare
 * against selectedCurrency.
 */
private fun selectCurrency(onSelect: (String) -> Unit, value: TransactionsFilterForm.Value)
{
    onSelect(value.key)
}

private fun buildCurrencyList(
    state: CurrencySelectorState,
    onSelect: (String) -> Unit,
    scope: LazyListScope
) {
    // The spacer is its own unkeyed item, so index 0 in the loop below is still the first
    // currency. An empty currency list leaves only this spacer.
    scope.item {
        Spacer(Modifier.height(16.dp))
    }

    state.currencies.forEachIndexed { index, value ->
        scope.item(key = value.key) {
            // With three currencies, index 0 gets isFirst and hasNext, index 1 gets only hasNext,
            // and index 2 gets isLast with no divider. A single currency is both first and last,
            // so all four corners round and no divider shows.
            CurrencySelectorItem(
                label = value.label,
                selected = value.key == state.selectedCurrency,
                isFirst = index == 0,
                isLast = index == state.currencies.lastIndex,
                hasNext = index < state.currencies.lastIndex,
                onClick = { selectCurrency(onSelect, value) }
            )
        }
    }
}

@Composable
private fun CurrencySelectorItem(
    label: String,
    selected: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
    hasNext: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .surface(
                AppTheme.colors.surfaceLayer1,
                // Only the first and the last item of the list get rounded corners
                RoundedCornerShape(
                    topStart = if (isFirst) 16.dp else 0.dp,
                    topEnd = if (isFirst) 16.dp else 0.dp,
                    bottomEnd = if (isLast) 16.dp else 0.dp,
                    bottomStart = if (isLast) 16.dp else 0.dp
                )
            )
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The weight lets the label fill the remaining width, which keeps the checkmark at the
            // row's end.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
            // Only a row whose key equals selectedCurrency shows the checkmark; if no key matches,
            // no row shows it.
            if (selected) {
                Icon(
                    painter = painterResource(com.garmetor.uikit.R.drawable.ic_checkmark_24),
                    contentDescription = "icon selected",
                    tint = AppTheme.colors.contentAccent
                )
            }
        }
        if (hasNext) {
            // The start inset matches the row's 16dp horizontal padding, so the divider lines up
            // with the label text.
            HorizontalDivider(Modifier.padding(start = 16.dp))
        }
    }
}

/*
 * Draws the transaction-history filter screen from a ViewState and sends every user action out
 * through ViewIntents callbacks. filterScreenContent wraps the body in load-state handling and
 * lays the currency selector over it whenever that selector has state. filterContentBody stacks
 * the top bar, the currency, status, type and period blocks, the apply button and a transaction
 * count. The count is kept in a remembered Ref, so the label can animate out while still showing
 * its last number.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import com.garmetor.common.feature.finances.ui.transaction.history.filter.component.CurrencySelector
import com.garmetor.core.translations.R.plurals as CorePlurals
import com.garmetor.core.translations.R.string as CoreStrings
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.R.drawable as UiKitDrawables
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.Text as ButtonText
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun filterScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // The system back press calls navigateBack, the same callback used by the close icon and
    // handed to the currency selector.
    OnBackPressedHandler(intents.navigateBack)
    BottomBarStateRestoreEffect(false)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
    ) {
        // The filter body is composed only inside LceContent, which picks what to draw from
        // contentLoadState.
        LceContent(state.contentLoadState) {
            filterContentBody(state, intents)
        }

        // The selector is declared after LceContent in the same Box and fills it, so it is drawn
        // on top of the body.
        if (state.currencySelectorState != null) {
            CurrencySelector(
                state.currencySelectorState,
                intents.selectCurrency,
                intents.navigateBack,
                Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
private fun filterContentBody(
    state: ViewState,
    intents: ViewIntents
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            modifier = Modifier.padding(end = 16.dp),
            navigationIcon = { closeAction(intents) },
            title = stringResource(CoreStrings.filter),
            actions = { resetAction(state, intents) }
        )
        // Without a filter, none of the blocks is drawn, but the top bar, apply button and count
        // label still appear.
        if (state.filter != null) {
            // weight(1f) gives this scrolling column all the height the siblings leave, which
            // keeps the apply button and count below it at the bottom of the screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // CurrencyBlock takes the form value before the filter value, the reverse of the
                // Status and Type blocks; orEmpty stands in an empty value while form is null.
                CurrencyBlock(
                    state.form?.currency.orEmpty(),
                    state.filter.currency,
                    intents.showCurrencySelector,
                    intents.selectAllCurrency
                )

                VSpacer(24.dp)

                StatusBlock(
                    state.filter.status,
                    state.form?.status.orEmpty(),
                    intents.selectStatus
                )

                VSpacer(24.dp)

                TransactionTypeBlock(
                    state.filter.transactionType,
                    state.form?.transactionType.orEmpty(),
                    intents.selectType
                )

                VSpacer(24.dp)

                // The lambda turns the block's nullable period into one of two intents.
                PeriodBlock(
                    state.filter.period,
                    { onPeriodSelected(intents, it) },
                    intents.selectCustomPeriod
                )

                VSpacer(24.dp)
            }

        }

        PrimaryButton(
            onClick = intents.applyFilter,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            content = { applyText() }
        )

        // чтобы при очистке фильтра не исчезал лейбл и не схлопывался экран во время анимации
        val count = remember { Ref<Int>() }
        // The elvis keeps the previous value when the count goes null: with 5 followed by null,
        // the Ref stays 5, so the fading label still reads 5 and keeps its height. Writing to a
        // Ref does not by itself trigger recomposition.
        count.value = state.count ?: count.value

        // Visibility follows the live state.count, not the Ref, so clearing the count starts the
        // exit animation.
        AnimatedVisibility(
            visible = state.count != null
        ) {
            countLabel(count)
        }
    }
}

@Composable
private fun closeAction(intents: ViewIntents) {
    TopAppBar.CloseAction(
        onClick = intents.navigateBack,
        modifier = Modifier.padding(start = 6.dp)
    )
}

@Composable
private fun resetAction(
    state: ViewState,
    intents: ViewIntents
) {
    // The reset button appears only once the filter differs, as reported by filterChanged.
    if (state.filterChanged) {
        TextButton(
            onClick = intents.reset,
            content = { resetText() }
        )
    }

}

// A null period stands for "all periods".
private fun onPeriodSelected(intents: ViewIntents, period: TransactionsFilter.Period?) {
    if (period != null) {
        intents.selectPeriod(period)
    } else {
        intents.selectAllPeriods()
    }
}

@Composable
private fun countLabel(count: Ref<Int>) {
    // The Ref is null only until a first count arrives, and until then nothing is drawn.
    if (count.value != null) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VSpacer(8.dp)

            // The count is passed twice: first as the quantity that picks the plural form, then as
            // the format argument. The ?: 0 fallbacks only satisfy the non-null parameters.
            Text(
                modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
                text = pluralStringResource(
                    CorePlurals.transactionCount,
                    count.value ?: 0,
                    count.value ?: 0
                ),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary
            )

            VSpacer(8.dp)
        }
    }
}

@Composable
private fun ButtonScope.resetText() {
    Text(
        text = stringResource(CoreStrings.reset),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.subhead1
    )
}

@Composable
private fun ButtonScope.applyText() {
    ButtonText(stringResource(CoreStrings.apply))
}

/**
 * Internal, so it can be used outside this file. The null contentDescription leaves the icon
 * unlabelled for accessibility services.
 */
@Composable
internal fun clearIcon() {
    Icon(
        painter = painterResource(UiKitDrawables.ic_clear_button_24),
        tint = AppTheme.colors.contentQuaternary,
        contentDescription = null
    )
}

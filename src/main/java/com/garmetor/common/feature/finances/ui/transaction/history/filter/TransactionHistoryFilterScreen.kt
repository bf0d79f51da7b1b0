/*
 * Builds the transaction-history filter screen and the blocks it is assembled from: period,
 * transaction type, status and currency selectors. The entry point gets its view model from the
 * view-model store under the current flow key. It passes the model to MviScreen, which renders it
 * with filterScreenContent, and sends each screen event to an event handler bound to the flow
 * engine. The blocks hold no selection state: they draw the value passed in and report choices
 * only through callbacks, so the caller must pass the updated value back before a radio mark
 * moves. Rows are stacked ListItemContainers whose corner rounding and top divider depend on their
 * position, so each group reads as one rounded card.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter.Period
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilterForm
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.SelectorIcon
import com.garmetor.uikit.component.SelectorItem
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.datepicker.DatePickerDialog
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen

@Composable
fun TransactionHistoryFilterScreen(
    model: TransactionHistoryFilterViewModel = run {
        val viewModelStore = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The lookup is remembered per store instance only, so the model stays the same across
        // recompositions, and a flow key that changes while the store stays the same keeps the
        // first model.
        remember(viewModelStore) {
            // The store result is cast to the view-model type, so an entry of another type throws
            // ClassCastException here.
            viewModelStore.get(
                flowKey,
                TransactionHistoryFilterViewModel::class,
                false,
            ) as TransactionHistoryFilterViewModel
        }
    },
) {
    // Read during composition because a composition local cannot be read inside the LaunchedEffect
    // coroutine. The engine is not an effect key, so the collector keeps this instance until the
    // model changes.
    val flowEngine = LocalFlowEngine.current

    MviScreen(model, ::filterScreenContent)
    // Keyed on the model, so a new model restarts collection. A new event cancels the handling of
    // the previous one if it is still running.
    LaunchedEffect(model) {
        // A fresh handler is built for each event, each wrapping the same flowEngine.
        model.screenEvents.collectLatest { screenEvent ->
            TransactionHistoryFilterEventHandler(flowEngine)(screenEvent)
        }
    }
}

/**
 * A null period means all time. The fixed rows report their Period directly, but the custom row
 * calls onCustomClick and leaves creating the first Custom value to the caller. Once period is
 * Custom, the inline date fields edit its ends.
 */
@Composable
internal fun PeriodBlock(
    period: Period?,
    onPeriodSelected: (Period?) -> Unit,
    onCustomClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.displayPeriod),
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentSecondary,
        )
        VSpacer(8.dp)
        // The first row rounds its top corners and has its divider off because nothing sits above
        // it.
        ListItemContainer(
            isTop = true,
            isBottom = false,
            modifier = Modifier.fillMaxWidth().dividerTop(color = AppTheme.colors.borderRegular, enabled = false),
            content = {
                ListItem(
                    text = stringResource(R.string.allTime),
                    selected = period == null,
                )
            },
            onClick = {
                onPeriodSelected(null)
            },
        )
        ListItemContainer(
            isTop = false,
            isBottom = false,
            modifier = Modifier.fillMaxWidth().dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
            content = {
                ListItem(
                    text = stringResource(R.string.week),
                    selected = period == Period.Week,
                )
            },
            onClick = {
                onPeriodSelected(Period.Week)
            },
        )
        ListItemContainer(
            isTop = false,
            isBottom = false,
            modifier = Modifier.fillMaxWidth().dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
            content = {
                ListItem(
                    text = stringResource(R.string.month),
                    selected = period == Period.Month,
                )
            },
            onClick = {
                onPeriodSelected(Period.Month)
            },
        )
        ListItemContainer(
            isTop = false,
            isBottom = false,
            modifier = Modifier.fillMaxWidth().dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
            content = {
                ListItem(
                    text = stringResource(R.string.year),
                    selected = period == Period.Year,
                )
            },
            onClick = {
                onPeriodSelected(Period.Year)
            },
        )
        // The last row rounds its bottom corners. Its click goes to onCustomClick, not to
        // onPeriodSelected.
        ListItemContainer(
            isTop = false,
            isBottom = true,
            modifier = Modifier.fillMaxWidth().dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
            content = {
                Column {
                    ListItem(
                        text = stringResource(id = R.string.filterPeriod_item_custom_title),
                        selected = period is Period.Custom,
                    )

                    // The date fields animate in and out and are present only while the current
                    // period is Custom.
                    AnimatedVisibility(visible = period is Period.Custom) {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Picking a start keeps the current end: with Custom(S, E) selected,
                            // picking X reports Custom(X, E).
                            DateField(
                                modifier = Modifier.weight(1f),
                                date = (period as? Period.Custom)?.startDate,
                                onSelectDate = {
                                    onPeriodSelected(Period.Custom(it, (period as Period.Custom).endDate))
                                },
                            )
                            HSpacer(8.dp)
                            Text(
                                text = "\u2013",
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.body1,
                            )
                            HSpacer(8.dp)
                            // Picking an end keeps the current start: with Custom(S, E) selected,
                            // picking Y reports Custom(S, Y).
                            DateField(
                                modifier = Modifier.weight(1f),
                                date = (period as? Period.Custom)?.endDate,
                                onSelectDate = {
                                    onPeriodSelected(Period.Custom((period as Period.Custom).startDate, it))
                                },
                            )
                        }
                    }
                    // The spacer sits outside AnimatedVisibility, so the custom row keeps this
                    // bottom padding even while the fields are hidden.
                    VSpacer(16.dp)
                }
            },
            onClick = onCustomClick,
        )
    }
}

/**
 * A row is marked when its key equals key, so a null key marks none. Clicking reports value.key
 * even when that row is already selected.
 */
@Composable
internal fun TransactionTypeBlock(
    key: String?,
    values: List<TransactionsFilterForm.Value>,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.transactionType),
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentSecondary,
        )
        VSpacer(8.dp)
        // Position decides the shape. With three values, row 0 rounds its top and has no divider,
        // row 1 is square with a divider, and row 2 rounds its bottom with a divider. A single
        // value gets both flags and is rounded all round. An empty list leaves only the title.
        values.forEachIndexed { index, value ->
            ListItemContainer(
                isTop = index == 0,
                isBottom = index == values.lastIndex,
                modifier = Modifier.fillMaxWidth().dividerTop(color = AppTheme.colors.borderRegular, enabled = index > 0),
                content = {
                    ListItem(
                        text = value.label,
                        selected = key == value.key,
                    )
                },
                onClick = {
                    onSelected(value.key)
                },
            )
        }
    }
}

/**
 * Uses the same row layout and selection rules as TransactionTypeBlock; only the title differs.
 */
@Composable
internal fun StatusBlock(
    key: String?,
    values: List<TransactionsFilterForm.Value>,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.transactionStatus),
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentSecondary,
        )
        VSpacer(8.dp)
        values.forEachIndexed { index, value ->
            ListItemContainer(
                isTop = index == 0,
                isBottom = index == values.lastIndex,
                modifier = Modifier.fillMaxWidth().dividerTop(color = AppTheme.colors.borderRegular, enabled = index > 0),
                content = {
                    ListItem(
                        text = value.label,
                        selected = key == value.key,
                    )
                },
                onClick = {
                    onSelected(value.key)
                },
            )
        }
    }
}

/**
 * Shows the date, or empty text when null, and opens a DatePickerDialog on tap. Picks stay local
 * until OK is pressed, and only then reach onSelectDate.
 */
@Composable
private fun DateField(
    date: LocalDate?,
    onSelectDate: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on date, so when the parent passes a new date, for example after a confirm, the state
    // is recreated closed.
    var expanded by remember(date) { mutableStateOf(false) }

    // Declared as a local function so the dialog's dismiss and confirm paths can refer to it. The
    // clickable below flips the same state inline.
    fun toggleDialog() {
        expanded = !expanded
    }

    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = AppTheme.colors.borderRegular,
                shape = RoundedCornerShape(16.dp),
            )
            .clickable {
                expanded = !expanded
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = date?.format(UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR) ?: "",
            style = AppTheme.typography.body1,
            color = AppTheme.colors.contentTertiary,
        )
        HSpacer(8.dp)
        Icon(
            painter = painterResource(id = UikitR.drawable.ic_calendar_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
        )
    }
    if (expanded) {
        // Recreated on each opening and on each date change. Reopening therefore starts from the
        // current date, or from today when there is none, and drops any pick that was not
        // confirmed.
        var selectedDate by remember(expanded, date) {
            mutableStateOf(date ?: LocalDate.now())
        }

        fun confirm() {
            // The pick is reported before closing. The parent's resulting date change also resets
            // expanded through its remember key.
            onSelectDate(selectedDate)
            toggleDialog()
        }

        // onSelectionConfirmed only stores the pick locally. OK reports it through confirm, and
        // dismissing closes without reporting.
        DatePickerDialog(
            date = selectedDate,
            onSelectionConfirmed = { selectedDate = it },
            onDismissRequest = ::toggleDialog,
            onOkClick = ::confirm,
        )
    }
}

/**
 * The label is the matching value's label, falling back to the all-currencies text when there is
 * no match or the label is blank. The colour depends only on whether currencyKey is null, so a key
 * missing from values shows the fallback text in the primary colour.
 */
@Composable
internal fun CurrencyBlock(
    values: List<TransactionsFilterForm.Value>,
    currencyKey: String?,
    onClick: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.currency),
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentSecondary,
        )
        VSpacer(8.dp)
        // The clear button and its spacer animate together and appear only for a non-blank key. A
        // blank but non-null key therefore shows primary-colour text with no clear button.
        // SelectorIcon is always shown.
        SelectorItem(
            leading = {
                Text(
                    text = values
                        .firstOrNull { it.key == currencyKey }
                        ?.label
                        ?.ifBlank { null }
                        ?: stringResource(R.string.transactionHistoryFilter_allCurrencies),
                    color = if (currencyKey != null) {
                        AppTheme.colors.contentPrimary
                    } else {
                        AppTheme.colors.contentTertiary
                    },
                    style = AppTheme.typography.body1,
                )
            },
            onClick = onClick,
            modifier = Modifier.heightIn(min = 56.dp),
            trailing = {
                AnimatedVisibility(visible = !currencyKey.isNullOrBlank()) {
                    IconButton(
                        onClick = onClear,
                    ) {
                        Icon(
                            painter = painterResource(id = UikitR.drawable.ic_math_24),
                            contentDescription = null,
                            tint = AppTheme.colors.contentAccent,
                        )
                    }
                    HSpacer(4.dp)
                }
                SelectorIcon()
            },
            color = AppTheme.colors.surfaceLayer1,
        )
    }
}

/**
 * The radio button gets a null onClick, so it only displays the selection. Taps are handled by the
 * surrounding ListItemContainer.
 */
@Composable
private fun ListItem(text: String, selected: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
        )
        HSpacer(12.dp)
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
    }
}

/**
 * Контейнер элемента списка: скругляет верхние углы у первого элемента
 * и нижние углы у последнего.
 * */
@Composable
private fun ListItemContainer(
    isTop: Boolean,
    isBottom: Boolean,
    modifier: Modifier = Modifier,
    radius: Dp = 16.dp,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // Both flags true rounds all four corners, as for a one-row group, and both false gives a
    // square middle row. Passing onClick to Surface makes the whole row, content included, a
    // single click target.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = if (isTop) radius else 0.dp,
            topEnd = if (isTop) radius else 0.dp,
            bottomStart = if (isBottom) radius else 0.dp,
            bottomEnd = if (isBottom) radius else 0.dp,
        ),
        color = AppTheme.colors.surfaceLayer1,
        onClick = onClick,
    ) {
        content()
    }
}

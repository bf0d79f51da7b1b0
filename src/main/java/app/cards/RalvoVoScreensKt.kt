/*
 * Composable building blocks for the trader-copying screens: trader cards and list rows, copy,
 * stop and settings buttons, a trader summary sheet, copier detail and profile pages, analytics
 * sections, take-profit and stop-loss inputs, and state and empty messages. Data flows down as
 * plain parameters and user actions go back up through callback lambdas. The only local state is a
 * few remembered values: the copied state holder and minimum values in ProfitLossInput, the
 * filtered shares in CategorySharesBar, the list state in PagedItemsList and the nested scroll
 * connection in collapsibleHeader. Many screens build their layout from two shared pieces. InfoRow
 * gives a label on the left and a value on the right. Rounded surface columns and SectionCard
 * group rows into cards, with 0.5dp dividers inset 16dp between the rows.
 */
package app.cards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import components.AppTheme
import components.ChipRow
import components.PresetChip
import components.categoryColor
import designsystem.AppIcon
import designsystem.Avatar
import designsystem.AvatarSize
import designsystem.ButtonSize
import designsystem.CopyingBadge
import designsystem.Divider
import designsystem.ErrorPlaceholder
import designsystem.FillSpacer
import designsystem.HorizontalSpacer
import designsystem.IconResource
import app.ui.compose2.IconSize
import designsystem.IndicatorSize
import designsystem.LinkButton
import designsystem.ListDecoration
import designsystem.LoadMoreEffect
import designsystem.LoadingPlaceholder
import designsystem.PagingContainer
import designsystem.PrimaryButton
import designsystem.RiskLevelIndicator
import designsystem.SecondaryButton
import designsystem.TopBar
import designsystem.VerifiedBadge
import designsystem.VerticalSpacer
import designsystem.destructiveButtonColors
import designsystem.topDivider
import extensions.asString
import extensions.forceLtr
import extensions.profitColor
import extensions.roundedBackground
import formatters.formatNumber
import formatters.formatProfit
import images.ImageUrl
import inputs.AmountTextField
import inputs.rememberAmountTransformation
import items.CopierItemModel
import items.TradeItemModel
import model.InstrumentCategory
import model.InstrumentShare
import model.PartnerInfo
import model.ProfitLossType
import model.RiskStatistics
import model.TraderInfo
import currency2.Money
import money.MoneyFormatter
import moneyui.formatMoney
import partner.PartnerCard
import scroll.HeaderScrollState
import settings.ProfitLossActions
import settings.ProfitLossState
import settings.StatisticsTab
import settingsui.SwitchSettingRow
import states.LoadState
import states.StateMessage
import states.rememberActionClick
import theme.LocalColors
import theme.LocalTypography
import trades.TradeItemBody
import trades.TradeItemFooter
import trades.TradeItemHeader
import widgets.ItemCard
import widgets.ProfitChart
import java.math.BigDecimal

/**
 * Stacks the statistics charts, the instrument-share section and the risk section in one column
 * with 16dp gaps, then adds the optional footer last. The three point lists, the scale, the
 * selected index and the tab go to TraderStatisticsCharts unchanged, so this function only does
 * the layout.
 */
@Composable
fun TraderAnalyticsContent(
    profitPoints: List<*>,
    equityPoints: List<*>,
    investorsPoints: List<*>,
    chartScale: Float,
    selectedIndex: Int?,
    instrumentShares: List<InstrumentShare>,
    riskStatistics: RiskStatistics,
    tab: StatisticsTab,
    onSelectionCleared: () -> Unit,
    onPointSelected: (Int) -> Unit,
    modifier: Modifier,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(modifier) {
        // animateContentSize makes the chart block animate to its new height when its content
        // changes size, so the sections below slide instead of jumping.
        TraderStatisticsCharts(
            profitPoints,
            equityPoints,
            investorsPoints,
            chartScale,
            selectedIndex,
            tab,
            onPointSelected,
            onSelectionCleared,
            Modifier.animateContentSize().fillMaxWidth(),
        )
        VerticalSpacer(16.dp)
        InstrumentsSection(instrumentShares, Modifier.fillMaxWidth())
        VerticalSpacer(16.dp)
        RiskSection(riskStatistics, Modifier.fillMaxWidth())
        // The footer runs with this Column as its receiver, so it can use ColumnScope modifiers
        // such as weight or align. When it is null, nothing is added after the risk section.
        footer?.invoke(this)
    }
}

/**
 * Picks between one Copy button and a Settings/Stop pair. Not copying and not pending gives the
 * single button. Copying or pending gives the pair, and both buttons are disabled while pending.
 * Example: isCopying=false, isPending=true shows the two buttons, both disabled.
 */
@Composable
fun CopyingActions(
    isCopying: Boolean,
    isPending: Boolean,
    onCopyClick: () -> Unit,
    onStopClick: () -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier,
) {
    if (!isCopying && !isPending) {
        PrimaryButton(onClick = onCopyClick, modifier = modifier, size = ButtonSize.Medium) {
            Text(stringResource(R.string.copying_copy))
        }
    } else {
        // weight(1f) on both children splits the row width equally after the 12dp gap, so Settings
        // and Stop are always the same width.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            PrimaryButton(
                onClick = onSettingsClick,
                modifier = Modifier.weight(1f),
                enabled = !isPending,
                size = ButtonSize.Medium,
            ) {
                Text(stringResource(R.string.copying_settings))
            }
            PrimaryButton(
                onClick = onStopClick,
                modifier = Modifier.weight(1f),
                enabled = !isPending,
                size = ButtonSize.Medium,
                colors = { destructiveButtonColors() },
            ) {
                Text(stringResource(R.string.copying_stop))
            }
        }
    }
}

/**
 * Builds the full trader summary sheet. It shows a close action, the avatar with a copying badge,
 * the name and description, an optional partner block, three grouped info cards and one action
 * button whose meaning depends on isCopying. All values arrive already computed; the only
 * formatting done here is formatMoney for the amounts and formatProfit for profitability.
 */
@Composable
fun CopyTraderSummary(
    name: String,
    accountNumber: String,
    avatarUrl: ImageUrl?,
    initials: String,
    tradingDays: Int,
    profitability: Double,
    equity: Money,
    minDeposit: Money,
    fee: Money,
    isCopying: Boolean,
    description: String,
    isLoading: Boolean,
    onPartnerClick: () -> Unit,
    onCloseClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier,
    partnerBalance: Money?,
    partner: PartnerInfo?,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        TopBar(actions = {
            IconButton(onClick = onCloseClick) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        })
        Avatar(avatarUrl, initials, AvatarSize.XL, badge = { CopyingBadge(isCopying) })
        VerticalSpacer(24.dp)
        // TextDirection.Ltr keeps the trader name laid out left to right even under a
        // right-to-left locale, so names are not reordered.
        Text(
            text = name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline.copy(textDirection = TextDirection.Ltr),
        )
        VerticalSpacer(8.dp)
        Text(text = description, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        VerticalSpacer(24.dp)
        // The partner card, its caption and the trailing 24dp spacer appear only when partner is
        // non-null. Without a partner, the account card follows the description directly.
        if (partner != null) {
            PartnerCard(
                partner.avatarUrl,
                partner.initials,
                partner.name,
                partner.accountNumber,
                partner.isVerified,
                Modifier.fillMaxWidth()
                    .roundedBackground(AppTheme.colors.surface, RoundedCornerShape(16.dp))
                    .clickable(onClick = remember(onCloseClick, onPartnerClick) {
                        {
                            // Closing runs first and navigating to the partner second; swapping
                            // the two would open the partner before this sheet is dismissed.
                            onCloseClick()
                            onPartnerClick()
                        }
                    }),
            )
            VerticalSpacer(8.dp)
            Text(
                text = stringResource(R.string.myQuateVel_copyingMeTab_partnerInvestorDescription),
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.caption,
            )
            VerticalSpacer(24.dp)
        }
        // The account number and trading days share one rounded card. Trading days is shown as the
        // plain integer.
        Column(Modifier.roundedBackground(AppTheme.colors.surface, RoundedCornerShape(16.dp))) {
            InfoRow(
                label = { Text(stringResource(R.string.copying_accountNumber)) },
                value = { Text(accountNumber) },
            )
            // The divider's 16dp start padding lines up with the 16dp leading spacer inside
            // InfoRow, so the rule starts under the label text.
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copying_tradingDays)) },
                value = { Text(tradingDays.toString()) },
            )
        }
        VerticalSpacer(16.dp)
        Column(Modifier.roundedBackground(AppTheme.colors.surface, RoundedCornerShape(16.dp))) {
            InfoRow(
                label = { Text(stringResource(R.string.copying_equity)) },
                value = { Text(formatMoney(equity)) },
            )
            // The partner balance row and its divider are added only when partnerBalance is
            // non-null. Otherwise this card holds the equity row alone and has no divider.
            if (partnerBalance != null) {
                Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
                InfoRow(
                    label = { Text(stringResource(R.string.copying_partnerBalance)) },
                    value = { Text(formatMoney(partnerBalance)) },
                )
            }
        }
        VerticalSpacer(16.dp)
        Column(Modifier.roundedBackground(AppTheme.colors.surface, RoundedCornerShape(16.dp))) {
            InfoRow(
                label = { Text(stringResource(R.string.copying_minDeposit)) },
                value = { Text(formatMoney(minDeposit)) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copying_fee)) },
                value = { Text(formatMoney(fee)) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copying_profitability)) },
                value = { Text(formatProfit(profitability, withSign = true), color = profitColor(profitability)) },
            )
        }
        VerticalSpacer(16.dp)
        // When copying, a primary Stop button is shown that takes no enabled or loading flags.
        // Otherwise a secondary Start button is shown that is disabled and shows its loading state
        // while isLoading is true.
        if (isCopying) {
            PrimaryButton(onClick = onActionClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.copying_stopCopying))
            }
        } else {
            SecondaryButton(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                loading = isLoading,
                size = ButtonSize.Large,
            ) {
                Text(stringResource(R.string.copying_startCopying))
            }
        }
    }
}

/**
 * Builds a read-only copier detail page: a back link, the avatar, the name and three cards
 * (identity and status, the date range, money). Dates, status and day count are shown exactly as
 * passed in; only invested and profit go through formatMoney.
 */
@Composable
fun CopierDetails(
    name: String,
    accountNumber: String,
    avatarUrl: ImageUrl?,
    initials: String,
    daysCount: Int,
    startDate: String,
    endDate: String,
    invested: Money,
    profit: Money,
    onBackClick: () -> Unit,
    status: String,
    modifier: Modifier,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // align(Alignment.Start) overrides the column's centred alignment for this child only,
        // pinning the back link to the start edge.
        LinkButton(onClick = onBackClick, modifier = Modifier.align(Alignment.Start)) {
            Text(stringResource(R.string.back))
        }
        Avatar(avatarUrl, initials, AvatarSize.XL)
        VerticalSpacer(16.dp)
        Text(
            text = name,
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.headline,
        )
        VerticalSpacer(16.dp)
        Column(Modifier.roundedBackground(LocalColors.current.surface, RoundedCornerShape(16.dp))) {
            InfoRow(
                label = { Text(stringResource(R.string.copier_accountNumber)) },
                value = { Text(accountNumber) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copier_status)) },
                value = { Text(status) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copier_days)) },
                value = { Text(daysCount.toString()) },
            )
        }
        VerticalSpacer(16.dp)
        Column(Modifier.roundedBackground(LocalColors.current.surface, RoundedCornerShape(16.dp))) {
            InfoRow(
                label = { Text(stringResource(R.string.copier_startDate)) },
                value = { Text(startDate) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copier_endDate)) },
                value = { Text(endDate) },
            )
        }
        VerticalSpacer(16.dp)
        Column(Modifier.roundedBackground(LocalColors.current.surface, RoundedCornerShape(16.dp))) {
            InfoRow(
                label = { Text(stringResource(R.string.copier_invested)) },
                value = { Text(formatMoney(invested)) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copier_profit)) },
                value = { Text(formatMoney(profit)) },
            )
        }
    }
}

/**
 * Renders the take-profit and stop-loss toggles, each followed by its input. Each side has its own
 * state and actions object and both share one formatter. Each switch reports through its side's
 * onToggle, and the matching enabled flag both checks the switch and shows the input.
 */
@Composable
fun ProfitLossSettings(
    takeProfit: ProfitLossState,
    stopLoss: ProfitLossState,
    takeProfitActions: ProfitLossActions,
    stopLossActions: ProfitLossActions,
    formatter: MoneyFormatter,
    showTakeProfit: Boolean,
    showStopLoss: Boolean,
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SwitchSettingRow(
            title = stringResource(R.string.takeProfit),
            description = stringResource(R.string.copying_takeProfit_description),
            onCheckedChange = takeProfitActions.onToggle,
            checked = takeProfit.enabled,
        )
        // AnimatedVisibility removes the input from composition once it has animated out. Any
        // state the input remembered is therefore rebuilt the next time the toggle is switched on.
        AnimatedVisibility(visible = takeProfit.enabled) {
            ProfitLossInput(takeProfit, formatter, takeProfitActions, takeProfit.presets, Modifier)
        }
        SwitchSettingRow(
            title = stringResource(R.string.stopLoss),
            description = stringResource(R.string.copying_stopLoss_description),
            onCheckedChange = stopLossActions.onToggle,
            checked = stopLoss.enabled,
        )
        AnimatedVisibility(visible = stopLoss.enabled) {
            ProfitLossInput(stopLoss, formatter, stopLossActions, stopLoss.presets, Modifier)
        }
    }
}

/**
 * Fills the shared ItemCard slots with the copier header, body and footer, each built from the
 * same item model.
 */
@Composable
fun CopierItem(item: CopierItemModel, modifier: Modifier) {
    ItemCard(
        header = { CopierItemHeader(item) },
        content = { CopierItemBody(item) },
        footer = { CopierItemFooter(item) },
        modifier = modifier,
    )
}

/**
 * Draws one horizontal bar split into coloured segments. Each segment's width is proportional to
 * its weight within the sum of the non-zero weights. Example: weights 60, 30 and 10 give 60%, 30%
 * and 10% of the width left after the 2dp gaps. Zero weights are filtered out because Row's weight
 * modifier requires a value greater than zero.
 */
@Composable
fun CategorySharesBar(shares: ArrayList<InstrumentShare>, modifier: Modifier) {
    // The 1dp padding insets the segments slightly from the bar's outer edge set by the caller.
    Row(modifier.padding(1.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        val visibleShares by rememberUpdatedState(shares.filter { it.weight != 0f })
        visibleShares.forEachIndexed { index, share ->
            // Outer segments get rounded outer corners, inner ones stay nearly square.
            val shape = if (visibleShares.size == 1) {
                RoundedCornerShape(16.dp)
            } else if (index == 0) {
                // The four corner values are topStart, topEnd, bottomEnd and bottomStart. The
                // first segment rounds its start side and the last segment its end side; both
                // follow the layout direction.
                RoundedCornerShape(8.dp, 2.dp, 2.dp, 8.dp)
            } else if (index == visibleShares.size - 1) {
                RoundedCornerShape(2.dp, 8.dp, 8.dp, 2.dp)
            } else {
                RoundedCornerShape(2.dp)
            }
            // fillMaxHeight makes every segment as tall as the bar, whose height comes from the
            // caller (16dp in InstrumentsSection).
            Box(
                Modifier.fillMaxHeight()
                    .weight(share.weight)
                    .background(categoryColor(share.category), shape)
            )
        }
    }
}

/**
 * Shows a circular dot at half of dotSize, so 16dp gives an 8dp dot, next to the category name and
 * its percentage. The percentage uses formatNumber with 3 and a trailing percent sign, wrapped in
 * forceLtr so the sign stays on the same side in right-to-left locales.
 */
@Composable
fun CategoryShareItem(dotSize: Dp, percent: Float, category: InstrumentCategory, modifier: Modifier = Modifier) {
    Row {
        Box(Modifier.size(dotSize / 2).roundedBackground(categoryColor(category), CircleShape))
        HorizontalSpacer(12.dp)
        Column {
            Text(
                text = stringResource(
                    when (category) {
                        InstrumentCategory.Commodities -> R.string.commodities
                        InstrumentCategory.Currency -> R.string.currency
                        InstrumentCategory.Metals -> R.string.metals
                        InstrumentCategory.Oil -> R.string.oil
                        InstrumentCategory.Stock -> R.string.stock
                        InstrumentCategory.CfdEpaStocks -> R.string.cfdEpaStocks
                        InstrumentCategory.CfdNyseStocks -> R.string.cfdNyseStocks
                        InstrumentCategory.CfdNasdaqStocks -> R.string.cfdNasdaqStocks
                        InstrumentCategory.CfdHkex -> R.string.cfdHkex
                        InstrumentCategory.Index -> R.string.instrumentsStatistics_index
                        InstrumentCategory.Cryptocurrency -> R.string.cryptocurrency
                        InstrumentCategory.Others -> R.string.others
                    }
                ),
                color = LocalColors.current.textTertiary,
                style = LocalTypography.current.label,
            )
            VerticalSpacer(4.dp)
            // The value is shown as passed with a percent sign and no scaling by 100. The legend
            // passes share.weight, so weights are expected to be in percent already.
            Text(
                text = forceLtr(formatNumber(percent, 3) + "%"),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.body,
            )
        }
    }
}

/**
 * Lays out one legend entry per share and wraps them onto new lines when a row is full, with 12dp
 * between items and 8dp between lines. Unlike the bar, it does not filter zero weights, so such
 * categories still appear here with 0%.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategoryLegend(shares: ArrayList<InstrumentShare>, modifier: Modifier) {
    FlowRow(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        shares.forEach { share ->
            CategoryShareItem(16.dp, share.weight, share.category)
        }
    }
}

/**
 * Builds the instruments card with a title, a 16dp-tall share bar inset 16dp on each side, and the
 * legend below it. The shares are copied into new ArrayLists on each composition because both
 * children take ArrayList parameters.
 */
@Composable
fun InstrumentsSection(shares: List<InstrumentShare>, modifier: Modifier) {
    SectionCard(
        title = {
            Text(
                stringResource(R.string.traderDetails_analytics_instruments),
                Modifier.padding(horizontal = 16.dp),
            )
        },
        content = {
            CategorySharesBar(ArrayList(shares), Modifier.fillMaxWidth().height(16.dp).padding(horizontal = 16.dp))
            CategoryLegend(ArrayList(shares), Modifier.padding(16.dp))
        },
        modifier = modifier,
    )
}

/**
 * Shows traders in a lazy list inside the paging container. A row click passes that TraderInfo
 * back, and loading more goes through LoadMoreEffect, which receives the list state, the current
 * item count and the onLoadMore callback.
 */
@Composable
fun PagedItemsList(
    items: List<TraderInfo>,
    onItemClick: (TraderInfo) -> Unit,
    onLoadMore: () -> Unit,
    decoration: ListDecoration,
    loadState: LoadState,
    modifier: Modifier,
) {
    // The list state is created outside LoadStateContent. The same state object therefore survives
    // while the container swaps between placeholders and content, and is reused when the list
    // comes back.
    val listState = rememberLazyListState()
    LoadMoreEffect(listState, items.size, onLoadMore)
    LoadStateContent(loadState) {
        LazyColumn(modifier, state = listState) {
            items(items) { item ->
                TraderListItem(item, Modifier.clickable { onItemClick(item) })
            }
        }
    }
}

/**
 * Fills the shared ItemCard slots with the trade header, body and footer, all built from one trade
 * item model.
 */
@Composable
fun TradeItem(item: TradeItemModel, modifier: Modifier) {
    ItemCard(
        header = { TradeItemHeader(item) },
        content = { TradeItemBody(item) },
        footer = { TradeItemFooter(item) },
        modifier = modifier,
    )
}

/**
 * Wraps the risk statistics in a SectionCard under the risks title, padded 16dp horizontally like
 * the other section titles.
 */
@Composable
fun RiskSection(riskStatistics: RiskStatistics, modifier: Modifier) {
    SectionCard(
        title = {
            Text(
                stringResource(R.string.traderDetails_analytics_risks),
                Modifier.padding(horizontal = 16.dp),
            )
        },
        content = { RiskStatisticsContent(riskStatistics) },
        modifier = modifier,
    )
}

/**
 * Builds one take-profit or stop-loss editor: a heading chosen by type, an amount field coloured
 * positive or negative by type, and a row of preset chips. Both edits and chip taps go to actions
 * together with the current type, so one actions object can serve either side.
 */
@Composable
fun ProfitLossInput(
    state: ProfitLossState,
    formatter: MoneyFormatter,
    actions: ProfitLossActions,
    presets: List<BigDecimal>,
    modifier: Modifier,
) {
    // remember keyed on state makes a fresh holder whenever an unequal state arrives. Until then
    // every read in this function goes through currentState.value.
    val currentState = remember(state) { mutableStateOf(state) }
    Column(
        modifier.roundedBackground(LocalColors.current.surface, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = when (currentState.value.type) {
                ProfitLossType.TakeProfit -> stringResource(R.string.profit)
                ProfitLossType.StopLoss -> stringResource(R.string.loss)
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = LocalColors.current.textTertiary,
            style = LocalTypography.current.subtitle,
        )
        // Zero for the active type, null otherwise.
        val takeProfitMin = remember(currentState.value.type) {
            if (currentState.value.type == ProfitLossType.TakeProfit) BigDecimal.ZERO else null
        }
        // Together with takeProfitMin, this means a TakeProfit field passes (0, null) and a
        // StopLoss field passes (null, 0) to onValueChange.
        val stopLossMin = remember(currentState.value.type) {
            if (currentState.value.type == ProfitLossType.StopLoss) BigDecimal.ZERO else null
        }
        AmountTextField(
            value = currentState.value.value,
            onValueChange = remember(currentState, takeProfitMin, stopLossMin, actions) {
                { newValue ->
                    actions.onValueChange(currentState.value.type, newValue, takeProfitMin, stopLossMin)
                }
            },
            isError = currentState.value.isError,
            visualTransformation = rememberAmountTransformation(formatter.currency()),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            containerColor = LocalColors.current.surface,
            borderColor = LocalColors.current.stroke,
            textColor = when (currentState.value.type) {
                ProfitLossType.TakeProfit -> LocalColors.current.positive
                ProfitLossType.StopLoss -> LocalColors.current.negative
            },
        )
        ChipRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each chip sends the current type and its preset value. The presets come from the
            // presets parameter, not from state, although ProfitLossSettings passes state.presets.
            items(presets) { preset ->
                PresetChip(preset, onClick = { actions.onPresetClick(currentState.value.type, preset) })
            }
        }
    }
}

/**
 * Shows a centred title, an optional subtitle and up to two full-width buttons. The 32dp gap
 * appears only when at least one action exists, and the 8dp gap only when both do. Example: only a
 * secondary action gives the title, the 32dp gap and one primary-styled button.
 */
@Composable
fun StateMessageContent(message: StateMessage, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val title = message.title
        val secondaryAction = message.secondaryAction
        val primaryAction = message.primaryAction
        Text(
            text = asString(title),
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.headline,
        )
        val subtitle = message.subtitle
        if (subtitle != null) {
            VerticalSpacer(12.dp)
            Text(
                text = asString(subtitle),
                color = LocalColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body,
            )
        }
        if (primaryAction != null || secondaryAction != null) {
            VerticalSpacer(32.dp)
        }
        if (primaryAction != null) {
            // The primary action is drawn as a SecondaryButton and gets its click from
            // message.rememberPrimaryClick(), while the secondary action below uses PrimaryButton
            // styling and rememberActionClick.
            SecondaryButton(onClick = message.rememberPrimaryClick(), modifier = Modifier.fillMaxWidth()) {
                Text(asString(primaryAction.title))
            }
        }
        if (primaryAction != null && secondaryAction != null) {
            VerticalSpacer(8.dp)
        }
        if (secondaryAction != null) {
            PrimaryButton(onClick = rememberActionClick(secondaryAction), modifier = Modifier.fillMaxWidth()) {
                Text(asString(secondaryAction.title))
            }
        }
    }
}

/**
 * Hands the load state to PagingContainer with the standard loading and error placeholders, so
 * every caller shows the same placeholders and supplies only the content.
 */
@Composable
fun LoadStateContent(state: LoadState, content: @Composable () -> Unit) {
    PagingContainer(
        state,
        loading = { LoadingPlaceholder() },
        error = { ErrorPlaceholder() },
        content = content,
    )
}

/**
 * Shows a copier profile: the avatar and name, an info card with account, country, balance and
 * traders count, and a section listing the copied traders. The traders are composed all at once
 * with forEach, not lazily as in PagedItemsList, and each row reports its own TraderInfo on click.
 */
@Composable
fun CopierProfile(
    name: String,
    avatarUrl: ImageUrl?,
    initials: String,
    accountNumber: String,
    balance: Money,
    tradersCount: Int,
    country: String,
    traders: List<TraderInfo>,
    onTraderClick: (TraderInfo) -> Unit,
    modifier: Modifier,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        VerticalSpacer(16.dp)
        Avatar(avatarUrl, initials, AvatarSize.XL)
        VerticalSpacer(24.dp)
        Text(
            text = name,
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.headline,
        )
        VerticalSpacer(24.dp)
        Column(Modifier.roundedBackground(LocalColors.current.surface, RoundedCornerShape(16.dp))) {
            InfoRow(
                label = { Text(stringResource(R.string.copier_accountNumber)) },
                value = { Text(accountNumber) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copier_country)) },
                value = { Text(country) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copier_balance)) },
                value = { Text(formatMoney(balance)) },
            )
            Divider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            InfoRow(
                label = { Text(stringResource(R.string.copier_tradersCount)) },
                value = { Text(tradersCount.toString()) },
            )
        }
        VerticalSpacer(24.dp)
        SectionCard(
            title = {
                Text(
                    stringResource(R.string.copier_traders),
                    Modifier.padding(horizontal = 16.dp),
                )
            },
            content = {
                traders.forEach { trader ->
                    TraderListItem(trader, Modifier.clickable { onTraderClick(trader) })
                }
            },
            modifier = Modifier,
        )
    }
}

/**
 * Shows one frequent-instrument row: the icon, the name and deal count on the start side, and the
 * positive-deal percentage on the end side. FillSpacer takes the free width between them and
 * pushes the percentage column to the end edge.
 */
@Composable
fun FrequentInstrumentRow(icon: IconResource, name: String, positivePercent: Float, dealsCount: Int, modifier: Modifier) {
    Row(
        modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(icon, IconSize.L)
        HorizontalSpacer(12.dp)
        Column {
            Text(text = name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyBold)
            VerticalSpacer(4.dp)
            // The deal count fills the template's placeholder through stringResource's format
            // arguments.
            Text(
                text = stringResource(R.string.dealsTotal_template, dealsCount),
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.caption,
            )
        }
        FillSpacer()
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = forceLtr(formatNumber(positivePercent, 3) + "%"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyBold,
            )
            VerticalSpacer(4.dp)
            Text(
                text = stringResource(R.string.traderDetails_analytics_frequentInstruments_positive),
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.caption,
            )
        }
    }
}

/**
 * Wraps a title and content in one rounded surface column with an 8dp top gap. No bottom padding
 * is added, so the content supplies its own, as the legend does with padding(16.dp).
 */
@Composable
fun SectionCard(title: @Composable () -> Unit, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.roundedBackground(LocalColors.current.surface, RoundedCornerShape(16.dp))) {
        VerticalSpacer(8.dp)
        title()
        content()
    }
}

/**
 * Lays out a label and a value in one row with 12dp vertical padding and 16dp at both ends. The
 * label box takes all the remaining width through weight(1f) and keeps 12dp from the value, so
 * long labels wrap while the value keeps its natural width.
 */
@Composable
fun InfoRow(label: @Composable () -> Unit, value: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Row(Modifier.padding(vertical = 12.dp)) {
        HorizontalSpacer(16.dp)
        Box(Modifier.weight(1f).padding(end = 12.dp)) {
            label()
        }
        value()
        HorizontalSpacer(16.dp)
    }
}

/**
 * Shows a centred empty headline and a description chosen by tab. The when has no else, so every
 * StatisticsTab value needs its own string.
 */
@Composable
fun StatisticsEmptyState(tab: StatisticsTab, modifier: Modifier) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.empty),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.headline,
        )
        VerticalSpacer(12.dp)
        Text(
            text = when (tab) {
                StatisticsTab.Profit -> stringResource(R.string.traderDetails_statistics_profit_emptyStateDescription)
                StatisticsTab.Investors -> stringResource(R.string.traderDetails_statistics_investors_emptyStateDescription)
                StatisticsTab.Risks -> stringResource(R.string.traderDetails_analytics_statistics_risks_emptyStateDescription)
            },
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body,
        )
    }
}

/**
 * Renders an optional title and then one rounded card of label-value rows, with the label at the
 * start and the value at the end through SpaceBetween. With an empty list the card column is still
 * composed but has no rows.
 */
@Composable
fun StatisticsTable(rows: List<StatisticRow>, modifier: Modifier, title: String? = null) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalColors.current.textTertiary,
                style = LocalTypography.current.subtitle,
            )
        }
        Column(
            Modifier.fillMaxWidth().roundedBackground(LocalColors.current.surface, RoundedCornerShape(16.dp))
        ) {
            rows.forEachIndexed { index, row ->
                Row(
                    Modifier.fillMaxWidth()
                        .topDivider(LocalColors.current.stroke, index != 0)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = row.label(),
                        color = LocalColors.current.textSecondary,
                        style = LocalTypography.current.bodyBold,
                    )
                    Text(
                        text = row.value(),
                        color = LocalColors.current.textPrimary,
                        style = LocalTypography.current.bodyBold,
                    )
                }
            }
        }
    }
}

/**
 * Builds a clickable trader card. It always has a header row, a profit chart when showChart is set
 * and there is more than one point, a stats row when showStats is set, and copy actions when
 * showActions is set and isCopying is known. roundedBackground receives onClick, so the whole card
 * handles taps.
 */
@Composable
fun TraderCard(
    trader: TraderInfo,
    showChart: Boolean,
    showStats: Boolean,
    showActions: Boolean,
    onClick: () -> Unit,
    onCopyClick: () -> Unit,
    onStopClick: () -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With zero or one chart point the chart is hidden even when showChart is true. The same flag
    // later decides the bottom spacer.
    val hasChart = showChart && trader.chart.points.size > 1
    Column(
        modifier.roundedBackground(LocalColors.current.surface, RoundedCornerShape(16.dp), onClick = onClick)
    ) {
        VerticalSpacer(12.dp)
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Avatar(
                trader.avatarUrl,
                trader.initials,
                AvatarSize.L,
                badge = if (trader.isVerified) {
                    { VerifiedBadge() }
                } else {
                    null
                },
            )
            HorizontalSpacer(12.dp)
            Column(
                Modifier.weight(1f).padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = trader.name,
                    style = LocalTypography.current.bodyBold.copy(textDirection = TextDirection.Ltr),
                )
                // A null subtitle becomes an empty string, so the second text line is still
                // composed.
                Text(
                    text = trader.subtitle ?: "",
                    color = LocalColors.current.textTertiary,
                    style = LocalTypography.current.caption,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = formatProfit(trader.profit, withSign = true),
                    color = profitColor(trader.profit),
                    style = LocalTypography.current.bodyBold,
                )
                RiskLevelIndicator(trader.riskLevel, IndicatorSize.S)
            }
        }
        if (hasChart) {
            VerticalSpacer(16.dp)
            ProfitChart(
                trader.chart,
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(56.dp),
            )
        }
        if (showStats) {
            TraderStatsRow(
                trader.invested,
                trader.copiersCount,
                trader.tradingDays,
                Modifier.padding(horizontal = 16.dp),
                false,
            )
        }
        val isCopying = trader.isCopying
        // A null isCopying hides the actions whatever showActions says. Inside the check the value
        // is smart-cast to a Boolean for CopyingActions.
        if (isCopying != null) {
            if (showActions) {
                // The 12dp gap before the actions is added only when the stats row sits above
                // them.
                if (showStats) {
                    VerticalSpacer(12.dp)
                }
                CopyingActions(
                    isCopying,
                    trader.isPending,
                    onCopyClick,
                    onStopClick,
                    onSettingsClick,
                    Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                )
            }
        }
        // The bottom 12dp spacer is left out only when hasChart is true and both showStats and
        // showActions are false. Example: chart shown, no stats, showActions true but isCopying
        // null gives a spacer and no buttons.
        if (!(hasChart && !showStats && !showActions)) {
            VerticalSpacer(12.dp)
        }
    }
}

/**
 * Shows a compact trader row: the avatar with an optional verified badge, the name and the
 * "invested · copiers" caption each limited to one ellipsized line, and the profit with the risk
 * indicator at the end.
 */
@Composable
fun TraderListItem(trader: TraderInfo, modifier: Modifier = Modifier) {
    Row(modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Avatar(
            trader.avatarUrl,
            trader.initials,
            AvatarSize.L,
            badge = if (trader.isVerified) {
                { VerifiedBadge() }
            } else {
                null
            },
        )
        HorizontalSpacer(12.dp)
        Column(
            Modifier.weight(1f).padding(end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = trader.name,
                color = LocalColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.bodyBold,
            )
            val invested = formatMoney(trader.invested)
            val copiersCount = trader.copiersCount
            Text(
                text = "$invested \u2219 " +
                    pluralStringResource(R.plurals.сopyingQuantity, copiersCount, copiersCount),
                color = LocalColors.current.textTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.caption,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = formatProfit(trader.profit, withSign = true),
                color = profitColor(trader.profit),
                style = LocalTypography.current.bodyBold,
            )
            RiskLevelIndicator(trader.riskLevel, IndicatorSize.S)
        }
    }
}

/**
 * Gives the header a fixed height and attaches a nested scroll connection built from scrollState,
 * so scroll events from scrollable descendants pass through that connection. remember has no key,
 * so the connection is built on first composition and reused afterwards.
 */
@Composable
fun Modifier.collapsibleHeader(headerHeight: Dp, scrollState: HeaderScrollState): Modifier {
    val connection = remember { HeaderNestedScrollConnection(scrollState) }
    return height(headerHeight).nestedScroll(connection)
}

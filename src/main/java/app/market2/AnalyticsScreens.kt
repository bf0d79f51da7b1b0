/*
 * Stateless Compose building blocks for the market and analytics screens, driven entirely by the
 * lists, state markers and callbacks passed in. The three tab bodies (analyticsTabContent,
 * marketTabContent, groupedMarketSections) first render instrument rows or an empty or unavailable
 * placeholder. For users whose LocalUserState is Authorized, they then branch on a MenuMarker to
 * show errorState, loadingIndicator or an analyticsSection. An analyticsSection renders one
 * analyticsCard per Analytics item. The two sorting sheets build one sortOptionRow per enum entry,
 * mark the entry equal to the selected value, and report taps through onSelect.
 */
package app.market2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.analytics3.Analytics
import analytics.AnalyticsType
import com.garmetor.uikit.compose.shimmer
import com.litefinance.cabinet.R
import designsystem.ChipsRow
import designsystem.chipItems
import designsystem.themeColors
import designsystem.themeTypography
import designsystem.toIconModel
import app.analytics3.AnalysisType
import markets.AnalyticsTab
import markets.Exchange
import markets.MarketItem
import markets.SortingDirection
import app.menu.ErrorResult
import menu.LoadingState
import app.menu.MenuMarker
import app.menu.SuccessState
import app.menu.UiMessage
import resources.StringResources
import text.stripSuffixes
import theme.LocalColors
import theme.LocalTypography
import uikit.ActionLabel
import uikit.ButtonSize
import uikit.CardIcon
import uikit.EmptyFavoriteAnalytics
import uikit.ExchangeSectionTitle
import uikit.FavoriteAnalyticsTitle
import uikit.FavoritesTitle
import uikit.FillSpacer
import uikit.FixedSpacer
import uikit.IconModel
import uikit.IconSize
import uikit.InstrumentIcon
import uikit.InstrumentRow
import uikit.PaddedSpacer
import uikit.PrimaryButton
import uikit.RadioIndicator
import uikit.SectionTitle
import uikit.TabSectionTitle
import uikit.TitledSection
import uikit.dividerTop
import uiutil.cardBackground
import uiutil.formatTimestamp
import uiutil.resolveText
import userstate.Authorized
import userstate.LocalUserState

/**
 * Titled section listing analytics items.
 */
@Composable
fun analyticsSection(
    title: String,
    analytics: List<Analytics>,
    onTitleClick: () -> Unit,
    onAnalyticsClick: (Analytics) -> Unit,
    modifier: Modifier
) {
    // Cards are emitted in list order, and each click hands the exact item back to
    // onAnalyticsClick; an empty list yields the title with no cards.
    TitledSection(
        title = { SectionTitle(title, onTitleClick) },
        content = {
            analytics.forEach { item ->
                analyticsCard(item, Modifier.clickable { onAnalyticsClick(item) })
            }
        },
        modifier = modifier
    )
}

/**
 * Analytics card with instrument, type, text, hashtag and date.
 */
@Composable
fun analyticsCard(
    content: Analytics,
    modifier: Modifier
) {
    // Copied to a local so the single null check below smart-casts it for both when expressions
    // that pick the badge text and colour.
    val type = content.type
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        FixedSpacer(height = 16.dp)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null instrument passes a null icon model to InstrumentIcon rather than skipping
            // the icon.
            InstrumentIcon(content.instrument?.toIconModel(), IconSize.S)
            PaddedSpacer(paddingDp = 8.dp)
            // A null title becomes an empty string, so the header row keeps its layout even
            // without a title.
            Text(
                text = content.title?.stripSuffixes() ?: "",
                color = themeColors().textSecondary,
                style = themeTypography().caption
            )
            // The 12dp spacer after the fill spacer keeps a minimum gap between the title and the
            // type badge.
            FillSpacer()
            PaddedSpacer(paddingDp = 12.dp)
            // The badge is drawn only when the type is known; with a null type the header holds
            // just the icon and title.
            if (type != null) {
                Text(
                    text = StringResources(
                        when (type) {
                            AnalyticsType.Fundamental -> R.string.analyticsType_fundamental
                            AnalyticsType.Technical -> R.string.analyticsType_technical
                        }
                    ),
                    modifier = Modifier
                        .cardBackground(themeColors().chipBackground, RoundedCornerShape(8.dp))
                        .padding(horizontal = 4.dp),
                    color = when (type) {
                        AnalyticsType.Fundamental -> themeColors().textSecondary
                        AnalyticsType.Technical -> themeColors().accent
                    },
                    style = themeTypography().tag
                )
            }
        }
        FixedSpacer(height = 8.dp)
        Text(
            text = content.text,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = themeColors().textPrimary,
            style = themeTypography().body
        )
        FixedSpacer(height = 8.dp)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            // The hashtag is the same string resource on every card; it does not come from the
            // Analytics item.
            Text(
                text = "#" + StringResources(R.string.analyticsHashtag),
                color = themeColors().accent,
                style = themeTypography().caption
            )
            FillSpacer()
            PaddedSpacer(paddingDp = 12.dp)
            // The date is right-aligned by the fill spacer, and the 12dp spacer keeps it from
            // touching the hashtag.
            Text(
                text = formatTimestamp(content.date),
                color = themeColors().textSecondary,
                style = themeTypography().caption
            )
        }
        FixedSpacer(height = 16.dp)
    }
}

/**
 * Displays a state indicating that the content is currently unavailable.
 *
 * @param modifier Modifier for the composable
 */
@Composable
fun unavailableState(modifier: Modifier) {
    // The fixed 120dp vertical padding sets the block's height whatever the text length, and
    // spacedBy puts 12dp between the title and the description.
    Column(
        modifier = modifier
            .background(LocalColors.current.surface, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 120.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = StringResources(R.string.categoryUnavailable_title),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.title
        )
        Text(
            text = StringResources(R.string.categoryUnavailable_description),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body
        )
    }
}

/**
 * Displays an empty favorites state message indicating no items have been selected.
 */
@Composable
fun emptyFavorites() {
    // Unlike the other placeholders, this one takes no modifier and always fills the width; its
    // 104dp vertical padding sets its height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalColors.current.surface, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 104.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringResources(R.string.instruments_empty_favorites_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption
        )
    }
}

/**
 * Displays error state with title, description and an optional action button from UiMessage.
 *
 * @param message UI message containing title and description to display
 * @param modifier Modifier for the composable
 */
@Composable
fun errorState(message: UiMessage, modifier: Modifier = Modifier) {
    // The caller's modifier is extended with the card background, so any outer padding or size
    // must come from the caller.
    Column(
        modifier = modifier.cardBackground(LocalColors.current.surface, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title goes through resolveText, so UiMessage may carry text in whatever forms
        // resolveText accepts.
        Text(
            text = resolveText(message.title),
            color = LocalColors.current.textTertiary,
            style = LocalTypography.current.subtitle
        )
        FixedSpacer(4.dp)
        // A null description falls back to the generic load-data error message, so the second line
        // is never empty.
        Text(
            text = message.description?.let { resolveText(it) }
                ?: StringResources(R.string.error_loadData_message),
            color = LocalColors.current.textTertiary,
            style = LocalTypography.current.caption
        )
        FixedSpacer(16.dp)
        // Read into a local so the null check smart-casts it for ActionLabel inside the button
        // content.
        val action = message.action
        if (action != null) {
            // The retry or action button appears only when the message carries an action, and its
            // click handler comes from message.rememberActionClick().
            PrimaryButton(
                message.rememberActionClick(),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                false,
                false,
                ButtonSize.Medium,
                content = { ActionLabel(action) }
            )
        }
    }
}

/**
 * Favorite instruments followed by favorite analytics for authorized users.
 */
@Composable
fun analyticsTabContent(
    state: MenuMarker,
    allContent: List<Analytics>,
    favoriteContent: List<MarketItem>,
    onContentClick: (MarketItem) -> Unit,
    onSelectionUpdate: () -> Unit,
    onFavoriteClick: (Analytics) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        // With no favorite instruments, the emptyFavorites placeholder replaces the whole
        // favorites section.
        if (favoriteContent.isNotEmpty()) {
            TitledSection(
                title = { FavoritesTitle() },
                content = {
                    favoriteContent.forEach { item -> InstrumentRow(item, onContentClick) }
                },
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            emptyFavorites()
        }
        // The analytics block, including its leading 16dp spacer, is skipped for non-authorized
        // users, so they see only instruments and the bottom spacer.
        if (LocalUserState.current is Authorized) {
            FixedSpacer(height = 16.dp)
            // Any MenuMarker other than ErrorResult, LoadingState and SuccessState renders nothing
            // here.
            when (state) {
                is ErrorResult -> errorState(state.error.message)
                LoadingState -> loadingIndicator()
                SuccessState -> {
                    // An empty analytics list shows a titled empty-analytics placeholder, so the
                    // section never collapses to a bare title.
                    if (allContent.isEmpty()) {
                        TitledSection(
                            title = { FavoriteAnalyticsTitle() },
                            content = { EmptyFavoriteAnalytics() },
                            modifier = Modifier.fillMaxWidth()
                        )
                    } else {
                        // Tapping the section title calls onSelectionUpdate, and tapping a card
                        // calls onFavoriteClick with that card's item.
                        analyticsSection(
                            StringResources(R.string.analyticsTitle_favorite),
                            allContent,
                            onSelectionUpdate,
                            onFavoriteClick,
                            Modifier.fillMaxWidth()
                        )
                    }
                }
                else -> {}
            }
        }
        // This bottom spacer is always added, whether or not the analytics block was shown.
        FixedSpacer(height = 16.dp)
    }
}

/**
 * Displays sort option row with selection indicator and click handling.
 *
 * @param label Text of the option
 * @param selected Whether this option is currently selected
 * @param onClick Callback invoked when option is clicked
 * @param modifier Modifier for the Row
 */
@Composable
fun sortOptionRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The whole row and the RadioIndicator both call onClick, so tapping either the label area or
    // the indicator selects the option.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PaddedSpacer(paddingDp = 4.dp)
        RadioIndicator(selected, onClick)
        // weight(1f) gives the label all remaining width, and a long label is cut to one line with
        // an ellipsis instead of pushing the row wider.
        Text(
            text = label,
            modifier = Modifier.weight(1f).padding(end = 16.dp),
            color = LocalColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.bodyStrong
        )
    }
}

/**
 * Clickable card with icon, title, name and a change value colored by its sign.
 *
 * @param isPositive Whether the change is shown in the positive color
 * @param onClick Callback invoked when the card is clicked
 */
@Composable
fun metricRow(
    title: String,
    name: String,
    change: String,
    icon: IconModel,
    isPositive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The clickable modifier comes before the padding, so the padded area also responds to taps,
    // and widthIn keeps the card at least 120dp wide.
    Column(
        modifier = modifier
            .cardBackground(themeColors().surface, RoundedCornerShape(16.dp))
            .widthIn(min = 120.dp)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        CardIcon(icon, IconSize.Large)
        FixedSpacer(height = 12.dp)
        Text(
            text = title,
            color = themeColors().textSecondary,
            style = themeTypography().caption
        )
        FixedSpacer(height = 4.dp)
        Text(
            text = name,
            color = themeColors().textPrimary,
            maxLines = 1,
            style = themeTypography().bodyStrong
        )
        // Only isPositive chooses the colour; the change string is not parsed, so the caller must
        // keep the two consistent.
        Text(
            text = change,
            color = if (isPositive) themeColors().positive else themeColors().negative,
            maxLines = 1,
            style = themeTypography().caption
        )
    }
}

/**
 * Market tab: filter chips, instruments of the tab and, for authorized users, the tab's analytics.
 */
@Composable
fun marketTabContent(
    state: MenuMarker,
    tab: AnalyticsTab,
    allContent: List<Analytics>,
    marketContent: List<MarketItem>,
    exchangeStats: List<MarketItem>,
    onContentClick: (MarketItem) -> Unit,
    onSearchClick: () -> Unit,
    onTabSelect: (AnalyticsTab) -> Unit,
    onFavoriteClick: (Analytics) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The chips row and its trailing 16dp spacer appear only when there are stats, so an empty
        // list leaves no gap at the top.
        if (exchangeStats.isNotEmpty()) {
            ChipsRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                chipItems(exchangeStats, onContentClick)
            }
            FixedSpacer(height = 16.dp)
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // With no instruments for the tab, unavailableState takes their place; the analytics
            // block below still depends only on the user state.
            if (marketContent.isNotEmpty()) {
                TitledSection(
                    title = { TabSectionTitle(tab, onTabSelect) },
                    content = {
                        marketContent.forEach { item -> InstrumentRow(item, onContentClick) }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                unavailableState(Modifier.fillMaxWidth())
            }
            // Non-authorized users skip the analytics block and its leading spacer entirely.
            if (LocalUserState.current is Authorized) {
                FixedSpacer(height = 16.dp)
                when (state) {
                    is ErrorResult -> errorState(state.error.message)
                    LoadingState -> loadingIndicator()
                    SuccessState -> {
                        // The tab maps one to one onto a title resource, and the exhaustive when
                        // forces a new AnalyticsTab to get a title here.
                        val titleRes = when (tab) {
                            AnalyticsTab.Favorite -> R.string.analyticsTitle_favorite
                            AnalyticsTab.AllMarket -> R.string.analyticsTitle_allMarket
                            AnalyticsTab.Crypto -> R.string.analyticsTitle_crypto
                            AnalyticsTab.Currency -> R.string.analyticsTitle_currency
                            AnalyticsTab.Stocks -> R.string.analyticsTitle_stocks
                            AnalyticsTab.Commodities -> R.string.analyticsTitle_commodities
                            AnalyticsTab.Index -> R.string.analyticsTitle_index
                        }
                        // Here the section title click calls onSearchClick, and unlike
                        // analyticsTabContent an empty analytics list still shows the title with
                        // no cards.
                        analyticsSection(
                            StringResources(titleRes),
                            allContent,
                            onSearchClick,
                            onFavoriteClick,
                            Modifier.fillMaxWidth()
                        )
                    }
                    else -> {}
                }
            }
            FixedSpacer(height = 16.dp)
        }
    }
}

/**
 * Displays the sorting options with the selected one marked.
 *
 * @param selected Currently selected sort option
 * @param onSelect Callback invoked when a sort option is selected
 * @param modifier Modifier for the sheet
 */
@Composable
fun sortingSheet(
    selected: AnalysisType,
    onSelect: (AnalysisType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        Text(
            text = StringResources(R.string.sorting),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.title
        )
        FixedSpacer(height = 8.dp)
        Text(
            text = StringResources(R.string.chooseSortingType),
            color = LocalColors.current.textTertiary,
            style = LocalTypography.current.body
        )
        FixedSpacer(height = 24.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .cardBackground(LocalColors.current.surface, RoundedCornerShape(16.dp))
        ) {
            // Rows appear in the enum's declaration order, and the selected row is found by
            // equality with selected, so exactly one row is marked for any non-null value.
            AnalysisType.entries.forEachIndexed { index, option ->
                sortOptionRow(
                    StringResources(option.titleRes),
                    selected == option,
                    { onSelect(option) },
                    // every option but the first is separated from the previous one
                    Modifier.fillMaxWidth().dividerTop(LocalColors.current.divider, index != 0)
                )
            }
        }
        FixedSpacer(height = 16.dp)
    }
}

/**
 * Displays a shimmering placeholder while content is loading.
 */
@Composable
fun loadingIndicator() {
    // The shimmer box has a fixed 392dp height, so the layout does not jump as much when real
    // content replaces it.
    Box(Modifier.fillMaxWidth().height(392.dp).shimmer(true))
}

/**
 * Displays the sorting direction options with the selected one marked.
 *
 * @param selected Currently selected sort option
 * @param onSelect Callback invoked when a sort option is selected
 * @param modifier Modifier for the sheet
 */
@Composable
fun sortingDirectionSheet(
    selected: SortingDirection,
    onSelect: (SortingDirection) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        Text(
            text = StringResources(R.string.sorting),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.title
        )
        FixedSpacer(height = 8.dp)
        Text(
            text = StringResources(R.string.chooseSortingType),
            color = LocalColors.current.textTertiary,
            style = LocalTypography.current.body
        )
        FixedSpacer(height = 24.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .cardBackground(LocalColors.current.surface, RoundedCornerShape(16.dp))
        ) {
            // The same layout as sortingSheet, but built from SortingDirection entries in
            // declaration order, and each tap reports that direction.
            SortingDirection.entries.forEachIndexed { index, option ->
                sortOptionRow(
                    StringResources(option.titleRes),
                    selected == option,
                    { onSelect(option) },
                    // every option but the first is separated from the previous one
                    Modifier.fillMaxWidth().dividerTop(LocalColors.current.divider, index != 0)
                )
            }
        }
        FixedSpacer(height = 16.dp)
    }
}

/**
 * Displays filter chips, market sections grouped by exchange and, for authorized users, stock analytics.
 *
 * @param state Current loading state of the analytics
 * @param exchangeMarkets Map of exchanges to their market items
 * @param exchangeStats Items shown as chips
 * @param allContent Analytics items
 * @param onContentClick Callback when a chip or market item is clicked
 * @param onSelectionUpdate Callback when the analytics title is clicked
 * @param onExchangeClick Callback when an exchange title is clicked
 * @param onFavoriteClick Callback when an analytics item is clicked
 * @param modifier Modifier for the root column
 */
@Composable
fun groupedMarketSections(
    state: MenuMarker,
    exchangeMarkets: Map<Exchange, List<MarketItem>>,
    exchangeStats: List<MarketItem>,
    allContent: List<Analytics>,
    onContentClick: (MarketItem) -> Unit,
    onSelectionUpdate: () -> Unit,
    onExchangeClick: (Exchange) -> Unit,
    onFavoriteClick: (Analytics) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        if (exchangeStats.isNotEmpty()) {
            ChipsRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                chipItems(exchangeStats, onContentClick)
            }
            FixedSpacer(height = 16.dp)
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            // An empty map shows the unavailable placeholder. A non-empty map whose entries are
            // all skipped below shows neither sections nor the placeholder.
            if (exchangeMarkets.isNotEmpty()) {
                // Sections follow the map's iteration order, so the caller controls the order in
                // which exchanges appear.
                exchangeMarkets.forEach { (exchange, markets) ->
                    // the fifth exchange has no section of its own
                    if (exchange.ordinal != 4 && markets.isNotEmpty()) {
                        TitledSection(
                            title = { ExchangeSectionTitle(exchange, onExchangeClick) },
                            content = {
                                markets.forEach { item -> InstrumentRow(item, onContentClick) }
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Each section ends with its own 16dp spacer, which also separates the
                        // last section from the analytics block, so no extra spacer comes before
                        // the when.
                        FixedSpacer(height = 16.dp)
                    }
                }
            } else {
                unavailableState(Modifier.fillMaxWidth())
                // This spacer matches the per-section spacing, so the analytics block sits at the
                // same distance whether sections or the placeholder were shown.
                FixedSpacer(height = 16.dp)
            }
            if (LocalUserState.current is Authorized) {
                // Only the three known MenuMarker states render anything; other states produce no
                // analytics block.
                when (state) {
                    is ErrorResult -> errorState(state.error.message)
                    LoadingState -> loadingIndicator()
                    // The title is always the stocks analytics title, whatever exchanges are
                    // listed, and tapping it calls onSelectionUpdate.
                    SuccessState -> analyticsSection(
                        StringResources(R.string.analyticsTitle_stocks),
                        allContent,
                        onSelectionUpdate,
                        onFavoriteClick,
                        Modifier.fillMaxWidth()
                    )
                    else -> {}
                }
            }
            // This final spacer is always added after the analytics block, or after the sections
            // when the block is skipped.
            FixedSpacer(height = 16.dp)
        }
    }
}

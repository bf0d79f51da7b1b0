/*
 * Renders the trader filter screen for one category: a top bar with back and a fading reset
 * action, a scrolling list of slider filters followed by select filters, and a footer button with
 * the number of matching traders. A view model taken from the shared store under the current flow
 * key supplies the state for every section. Every user edit goes back to it as a changeFilter,
 * resetFilters or applyFilters intent. Slider tracks are widened to whole steps, while the values
 * the sliders report are clamped back to each filter's own min and max. Navigation and results
 * come out of the view model as screen events, which a launched effect passes on to the flow
 * engine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.garmetor.jaldalia.feature.traders.ui.screen.list.filter

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.ui.screen.list.component.SelectFilterList
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.MaxSlider
import com.garmetor.uikit.component.MinSlider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RangeSlider
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun TradersFilterScreen(
    category: TradersCategory,
    model: TradersFilterViewModel = run {
        // The default view model is looked up in the shared store under the current flow key.
        // Because remember is keyed only on the store, a later change of category with the same
        // store keeps the instance created for the first category.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, TradersFilterViewModel::class, false, category) as TradersFilterViewModel
        }
    },
) {
    // Read here during composition, because CompositionLocal values cannot be read from inside the
    // LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        Scaffold(
            topBar = {
                FilterTopBar(
                    state.showResetButton,
                    { intents.navigateBack() },
                    { intents.resetFilters() },
                    Modifier.fillMaxWidth(),
                )
            },
            bottomBar = {
                FilterBottomSection(
                    state.tradersCount?.count ?: 0,
                    state.showCountLoading,
                    { intents.applyFilters() },
                    Modifier.fillMaxWidth(),
                )
            },
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            ) {
                // Slider filters are always placed before select filters, whatever their order in
                // the filter list. Both groups use the filter name as the item key, and LazyColumn
                // needs keys to be unique across the whole list, so a slider and a select with the
                // same name would make it throw.
                sliderFilterItems(state.tradersCount?.filters.orEmpty().filterIsInstance<Filter.Slider>()) { intents.changeFilter(it) }
                state.tradersCount?.filters.orEmpty().filterIsInstance<Filter.Select>().forEach { filter ->
                    item(key = filter.name) {
                        SelectFilter(
                            filter,
                            { intents.changeFilter(it) },
                        )
                    }
                }
            }
        }
    }

    // The collector restarts only when a different model instance is passed in. collectLatest
    // cancels the handling of an earlier event if a newer one arrives before that handling
    // finishes.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}

@Composable
private fun FilterTopBar(
    isResetVisible: Boolean,
    onBackClick: () -> Unit,
    onResetClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button is faded rather than removed, so it keeps its place in the bar whether reset is
    // offered or not.
    val resetButtonAlpha by animateFloatAsState(
        targetValue = if (isResetVisible) 1f else 0f,
        label = "reset button alpha animation",
    )
    TopAppBar(
        title = stringResource(R.string.traders_filters_title),
        modifier = modifier,
        navigationIcon = {
            TopAppBar.BackAction(onBackClick)
        },
        actions = {
            TextButton(
                onClick = {
                    if (isResetVisible) {
                        // At alpha 0 the button is still laid out and still takes taps, so this
                        // check is what stops an invisible reset from firing.
                        onResetClick()
                    }
                },
                modifier = Modifier
                    .alpha(resetButtonAlpha)
                    .padding(horizontal = 16.dp),
                size = ButtonSize.Medium,
            ) {
                Text(text = stringResource(R.string.traders_filters_reset))
            }
        },
    )
}

@Composable
private fun FilterBottomSection(
    tradersFoundCount: Int,
    isSearchingTraders: Boolean,
    onSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrimaryButton(
            onClick = onSearchClick,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.traders_filters_show))
        }

        VSpacer(8.dp)
        // While a new count is loading, the last known number (or 0) stays visible under the
        // shimmer.
        Text(
            text = stringResource(R.string.traders_filters_tradersFound, tradersFoundCount),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp)
                .shimmer(isSearchingTraders),
            textAlign = TextAlign.Center,
        )
        VSpacer(8.dp)
    }
}

/**
 * Emits one lazy item per slider filter, keyed by name. Each item computes a step-aligned track
 * and a step count, then hands both to the widget that matches the slider kind.
 */
private fun LazyListScope.sliderFilterItems(
    filters: List<Filter.Slider>,
    onFilterChange: (Filter) -> Unit,
) = itemsIndexed(
    items = filters,
    key = { _, filter -> filter.name },
) { index, filter ->
    if (index != 0) {
        // The spacer goes only between sliders, never above the first one.
        VSpacer(24.dp)
    }

    Column(
        modifier = Modifier
            .fillParentMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Widens the bounds outwards to the nearest multiples of the step
        val range = remember(filter.min, filter.max, filter.step) {
            // Float % keeps the sign of the dividend, so a negative remainder is shifted into 0
            // until step. With min 5 and step 10 the remainder is 5 and start becomes 0. With min
            // -5 the remainder -5 becomes 5 and start becomes -10.
            val minRemainder = (filter.min.toFloat() % filter.step).let { if (it < 0F) it + filter.step else it }
            val start = if (minRemainder == 0F) {
                filter.min.toFloat()
            } else {
                filter.min - minRemainder
            }
            // With max 97 and step 10 the remainder is 7, so end = 97 - 7 + 10 = 100. The track
            // for min 5 and max 97 is therefore 0..100.
            val maxRemainder = filter.max.toFloat() % filter.step
            val end = if (maxRemainder == 0F) {
                filter.max.toFloat()
            } else {
                filter.max - maxRemainder + filter.step
            }
            start..end
        }
        // Counts the stops strictly between the two ends. For 0..100 with step 10 this is 100 / 10
        // - 1 = 9, which gives 11 positions: 0, 10, …, 100.
        val steps = remember(range, filter.step) {
            ((range.endInclusive - range.start) / filter.step - 1).toInt()
        }
        // The when covers the three slider kinds, and each kind has its own widget and label
        // format.
        when (filter) {
            is Filter.Slider.Min -> MinSliderFilter(filter, range, steps, onFilterChange)
            is Filter.Slider.Max -> MaxSliderFilter(filter, range, steps, onFilterChange)
            is Filter.Slider.MinMax -> MinMaxSliderFilter(filter, range, steps, onFilterChange)
        }
    }
}

@Composable
private fun MinMaxSliderFilter(
    filter: Filter.Slider.MinMax,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    onFilterChange: (Filter) -> Unit,
) {
    // Rebuilt only when either selected value changes, so the slider receives the same range
    // object between edits.
    val selectedRange = remember(filter.selectedMin, filter.selectedMax) {
        filter.selectedMin.toFloat()..filter.selectedMax.toFloat()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = filter.title,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
        // The selected values are Ints turned into Floats, so toInt returns them unchanged within
        // Float's exact integer range.
        val rangeText = stringResource(
            R.string.traders_filter_range,
            selectedRange.start.toInt(),
            selectedRange.endInclusive.toInt(),
        )
        Text(
            text = remember(rangeText, filter.label) { rangeText + filter.label },
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.body1,
        )
    }
    // The track spans the widened range, but the reported values are rounded and clamped to the
    // filter's real bounds. With min 5 and max 97, dragging to 0 sends 5 and dragging to 100 sends
    // 97. The thumbs move only after the view model returns new state with the updated values.
    RangeSlider(
        value = selectedRange,
        onValueChange = {
            onFilterChange(
                filter.copy(
                    selectedMin = it.start.roundToInt().coerceIn(filter.min, filter.max),
                    selectedMax = it.endInclusive.roundToInt().coerceIn(filter.min, filter.max),
                )
            )
        },
        modifier = Modifier.fillMaxWidth(),
        valueRange = range,
        steps = steps,
    )
}

@Composable
private fun MinSliderFilter(
    filter: Filter.Slider.Min,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    onFilterChange: (Filter) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = filter.title,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
        // Formats only the lower bound, because this filter kind has no upper selection.
        val fromText = stringResource(
            R.string.traders_filter_from,
            filter.selectedMin,
        )
        Text(
            text = remember(fromText, filter.label) { fromText + filter.label },
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.body1,
        )
    }
    // A single-thumb lower bound. The value is rounded to the nearest Int and clamped to
    // filter.min..filter.max, exactly as in the range slider.
    MinSlider(
        value = filter.selectedMin.toFloat(),
        onValueChange = {
            onFilterChange(
                filter.copy(
                    selectedMin = it.roundToInt().coerceIn(filter.min, filter.max),
                )
            )
        },
        modifier = Modifier.fillMaxWidth(),
        steps = steps,
        valueRange = range,
    )
}

@Composable
private fun MaxSliderFilter(
    filter: Filter.Slider.Max,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    onFilterChange: (Filter) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = filter.title,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
        // Formats only the upper bound, the mirror of the Min slider label.
        val toText = stringResource(
            R.string.traders_filter_to,
            filter.selectedMax,
        )
        Text(
            text = remember(toText, filter.label) { toText + filter.label },
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.body1,
        )
    }
    // A single-thumb upper bound. The widened track may reach past filter.max, but coerceIn keeps
    // the value that is sent within the filter's bounds.
    MaxSlider(
        value = filter.selectedMax.toFloat(),
        onValueChange = {
            onFilterChange(
                filter.copy(
                    selectedMax = it.roundToInt().coerceIn(filter.min, filter.max),
                )
            )
        },
        modifier = Modifier.fillMaxWidth(),
        steps = steps,
        valueRange = range,
    )
}

@Composable
private fun SelectFilter(filter: Filter.Select, onItemChosen: (Filter) -> Unit, modifier: Modifier = Modifier) {
    // The outer padding and the extra padding on the title both apply, so the title sits further
    // in than the option row.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = filter.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
        // Whether the option list is open lives only in this item's composition. It is never sent
        // to the view model.
        var isOpenSelectFilter by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                    onClick = { isOpenSelectFilter = true },
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = filter.selected.label,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
            HSpacer(8.dp)
            Icon(
                painter = painterResource(com.garmetor.uikit.R.drawable.ic_chevron_up_and_down_24),
                contentDescription = "chevron up and down icon",
                tint = AppTheme.colors.contentTertiary,
                modifier = Modifier.size(24.dp),
            )
        }
        // The list is composed only while the flag is set. Dismissing it just clears the flag and
        // leaves the filter unchanged.
        if (isOpenSelectFilter) {
            SelectFilterList(
                filter,
                { isOpenSelectFilter = false },
                {
                    isOpenSelectFilter = false
                    // The list is closed first, then a copy of the filter with the chosen option
                    // is sent. The shown label changes only once the view model returns state
                    // containing that copy.
                    onItemChosen.invoke(filter.copy(selected = it))
                },
            )
        }
    }
}

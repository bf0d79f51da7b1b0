/*
 * Compose building blocks for a traders filter screen: a top bar with a reset action, slider rows
 * for upper-bound, lower-bound and range filters, a selector that opens a bottom sheet of options,
 * a confirm button with a found-count line, and the screen entry point. Each filter composable
 * receives an immutable filter value and reports edits only by calling its callback with a copy,
 * so the caller must feed the updated value back for the control to move. The only local UI state
 * is the selector's expanded flag. The screen entry obtains a TradersFiltersViewModel, renders its
 * state through ScreenContainer and forwards the view model's navigation events to the navigator.
 */
package app.traders.state

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.ralvovo.model.Max
import app.ralvovo.model.Min
import app.ralvovo.model.MinMax
import app.ralvovo.model.Select
import app.ralvovo.model.TradersFiltersArgs
import app.di.LocalViewModelFactory
import app.navigation.LocalNavigator
import app.navigation.LocalScreenEntry
import app.navigation.screenKey
import app.ui.LocalIsEmbedded
import app.ui.components.BackButton
import app.ui.components.HorizontalSpacer
import app.ui.components.MaxValueSlider
import app.ui.components.MinValueSlider
import app.ui.components.PrimaryButton
import app.ui.components.RangeValueSlider
import app.ui.components.TopBar
import app.ui.components.VerticalSpacer
import app.ui.modifier.clickableBackground
import app.ui.screen.ScreenContainer
import app.ui.select.SelectOptionsBottomSheet
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.garmetor.uikit.compose.visible
import com.litefinance.cabinet.R

/**
 * The button is always shown and always runs action; only the found-count line underneath is
 * toggled by show, and count is formatted into the traders_filters_tradersFound string.
 */
@Composable
fun showTradersFound(count: Int, show: Boolean, action: () -> Unit, modifier: Modifier) {
    Column(modifier) {
        PrimaryButton(
            onClick = action,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        ) {
            Text(stringResource(R.string.traders_filters_show))
        }
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.traders_filters_tradersFound, count),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp)
                .visible(show),
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(8.dp)
    }
}

@Composable
fun showFilterHeader(hasChanged: Boolean, onBack: () -> Unit, onReset: () -> Unit, modifier: Modifier = Modifier) {
    // The alpha animates between fully visible and fully transparent, and enabled follows
    // hasChanged directly, so when nothing has changed the reset button stops accepting taps at
    // once while it is still fading out.
    val resetAlpha by animateFloatAsState(if (hasChanged) 1.0f else 0.0f, label = "reset button alpha animation")
    TopBar(
        title = stringResource(R.string.traders_filters_title),
        modifier = modifier,
        navigationIcon = { BackButton(onClick = onBack) },
        actions = {
            TextButton(onClick = onReset, enabled = hasChanged, modifier = Modifier.alpha(resetAlpha)) {
                Text(stringResource(R.string.traders_filters_reset))
            }
        },
    )
}

/**
 * Edits the upper bound only: the slider reports a Float, and toInt truncates it toward zero
 * before the copy is emitted, so 12.7 becomes max = 12.
 */
@Composable
fun showFilterTo(filter: Max, valueRange: ClosedFloatingPointRange<Float>, steps: Int, onValueChange: (Max) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = filter.title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.title,
        )
        val label = stringResource(R.string.traders_filter_to, filter.max)
        // Keyed on both the formatted label and the unit, so the concatenation is redone only when
        // the value or the unit changes, not on every recomposition.
        val valueText = remember(label, filter.unit) { label + filter.unit }
        Text(
            text = valueText,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
    // The slider position comes solely from filter.max, so if the parent ignores onValueChange the
    // thumb snaps back to the old value.
    MaxValueSlider(
        value = filter.max.toFloat(),
        onValueChange = { onValueChange(filter.copy(max = it.toInt())) },
        modifier = Modifier.fillMaxWidth(),
        steps = steps,
        valueRange = valueRange,
    )
}

@Composable
fun showFilterRange(filterData: MinMax, valueRange: ClosedFloatingPointRange<Float>, steps: Int, onValueChange: (MinMax) -> Unit) {
    // Keyed on min and max, so a new range object is built only when the parent passes different
    // bounds; the same range drives both the label and the slider.
    val selectedRange = remember(filterData.min, filterData.max) {
        filterData.min.toFloat()..filterData.max.toFloat()
    }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = filterData.title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.title,
        )
        // The label is built from the same remembered range, so the text always matches the slider
        // thumbs.
        val label = stringResource(
            R.string.traders_filter_range,
            selectedRange.start.toInt(),
            selectedRange.endInclusive.toInt(),
        )
        val valueText = remember(label, filterData.unit) { label + filterData.unit }
        Text(
            text = valueText,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
    // Both ends are truncated independently before emitting, e.g. a drag that reports 3.9..10.2
    // yields min = 3 and max = 10.
    RangeValueSlider(
        value = selectedRange,
        onValueChange = {
            onValueChange(filterData.copy(min = it.start.toInt(), max = it.endInclusive.toInt()))
        },
        modifier = Modifier.fillMaxWidth(),
        valueRange = valueRange,
        steps = steps,
    )
}

/**
 * Mirror of the upper-bound row for a lower bound: only min is read and replaced, with the same
 * truncation of the slider's Float.
 */
@Composable
fun showFilterFrom(filterData: Min, valueRange: ClosedFloatingPointRange<Float>, steps: Int, onValueChange: (Min) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = filterData.title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.title,
        )
        val label = stringResource(R.string.traders_filter_from, filterData.min)
        val valueText = remember(label, filterData.unit) { label + filterData.unit }
        Text(
            text = valueText,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
    MinValueSlider(
        value = filterData.min.toFloat(),
        onValueChange = { onValueChange(filterData.copy(min = it.toInt())) },
        modifier = Modifier.fillMaxWidth(),
        steps = steps,
        valueRange = valueRange,
    )
}

/**
 * Shows the filter title and the currently selected option's title in a tappable row; tapping
 * opens SelectOptionsBottomSheet, and picking an option reports a copy of item with that option as
 * selected.
 */
@Composable
fun showExpandableFilter(item: Select, onSelect: (Select) -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = item.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.title,
        )
        // Held only in this composition, so the sheet is closed again whenever this composable
        // leaves and re-enters the composition.
        var expanded by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableBackground(
                    color = LocalAppColors.current.surfaceSecondary,
                    shape = RoundedCornerShape(16.dp),
                    onClick = { expanded = true },
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.selected.title,
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.body,
            )
            HorizontalSpacer(8.dp)
            Icon(
                painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
                contentDescription = "chevron up and down icon",
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.iconPrimary,
            )
        }
        // The options sheet is only shown while the selector is expanded
        if (expanded) {
            // Dismissing only closes the sheet; choosing an option first emits the updated copy
            // through onSelect and then closes the sheet.
            SelectOptionsBottomSheet(
                item,
                { expanded = false },
                { option ->
                    onSelect(item.copy(selected = option))
                    expanded = false
                },
            )
        }
    }
}

/**
 * Entry point for the filters screen; args are passed to the view model factory when the default
 * view model is created.
 */
@Composable
fun showTraderScreen(
    args: TradersFiltersArgs,
    viewModel: TradersFiltersViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = screenKey(LocalScreenEntry.current)
        // Remembered only against the factory, so a change of screen key or args alone does not
        // create a new view model for this composition.
        remember(factory) {
            factory.get(key, TradersFiltersViewModel::class, false, args) as TradersFiltersViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    // ScreenContainer supplies the current state and the action callback, which are passed
    // straight to TradersFiltersContent; the flag is the negation of LocalIsEmbedded.
    ScreenContainer(viewModel, !LocalIsEmbedded.current) { state, onAction ->
        TradersFiltersContent(state, onAction)
    }
    // Keyed on the view model, so collection restarts only if a different instance is supplied and
    // is cancelled when the screen leaves the composition; each emitted event is handed to
    // navigator.navigate in order.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { navigator.navigate(it) }
    }
}

/*
 * Draws the calendar filter screen as one composable lambda that reads a ViewState and reports
 * every user action through the ViewIntents callbacks, never changing state itself. The layout is
 * a top bar over a lazy list with a priority card and, once a form is present, a country list, all
 * overlaid by an apply button pinned to the bottom. The fixed pieces of the list (spacers, section
 * labels, button labels) are private vals of the object, so each is created once and the same
 * lambda instance is passed on every recomposition. Choices made here only reach the filter once
 * the intents update the state and the screen is drawn again.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Checkbox
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R

/**
 * Holds the screen's composable lambdas as properties; the private item lambdas are read only when
 * calendarFilterContent runs in composition, by which point the object has set all its properties.
 */
internal object CalendarFilterScreenSingletons {

    /**
     * The system back press and the close icon both call intents.navigateBack, and the bottom bar
     * is asked to stay hidden while this screen is shown.
     */
    val calendarFilterContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        OnBackPressedHandler(
            onBack = intents.navigateBack,
        )

        BottomBarStateRestoreEffect(
            visible = false,
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The loading state is handed to LceContent, and the whole column below is passed as
            // its content lambda.
            LceContent(
                state = state.contentLoadState,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TopAppBar(
                        title = stringResource(R.string.filter),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        navigationIcon = { TopAppBar.CloseAction(onClick = intents.navigateBack) },
                        actions = {
                            if (state.filterChanged) {
                                // The reset action is offered only while state.filterChanged is
                                // true, so an unchanged filter shows an empty actions slot.
                                TextButton(
                                    onClick = intents.reset,
                                    content = resetLabel,
                                )
                            }
                        },
                    )
                    // The list and the apply button share this Box, so the button is drawn on top
                    // of the list's lower edge rather than below it.
                    Box(
                        modifier = Modifier.padding(16.dp, 0.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            item(
                                content = spacer16Item,
                            )
                            item(
                                content = priorityLabel,
                            )
                            item(
                                content = spacer8Item,
                            )
                            // The priority card holds two mutually exclusive rows driven by the
                            // single flag isAllPriority: true marks the first row, false marks the
                            // second.
                            item {
                                Column(
                                    modifier = Modifier.surface(
                                        AppTheme.colors.surfaceLayer1,
                                        RoundedCornerShape(16.dp),
                                    ),
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .clickable(onClick = intents.selectAllPriority)
                                            .padding(16.dp, 12.dp),
                                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // With onClick set to null, taps land on the row's
                                        // clickable modifier, so the whole row is the touch
                                        // target.
                                        RadioButton(
                                            selected = state.filter.isAllPriority,
                                            onClick = null,
                                        )
                                        Text(
                                            text = stringResource(id = R.string.all),
                                            modifier = Modifier.weight(1f),
                                            color = AppTheme.colors.contentPrimary,
                                            style = AppTheme.typography.body1,
                                        )
                                    }
                                    // The true argument gives this second row a top divider,
                                    // separating it from the first row inside the same rounded
                                    // card.
                                    Row(
                                        modifier = Modifier
                                            .dividerTop(AppTheme.colors.borderRegular, true)
                                            .clickable(onClick = intents.selectOnlyMaxPriority)
                                            .padding(16.dp, 12.dp),
                                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        RadioButton(
                                            selected = !state.filter.isAllPriority,
                                            onClick = null,
                                        )
                                        Text(
                                            text = stringResource(id = R.string.talraDex_filter_priority_highOnly),
                                            modifier = Modifier.weight(1f),
                                            color = AppTheme.colors.contentPrimary,
                                            style = AppTheme.typography.body1,
                                        )
                                    }
                                }
                            }
                            // Everything about countries, including the bottom spacer, is added
                            // only when state.form is non-null; without a form the list ends after
                            // the priority card.
                            if (state.form != null) {
                                item(
                                    content = spacer24Item,
                                )
                                item(
                                    content = countriesLabel,
                                )
                                item(
                                    content = spacerBeforeCountries,
                                )
                                val countries = state.form.countries
                                val shape = RoundedCornerShape(16.dp)
                                itemsIndexed(countries) { index, country ->
                                    // Only the outer corners of the first and last rows stay rounded,
                                    // so the rows together look like a single card.
                                    val itemShape: Shape = remember(index, countries.size) {
                                        // Worked example for three countries: index 0 keeps only
                                        // its top corners rounded, index 1 is a plain rectangle,
                                        // and index 2 keeps only its bottom corners. A single
                                        // country takes the fully rounded shape, because its first
                                        // check comes before the index checks.
                                        when {
                                            countries.size == 1 -> shape
                                            index == 0 -> shape.copy(
                                                bottomEnd = CornerSize(0),
                                                bottomStart = CornerSize(0),
                                            )
                                            index == countries.lastIndex -> shape.copy(
                                                topStart = CornerSize(0),
                                                topEnd = CornerSize(0),
                                            )
                                            else -> RectangleShape
                                        }
                                    }
                                    // The background is painted with itemShape before the divider
                                    // is drawn. The divider is skipped for index 0, so only the
                                    // gaps between rows get a line. Padding comes after clickable,
                                    // so the padded area also responds to taps.
                                    Row(
                                        modifier = Modifier
                                            .surface(AppTheme.colors.surfaceLayer1, itemShape)
                                            .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                            .clickable { intents.selectCountry(country.code) }
                                            .padding(16.dp, 12.dp),
                                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // Whether the box is checked comes only from whether
                                        // state.filter.countryCodes contains this code, and both
                                        // the checkbox and the row report the tap through
                                        // selectCountry with the same code. Adding or removing the
                                        // code is left to that intent.
                                        Checkbox(
                                            checked = state.filter.countryCodes.contains(country.code),
                                            onClick = { intents.selectCountry(country.code) },
                                        )
                                        Text(
                                            text = country.name,
                                            modifier = Modifier.weight(1f),
                                            color = AppTheme.colors.contentPrimary,
                                            style = AppTheme.typography.body1,
                                        )
                                    }
                                }
                                item(
                                    content = spacer88Item,
                                )
                            }
                        }
                        // Aligned to the bottom of the Box, the button stays fixed while the list
                        // scrolls beneath it, and tapping it calls intents.applyFilter.
                        PrimaryButton(
                            onClick = intents.applyFilter,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            content = applyButtonLabel,
                        )
                    }
                }
            }
        }
    }

    /**
     * The accent color marks this label as the top bar's action, distinct from the primary color
     * of the row texts.
     */
    private val resetLabel: @Composable ButtonScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.reset),
            color = AppTheme.colors.contentAccent,
            style = AppTheme.typography.subhead1,
        )
    }

    /**
     * First list item; it sets a 16dp gap between the top bar and the priority label.
     */
    private val spacer16Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Section labels use horizontal padding matching the rows' 16dp inner padding, so the label
     * text lines up with the row text.
     */
    private val priorityLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.priority),
            modifier = Modifier.padding(16.dp, 0.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
    }

    /**
     * Separates the priority label from its card.
     */
    private val spacer8Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Sets the larger gap between the priority card and the countries section.
     */
    private val spacer24Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * Same padding and style as priorityLabel, so both section headers look alike.
     */
    private val countriesLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.countries),
            modifier = Modifier.padding(16.dp, 0.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
    }

    /**
     * Same 8dp height as spacer8Item, used between the countries label and the first country row.
     */
    private val spacerBeforeCountries: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Added after the last country, this gap lets the final row scroll clear of the overlaid apply
     * button instead of staying hidden beneath it.
     */
    private val spacer88Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(88.dp))
    }

    /**
     * Unlike resetLabel, this text sets no color or style of its own.
     */
    private val applyButtonLabel: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(id = R.string.apply))
    }
}

/*
 * Renders the time zone settings screen from a ViewState and sends user actions through
 * ViewIntents. An example trade from createExampleTrade is shown as a card, followed by its
 * opening and closing times formatted with formatWithTimeZone. When both a category and a setting
 * are present, each available time zone is drawn as a radio item whose label is filled with the
 * server or local zone name. Choosing an item sends a copy of the setting with that entry selected
 * to applySettings. The system back press and the app bar's back action both call navigateBack.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.profile.ui.screen.settings.component.RadioSelectorItem
import com.garmetor.common.feature.profile.ui.screen.settings.component.SettingsCategoryDescription
import com.garmetor.common.feature.profile.ui.screen.settings.component.SettingsCategoryTitle
import com.garmetor.common.feature.settings.domain.entity.TimeZone
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.core.ui.formatter.localTimeZone
import com.garmetor.core.ui.formatter.serverTimeZone
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.resources.TextRef

@Composable
internal fun TimeZoneSettingsContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // The system back press goes to the same navigateBack intent as the app bar's back action, so
    // both ways of leaving the screen behave alike.
    OnBackPressedHandler(intents.navigateBack)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = stringResource(R.string.profile_timeZoneSettings_title),
            navigationIcon = {
                TopAppBar.BackAction(intents.navigateBack)
            },
        )
        // Only this inner column scrolls. The top app bar sits outside the scroll modifier and
        // stays fixed above the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VSpacer(16.dp)
            Text(
                text = stringResource(R.string.profile_timeZoneSettings_example_header),
                style = AppTheme.typography.subhead2,
                color = AppTheme.colors.contentSecondary,
                modifier = Modifier.padding(horizontal = 32.dp),
            )
            VSpacer(8.dp)
            // The example trade is not wrapped in remember, so createExampleTrade runs again on
            // every recomposition of this block. One result feeds both the card and the
            // opening/closing rows, so they always describe the same trade.
            val instrument = createExampleTrade()
            // TradeCard takes its three content slots by position: icon, volume section, then
            // profit with the close time. The volume slot's weight(1f) lets it take whatever width
            // the icon and profit slots leave.
            TradeCard(
                {
                    TradeCard.InstrumentIcon(instrument.icon.toUiModel())
                },
                {
                    TradeCard.InstrumentVolume(
                        instrument.symbolOriginal.extractInstrumentName(),
                        instrument.tradeType,
                        instrument.tradeColor,
                        instrument.volume,
                        Modifier.weight(1f),
                    )
                },
                {
                    // The card itself shows only the close time. The rows below repeat it and add
                    // the opening time.
                    TradeCard.ProfitWithDateTime(
                        instrument.profit,
                        instrument.closeTime,
                    )
                },
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .surface(
                        AppTheme.colors.surfaceLayer1,
                        RoundedCornerShape(16.dp),
                    ),
            )
            VSpacer(8.dp)
            // The opening and closing rows share one rounded surface. Only the second row draws a
            // top divider, so the line falls between them.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .surface(
                        AppTheme.colors.surfaceLayer1,
                        RoundedCornerShape(16.dp),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label gets weight(1f) and a single ellipsized line, so a long
                    // translation is cut short instead of pushing the date off the row. The date
                    // text has no weight and keeps its full width.
                    Text(
                        text = stringResource(R.string.opening),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentTertiary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 12.dp),
                    )
                    Text(
                        text = instrument.openTime.formatWithTimeZone(
                            UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME,
                        ),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .dividerTop(AppTheme.colors.borderRegular, true)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.closing),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentTertiary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 12.dp),
                    )
                    Text(
                        text = instrument.closeTime.formatWithTimeZone(
                            UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME,
                        ),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                }
            }
            // The whole selector section is skipped unless both category and setting are non-null.
            // The check also lets the block below read them without null handling.
            if (state.category != null && state.setting != null) {
                SurfaceDivider(24.dp, 16.dp)
                // This value is passed as the format argument of the category description further
                // down.
                val serverTimeZone = serverTimeZone()
                SettingsCategoryTitle(state.category.title)
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .surface(
                            AppTheme.colors.surfaceLayer1,
                            RoundedCornerShape(16.dp),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // An entry gets the server zone name when its value equals
                    // TimeZone.Server.value, and the local zone name otherwise. For example, with
                    // two entries where only the first is Server, the first label gets the server
                    // zone and the second gets the local zone.
                    state.setting.available.forEachIndexed { index, entry ->
                        val displayName = if (entry.value == TimeZone.Server.value) {
                            serverTimeZone()
                        } else {
                            localTimeZone()
                        }
                        // Resource references get the time zone as their format argument
                        val displayNameRef = (entry.displayName as? TextRef.Res)?.copy(args = listOf(displayName))
                            ?: entry.displayName
                        // The radio mark compares each entry against state.setting.selected. A
                        // click sends only a copy of the setting with selected replaced and
                        // changes nothing here. The mark therefore moves only after a new state
                        // with that selection arrives.
                        RadioSelectorItem(
                            resolveRef(displayNameRef),
                            state.setting.selected == entry,
                            { intents.applySettings(state.setting.copy(selected = entry)) },
                            with(Modifier.fillMaxWidth()) {
                                // The first item (index 0) gets no top divider and every later
                                // item gets one, so lines appear only between items. The with
                                // block makes dividerTop a call on the full-width modifier.
                                dividerTop(AppTheme.colors.borderRegular, index != 0)
                            },
                        )
                    }
                }
                // Like the item labels, a resource-based description gets the server zone as its
                // only format argument. Any other kind of TextRef is shown unchanged.
                val descriptionRef = (state.category.description as? TextRef.Res)?.copy(args = listOf(serverTimeZone))
                    ?: state.category.description
                SettingsCategoryDescription(descriptionRef)
            }
        }
    }
}

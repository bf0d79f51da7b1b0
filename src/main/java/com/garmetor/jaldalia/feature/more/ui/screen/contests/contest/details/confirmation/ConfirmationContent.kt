/*
 * Lays out the loaded confirmation screen: a conditions banner, a card with the contest's next
 * start and end dates, and a full-width confirm button. All shown data comes from
 * ViewState.contestInfo and translation resources. Every tap is passed straight to a ViewIntents
 * callback, so the composable keeps no state of its own. ConfirmationScreenContent renders it
 * through the ready slot of LceContent.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R as TranslationStrings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components.RoundedCornerListItem
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ConfirmationContent(
    intents: ViewIntents,
    state: ViewState
) {
    VSpacer(16.dp)
    // The 16.dp horizontal padding applies to the banner, the date card and the button alike, so
    // they all share one left and right edge.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner's title and message are fixed resource strings, not state, and tapping it
        // calls openConditions.
        Banner(
            title = stringResource(TranslationStrings.string.contestConditions),
            message = stringResource(TranslationStrings.string.participationRequest_banner_message),
            style = BannerStyle.Accent,
            iconResId = UiKitResources.drawable.ic_information_bulk_24,
            onClicked = intents.openConditions
        )
        VSpacer(24.dp)
        // fillMaxWidth comes before surface, so the 16.dp rounded shape and the surfaceLayer1
        // colour span the full padded width and frame both date rows as one card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surface(shape = RoundedCornerShape(16.dp), color = AppTheme.colors.surfaceLayer1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both dates go through formatWithTimeZone with the same formatter constant, so the
            // start and end rows always show the same pattern.
            RoundedCornerListItem(
                title = stringResource(TranslationStrings.string.participationRequest_startDate),
                subtitle = state.contestInfo.nextStartDate
                    .formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME),
                modifier = Modifier.fillMaxWidth()
            )
            // The divider is inset 16.dp from the card's left edge and is 0.5.dp thick, separating
            // the start row from the end row.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            RoundedCornerListItem(
                title = stringResource(TranslationStrings.string.participationRequest_endDate),
                subtitle = state.contestInfo.nextEndDate
                    .formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME),
                modifier = Modifier.fillMaxWidth()
            )
        }

        WSpacer()
        // The button calls confirmParticipation. Its label comes from ParticipationButtonText,
        // which needs the ButtonScope receiver that this text slot provides.
        PrimaryButton(
            onClick = intents.confirmParticipation,
            modifier = Modifier.fillMaxWidth(),
            text = { ParticipationButtonText() }
        )
    }
    // This trailing spacer matches the one at the top and sits outside the padded Column, so it
    // adds no horizontal inset.
    VSpacer(16.dp)
}

/*
 * Renders a trader's overview tab from one TraderDetails value as a vertical stack of three
 * rounded cards. The first card is a centred header with the avatar, names and summary figures.
 * The second lists labelled facts in rows, and the third shows free "about" text.
 * QuateVelOverviewTabContent is the entry point: it hands the whole details object to MainInfoCard
 * and only the about string to AboutCard. None of these functions keeps its own state, so what is
 * drawn follows solely from the details passed in. Every fact row uses the same layout: a
 * weighted, single-line label on the left and the value at its natural width on the right.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.jaldalia.feature.traders.ui.component.TraderSummary
import com.garmetor.jaldalia.feature.traders.ui.mappers.tradersRoundStrategy
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.RiskLevel
import com.garmetor.uikit.component.RiskLevelSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Public entry point. The caller's modifier is applied only to the outer column; every card starts
 * from a fresh Modifier, so sizing or padding passed in by the caller never reaches a card
 * directly.
 */
@Composable
fun QuateVelOverviewTabContent(
    details: TraderDetails,
    modifier: Modifier = Modifier,
) {
    // The 16dp spacing separates the three cards; items inside each card set their own gaps.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header card. Padding comes after surface in the chain, so it insets the content inside
        // the card's area. The top inset is larger (24dp) than the sides and bottom (16dp) to give
        // the avatar room.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Avatar(
                url = details.avatarUrl,
                text = details.avatarName,
                size = AvatarSize.XXL,
            )
            VSpacer(24.dp)
            // TextDirection.Content takes the direction from the username's own characters rather
            // than the UI locale, so a right-to-left name is laid out correctly inside a
            // left-to-right layout.
            Text(
                text = details.username,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5.copy(textDirection = TextDirection.Content),
            )
            // fullName is nullable. When it is null, both the 4dp spacer and the text are skipped,
            // so the username is followed directly by the 24dp gap before the summary.
            details.fullName?.let { fullName ->
                VSpacer(4.dp)
                Text(text = fullName, color = AppTheme.colors.contentTertiary, style = AppTheme.typography.body2)
            }
            VSpacer(24.dp)
            // The three summary figures are passed through unchanged; any formatting is left to
            // TraderSummary.
            TraderSummary(
                money = details.managedEquity,
                copiers = details.investorsCount,
                commission = details.profitSharingPercents,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Both lower cards are stretched to full width here rather than inside the card functions,
        // which keep their own default of Modifier.
        MainInfoCard(details = details, modifier = Modifier.fillMaxWidth())
        AboutCard(about = details.about, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Card of labelled facts. The card itself has no padding; each child adds its own horizontal
 * padding instead. This lets the row chains below apply their divider before the padding, while
 * text stays inset by 16dp.
 */
@Composable
private fun MainInfoCard(
    details: TraderDetails,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 8dp spacer plus the title's 10dp vertical padding gives an 18dp top inset, the same
        // as the top padding AboutCard uses for its title.
        VSpacer(8.dp)
        Text(
            text = stringResource(R.string.generalInfo),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.subhead1,
        )
        // The risk row is the only fact row built without dividerTop, so no line separates it from
        // the card title.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In a Row, unweighted children are measured first and weight(1f) gives the label
            // whatever width remains. The value is therefore never truncated, while a long label
            // is cut to one line with an ellipsis. The end padding keeps at least 12dp between
            // label and value.
            Text(
                text = stringResource(R.string.riskLevel),
                modifier = Modifier.weight(1f).padding(end = 12.dp),
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption1,
            )
            RiskLevel(
                level = details.risk,
                size = RiskLevelSize.M,
            )
        }

        // Each remaining row builds its modifier chain first and passes it in through let. Inside
        // the lambda, the name modifier shadows the function parameter, so the Row receives this
        // chain and not the card's modifier. dividerTop comes before fillMaxWidth and padding, so
        // it wraps the whole padded row rather than only the inset content.
        Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true)
            .fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            .let { modifier ->
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.country),
                        modifier = Modifier.weight(1f).padding(end = 12.dp),
                        color = AppTheme.colors.contentPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption1,
                    )
                    // The value text has no line limit and is measured before the weighted label.
                    // A very long country name therefore takes width away from the label, which
                    // then ellipsizes.
                    Text(
                        text = details.countryName,
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                    )
                }
            }

        Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true)
            .fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            .let { modifier ->
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.ratingDays),
                        modifier = Modifier.weight(1f).padding(end = 12.dp),
                        color = AppTheme.colors.contentPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption1,
                    )
                    // The integer is shown as-is, for example 30 becomes "30", with no unit or
                    // grouping.
                    Text(
                        text = details.days.toString(),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                    )
                }
            }

        Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true)
            .fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            .let { modifier ->
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.dealsTotal),
                        modifier = Modifier.weight(1f).padding(end = 12.dp),
                        color = AppTheme.colors.contentPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption1,
                    )
                    // Like days, tradesCount is shown with toString, so large counts appear
                    // without thousands separators.
                    Text(
                        text = details.tradesCount.toString(),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                    )
                }
            }

        Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true)
            .fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            .let { modifier ->
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.selfEquity),
                        modifier = Modifier.weight(1f).padding(end = 12.dp),
                        color = AppTheme.colors.contentPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption1,
                    )
                    // The tilde prefix is added to whatever string formatMoney returns.
                    // tradersRoundStrategy is passed as a function reference, so the rounding rule
                    // lives in that mapper, not here.
                    Text(
                        text = "~${details.traderEquity.formatMoney(roundStrategy = ::tradersRoundStrategy)}",
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                    )
                }
            }

        Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true)
            .fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            .let { modifier ->
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.investorsEquity),
                        modifier = Modifier.weight(1f).padding(end = 12.dp),
                        color = AppTheme.colors.contentPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption1,
                    )
                    // Uses the same tilde prefix and rounding strategy as the self-equity row, so
                    // the two equity figures display the same way.
                    Text(
                        text = "~${details.investorsEquity.formatMoney(roundStrategy = ::tradersRoundStrategy)}",
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                    )
                }
            }

        Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true)
            .fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            .let { modifier ->
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.minInvestment),
                        modifier = Modifier.weight(1f).padding(end = 12.dp),
                        color = AppTheme.colors.contentPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption1,
                    )
                    // Unlike the two equity rows, this amount uses formatMoney's default rounding
                    // and has no tilde prefix.
                    Text(
                        text = details.minInvestment.formatMoney(),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                    )
                }
            }
    }
}

/**
 * Receives only the text rather than the whole details object, so it depends on nothing else in
 * TraderDetails.
 */
@Composable
private fun AboutCard(
    about: String,
    modifier: Modifier = Modifier,
) {
    // Padding follows surface, so content is inset inside the card. The 18dp top and 12dp bottom
    // insets differ from the header card's, and spacedBy(12dp) sets the only gap between title and
    // body.
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,

    ) {
        // The title is drawn whenever this card is shown, even when about is an empty string;
        // there is no check that hides the card.
        Text(
            text = stringResource(R.string.aboutSelf),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.subhead1,
        )
        // No maxLines or overflow is set, so the about text wraps onto as many lines as it needs
        // and the card grows to fit.
        Text(
            text = about,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
    }
}

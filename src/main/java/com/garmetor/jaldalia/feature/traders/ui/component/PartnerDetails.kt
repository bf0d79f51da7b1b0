/*
 * Builds a partner's detail view. At the top sit the avatar and name. Below them, a rounded
 * surface lists the copy start, registrations, commission amount and commission percent, and a
 * ProfileInfoCard lists the partner's referrals. Most values arrive from the caller already
 * formatted as strings. This file only formats the money amount, appends the percent sign and
 * formats each referral's start date. Clicking a referral sends its UserId back through
 * onReferralClick, so what happens next is up to the caller. The four small label composables at
 * the top are standalone texts that share the body1 style and the secondary content color.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.CopierCard
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun PartnerDetailsTitle() {
    ProfileInfoCard.Title(text = stringResource(R.string.traders_copyPartnersBlock_partnerDetails_aboveCopying))
}

@Composable
internal fun RegistrationsLabel() {
    Text(
        text = stringResource(R.string.registrations),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentSecondary,
    )
}

@Composable
internal fun CountryLabel() {
    Text(
        text = stringResource(R.string.country),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentSecondary,
    )
}

@Composable
internal fun CommissionLabel() {
    Text(
        text = stringResource(R.string.commission),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentSecondary,
    )
}

@Composable
internal fun CommissionPercentage() {
    Text(
        text = stringResource(R.string.traders_copyPartnersBlock_partnerDetails_commissionPercentage),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentSecondary,
    )
}

/**
 * copyingSince and registrations are shown exactly as given, with no parsing. avatarUrl and
 * avatarName go to Avatar unchanged, including when they are null.
 */
@Composable
fun PartnerDetails(
    name: String,
    avatarUrl: UrlPath?,
    avatarName: String?,
    copyingSince: String,
    commission: Money,
    commissionPercent: Int,
    registrations: String,
    referrals: List<Copier.Referral>,
    onReferralClick: (UserId) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VSpacer(16.dp)

        Avatar(
            url = avatarUrl,
            text = avatarName,
            size = AvatarSize.XL
        )

        VSpacer(24.dp)

        Text(
            text = name,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )

        VSpacer(24.dp)

        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each ProfileTabBlockItem takes a label slot and a value slot by position. The
            // dividers are inset 16dp from the start and sit only between the four rows, never
            // above the first row or below the last.
            ProfileTabBlockItem(
                { Text(stringResource(R.string.partner_details_copying_since)) },
                { primaryText(text = copyingSince) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            ProfileTabBlockItem(
                { Text(stringResource(R.string.partner_details_registrations)) },
                { secondaryText(text = registrations) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            ProfileTabBlockItem(
                { Text(stringResource(R.string.partner_details_commission)) },
                { moneyText(money = commission) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            ProfileTabBlockItem(
                { Text(stringResource(R.string.partner_details_commission_percent)) },
                { percentText(percent = commissionPercent) }
            )
        }

        VSpacer(24.dp)

        // The arguments are passed by position as title, content and modifier, and the referral
        // list is the card's content.
        ProfileInfoCard(
            { Text(stringResource(R.string.partner_details_referrals)) },
            {
                referralList(
                    referrals = referrals,
                    onReferralClick = onReferralClick
                )
            },
            Modifier
        )
    }
}

@Composable
private fun primaryText(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1
    )
}

@Composable
private fun secondaryText(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1
    )
}

@Composable
private fun moneyText(money: Money) {
    // withSign makes positive amounts carry an explicit plus sign.
    Text(
        text = money.formatMoney(withSign = true),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1
    )
}

@Composable
private fun percentText(percent: Int) {
    // commissionPercent is an Int, so the text never has decimals; for example, 15 is shown as
    // 15%.
    Text(
        text = "${percent}%",
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1
    )
}

/**
 * Renders one CopierCard per referral. Items are looked up by index, so the same index also
 * decides whether a card gets a divider. Each card fills the width and is clickable as a whole.
 */
@Composable
private fun referralList(
    referrals: List<Copier.Referral>,
    onReferralClick: (UserId) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {

        items(referrals.size) {
            val referral = referrals[it]
            // The copierName slot receives the referral's copy start date formatted with
            // UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR. money shows tradingResult, and isPaused
            // reflects copyingPaused.
            CopierCard(
                avatarUrl = referral.avatarUrl,
                avatarText = referral.avatarName,
                traderName = referral.name,
                copierName = referral.startCopyingTrading.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                money = referral.tradingResult,
                isPaused = referral.copyingPaused,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The lambda captures this item's referral, so each card reports its own
                        // id.
                        onReferralClick(referral.id)
                    }
                    // no divider above the first item
                    .dividerTop(AppTheme.colors.surfaceLayerTranslucent, it != 0)
            )
        }
    }
}

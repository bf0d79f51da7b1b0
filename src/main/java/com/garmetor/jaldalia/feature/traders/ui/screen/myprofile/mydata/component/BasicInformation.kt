/*
 * Lays out a card of labeled rows: risk level, country, rating days, total deals, equity and
 * investors' equity. BasicInformation puts each value in a ProfileTabBlockItem, with one of the
 * label composables below in the title slot and the value in the content slot. Thin dividers,
 * inset 16 dp from the start, separate the rows. Labels use the primary content color and values
 * the secondary one, so titles and values look different. The order of calls fixes the row order.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileTabBlockItem
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.RiskLevel
import com.garmetor.uikit.component.RiskLevelSize
import com.garmetor.uikit.theme.AppTheme

/**
 * A null riskLevel removes its row entirely, but a null country keeps its row with an empty value.
 * Both money amounts are formatted without a sign and with no fraction digits, then given a
 * leading tilde to show they are approximate.
 */
@Composable
internal fun BasicInformation(
    riskLevel: Int?,
    country: String?,
    ratingDays: Int,
    dealsTotal: Int,
    equity: Money,
    investorsEquity: Money,
    modifier: Modifier = Modifier,
) {
    // Dividers sit between rows rather than after each one, so nothing appears below the last row,
    // investors' equity.
    ProfileInfoCard(
        modifier = modifier,
        title = { generalInfoTitle() },
        content = {
            if (riskLevel != null) {
                // This is the only row that can be left out. Its divider is inside the same if, so
                // when riskLevel is null the card starts at the country row with no leading
                // divider.
                ProfileTabBlockItem(
                    title = { riskLabel() },
                    content = { RiskLevel(riskLevel, RiskLevelSize.M) },
                )
                // Every divider repeats the 0.5 dp thickness and 16 dp start inset; changing one
                // without the others makes the separators uneven.
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            }

            ProfileTabBlockItem(
                title = { countryLabel() },
                content = {
                    if (country != null) {
                        // When country is null the row still shows its label with an empty value
                        // slot, unlike the risk row, which disappears.
                        Text(
                            text = country,
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.body1,
                        )
                    }
                },
            )

            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

            ProfileTabBlockItem(
                title = { ratingDaysLabel() },
                content = {
                    Text(
                        text = ratingDays.toString(),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.body1,
                    )
                },
            )

            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

            ProfileTabBlockItem(
                title = { dealsTotalLabel() },
                content = {
                    Text(
                        text = dealsTotal.toString(),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.body1,
                    )
                },
            )

            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

            ProfileTabBlockItem(
                title = { equityLabel() },
                content = {
                    Text(
                        text = "~${equity.formatMoney(withSign = false, maximumFractionDigits = 0)}",
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.body1,
                    )
                },
            )

            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

            ProfileTabBlockItem(
                title = { investorsEquityLabel() },
                content = {
                    Text(
                        text = "~${investorsEquity.formatMoney(withSign = false, maximumFractionDigits = 0)}",
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.body1,
                    )
                },
            )
        },
    )
}

/**
 * Heading for the general-information card; it is public, so it can be used outside
 * BasicInformation.
 */
@Composable
fun generalInfoTitle() {
    ProfileInfoCard.Title(
        text = stringResource(id = R.string.generalInfo)
    )
}

/**
 * The label functions below differ only in their string resource. Keep their color and style the
 * same so all row titles match.
 */
@Composable
fun riskLabel() {
    Text(

        text = stringResource(id = R.string.risk),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Title for the row where ratingDays is printed as a plain integer, for example 30 as "30".
 */
@Composable
fun ratingDaysLabel() {
    Text(

        text = stringResource(id = R.string.ratingDays),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Title for the equity row, whose value is rounded to whole units and prefixed with a tilde.
 */
@Composable
fun equityLabel() {
    Text(

        text = stringResource(id = R.string.equity),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Title for the investors' equity row, which is formatted the same way as equity.
 */
@Composable
fun investorsEquityLabel() {
    Text(

        text = stringResource(id = R.string.investorsEquity),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Title for the row where dealsTotal is printed with toString.
 */
@Composable
fun dealsTotalLabel() {
    Text(

        text = stringResource(id = R.string.dealsTotal),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Title for the country row; it is shown even when the country value is null.
 */
@Composable
fun countryLabel() {
    Text(

        text = stringResource(id = R.string.country),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

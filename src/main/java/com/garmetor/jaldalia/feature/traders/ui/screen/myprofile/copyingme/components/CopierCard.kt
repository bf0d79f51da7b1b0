/*
 * Draws one row of the copiers list: an avatar, a two-line text column, and a money amount at the
 * top of the row. A true isPaused does two things: it adds a pause badge to the avatar and dims
 * all three texts to 40% opacity. A null isPaused renders the same as false. The second line joins
 * copierName with subtitle when one is given, and otherwise puts copierName into a localized
 * string. The sign of money picks both the amount's prefix and its color.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun CopierCard(
    avatarUrl: UrlPath?,
    avatarText: String?,
    traderName: String,
    copierName: String,
    money: Money,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isPaused: Boolean? = null,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        Avatar(
            url = avatarUrl,
            text = avatarText,
            size = AvatarSize.L,
            modifier = Modifier,
            badge = badge@{ configuration ->
                if (isPaused == true) {
                    // StatusImage is called with Avatar as its receiver, and the badge lambda's
                    // own receiver is passed on as the scope. The badge therefore only appears
                    // when isPaused is exactly true.
                    with(Avatar) {
                        StatusImage(
                            scope = this@badge,
                            iconRes = com.garmetor.uikit.R.drawable.ic_pause_16,
                            contentDescription = "paused marker",
                        )
                    }
                }
            }
        )

        HSpacer(12.dp)

        // This one alpha is applied to the trader name, the subtitle and the amount, so a paused
        // card fades as a whole.
        val alpha = if (isPaused == true) 0.4f else 1f

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = traderName,
                color = AppTheme.colors.contentPrimary.copy(alpha = alpha),
                style = AppTheme.typography.body1,
            )

            VSpacer(4.dp)

            Text(
                text = with(subtitle) {
                    // With a subtitle, copierName "copier1" and subtitle "weekly" give "copier1 -
                    // weekly", and the resource string is not used.
                    if (this != null) {
                        "$copierName - $this"
                    } else {
                        // The resource string formats copierName into its placeholder when no
                        // subtitle is supplied.
                        stringResource(
                            id = R.string.traders_copyingMeTab_traderCard_copyingBy,
                            copierName,
                        )
                    }
                },
                color = AppTheme.colors.contentSecondary.copy(alpha = alpha),
                style = AppTheme.typography.caption1,
            )
        }

        WSpacer()

        // Aligning to Top keeps the amount level with the trader name instead of centered like the
        // rest of the row.
        Text(
            modifier = Modifier.align(Alignment.Top),
            text = money.let { value ->
                when {
                    // Only positive values get an added "+" prefix. Zero and negative values show
                    // whatever formatMoney returns.
                    value.isPositive() -> "+${value.formatMoney(includeCurrency = true, alwaysShowFractionalPart = false)}"
                    else -> value.formatMoney(includeCurrency = true, alwaysShowFractionalPart = false)
                }
            },
            color = when {
                // Zero falls through to the secondary color, and each of the three colors is
                // dimmed by the same alpha.
                money.isPositive() -> AppTheme.colors.contentPositive
                money.isNegative() -> AppTheme.colors.contentNegative
                else -> AppTheme.colors.contentSecondary
            }.copy(alpha = alpha),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body1,
        )
    }
}

/*
 * Draws the header row of a trader screen: a back button, a centred block with the username, risk
 * badge and a line of managed equity and investor count, then chat and favourite buttons. While
 * details is null, the centre block shows placeholder values under a shimmer, and the chat and
 * favourite buttons are disabled and dimmed. Every click is handed straight to a caller lambda.
 * The only state kept here is the two colour animations on the favourite stars.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.jaldalia.feature.traders.ui.mappers.tradersRoundStrategy
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.RiskLevel
import com.garmetor.uikit.component.RiskLevelSize
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme

/**
 * These placeholder values give the shimmering loading block about the size of real content, so
 * the layout does not jump once details arrive.
 */
private const val MOCK_USERNAME = "@SampleTrader"
private const val MOCK_RISK_LEVEL: Int = 3
private const val MOCK_INVESTORS_COUNT: Int = 135
private val MockEquity = Money(
    amount = 113_000.toBigDecimal(),
    currency = Currency.USD,
)

@Composable
fun QuateVelTopRow(
    details: TraderDetails?,
    isChatAvailable: Boolean,
    onBackClick: () -> Unit,
    onChatClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick, modifier = Modifier.size(44.dp)) {
            Icon(
                painter = painterResource(UiKitR.drawable.ic_arrow_back_24),
                contentDescription = "back icon",
                tint = AppTheme.colors.contentAccent,
            )
        }
        // The spacer balances the two icon buttons on the right: 44 dp back button plus 44 dp
        // spacer is 88 dp, matching the 44 + 44 dp of chat and favourite. This keeps the weighted
        // column centred on the row.
        HSpacer(width = 44.dp)
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier.shimmer(details == null),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // TextDirection.Content picks the direction from the username text itself rather
                // than from the app locale.
                Text(
                    text = details?.username ?: MOCK_USERNAME,
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1.copy(textDirection = TextDirection.Content),
                )
                RiskLevel(
                    level = details?.risk ?: MOCK_RISK_LEVEL,
                    size = RiskLevelSize.S,
                    backgroundColor = AppTheme.colors.surfaceLayer1,
                )
            }
            // The dotSeparated string joins the formatted equity and the plural investor phrase.
            // The count is passed twice: once to choose the plural form and once as its format
            // argument, so 135 both selects the form and fills in the number.
            Text(
                text = stringResource(
                    R.string.dotSeparated,
                    (details?.managedEquity ?: MockEquity).formatMoney(
                        roundStrategy = ::tradersRoundStrategy,
                    ),
                    pluralStringResource(
                        R.plurals.сopyingQuantity,
                        details?.investorsCount ?: MOCK_INVESTORS_COUNT,
                        details?.investorsCount ?: MOCK_INVESTORS_COUNT,
                    ),
                ),
                modifier = Modifier.shimmer(details == null),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
        // Chat needs both the flag and loaded details.
        IconButton(
            onClick = onChatClick,
            modifier = Modifier.size(44.dp),
            enabled = isChatAvailable && details != null,
        ) {
            // The tint repeats the enabled condition, so a disabled button shows the accent colour
            // at 0.4 alpha.
            Icon(
                painter = painterResource(UiKitR.drawable.ic_chat_24),
                contentDescription = "chat icon",
                tint = if (isChatAvailable && details != null) {
                    AppTheme.colors.contentAccent
                } else {
                    AppTheme.colors.contentAccent.copy(alpha = 0.4f)
                },
            )
        }
        // Favourite stays disabled until details exist, so onFavoriteClick never fires without a
        // trader.
        IconButton(
            onClick = onFavoriteClick,
            modifier = Modifier.size(44.dp),
            enabled = details != null,
        ) {
            // The outline colour has three cases: dimmed accent while loading, the warning colour
            // when favourite, and the plain accent otherwise.
            val outlineStarColor by animateColorAsState(
                targetValue = when {
                    details == null -> AppTheme.colors.contentAccent.copy(alpha = 0.4f)
                    details.isFavorite -> AppTheme.colors.contentWarning
                    else -> AppTheme.colors.contentAccent
                },
                label = "outline star icon animation",
            )

            Icon(
                painter = painterResource(UiKitR.drawable.ic_star_outline_24),
                contentDescription = "outline star icon",
                tint = outlineStarColor,
            )

            // The filled star is drawn over the outline star inside the button's content box.
            // Animating it between the warning colour and transparent fades the fill in or out
            // when isFavorite changes. A null details counts as not favourite.
            val filledStarColor by animateColorAsState(
                targetValue = if (details?.isFavorite ?: false) {
                    AppTheme.colors.contentWarning
                } else {
                    Color.Transparent
                },
                label = "filled star icon animation",
            )

            Icon(
                painter = painterResource(UiKitR.drawable.ic_star_filled_24),
                contentDescription = "filled star icon",
                tint = filledStarColor,
            )
        }
    }
}

@Composable
@ThemePreviews
private fun QuateVelTopRowPreview() {
    PreviewColumn(contentPadding = PaddingValues()) {
        // The preview passes null details, so it shows the loading state with shimmer and disabled
        // buttons.
        QuateVelTopRow(
            details = null,
            isChatAvailable = true,
            onBackClick = {},
            onChatClick = {},
            onFavoriteClick = {},
        )
    }
}

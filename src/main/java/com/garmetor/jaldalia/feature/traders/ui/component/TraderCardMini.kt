/*
 * Renders a compact one-row trader summary from a Trader: an avatar with an optional favorite
 * badge on the left, a name and equity/investor line filling the middle, and profit above the risk
 * level on the right. It only reads the Trader and theme values and keeps no state; the preview
 * shows it through a shared list helper.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.RiskLevel
import com.garmetor.uikit.component.RiskLevelSize
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.compose.profitColor
import com.garmetor.uikit.theme.AppTheme

@Composable
fun TraderCardMini(trader: Trader, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier.padding(16.dp, 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The badge lambda is passed only for favorites; for any other trader null is passed, so
    // Avatar gets no badge content.
    Avatar(
      url = trader.avatarUrl,
      text = trader.avatarName,
      size = AvatarSize.L,
      badge = if (trader.isFavorite) { { renderMiniFavoriteIcon(it) } } else null,
    )

    HSpacer(12.dp)

    // weight(1f) gives this column all width left after the avatar and the right column, so the
    // name and caption lines are the ones cut with an ellipsis when space runs short.
    Column(
      modifier = Modifier.weight(1f).padding(end = 12.dp),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = trader.username,
        color = AppTheme.colors.contentPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body1,
      )

      // investorsCount is passed twice: once to pick the plural form and once as its format
      // argument, so for 3 investors the count both selects the plural form and appears in its
      // text.
      Text(
        text = trader.managedEquity.formatMoney() + " ∙ " +
          pluralStringResource(
            id = R.plurals.сopyingQuantity,
            count = trader.investorsCount,
            trader.investorsCount,
          ),
        color = AppTheme.colors.contentSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.caption1,
      )
    }

    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.End,
    ) {
      // Positive profit is shown with a leading plus sign.
      Text(
        text = trader.profit.formatPercent(applyPlusSignIfPositive = true),
        color = trader.profit.profitColor(),
        style = AppTheme.typography.body1,
      )

      RiskLevel(
        level = trader.risk,
        size = RiskLevelSize.S,
      )
    }
  }
}

@Preview
@Composable
private fun TraderCardMiniPreview() {
  PreviewColumn {
    renderMiniTraderCardList()
  }
}

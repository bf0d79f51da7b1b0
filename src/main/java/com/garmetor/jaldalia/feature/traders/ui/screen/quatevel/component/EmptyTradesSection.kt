/*
 * Draws the placeholder shown when there are no current trades: a rounded card with a header row
 * above a centered message. The header pairs the localized current-trades title with a small pill
 * badge that always reads "0". Below it, a box at least 248.dp tall centers the localized
 * empty-state description. Callers pass only a modifier, which gets the card background and 16.dp
 * rounded corners; colors and type come from AppTheme.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun EmptyTradesSection(
  modifier: Modifier = Modifier,
) {
  // The caller's modifier comes first in the chain, so any size or padding it carries applies
  // outside the card surface added here.
  Column(
    modifier = modifier.surface(
      color = AppTheme.colors.surfaceLayer1,
      shape = RoundedCornerShape(16.dp),
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    VSpacer(18.dp)

    // Only the header row gets horizontal padding, since the Column adds none; the message box
    // below supplies its own 16.dp inset.
    Row(
      modifier = Modifier.padding(horizontal = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = stringResource(R.string.traderDetails_myPortfolio_currentTrades),
        style = AppTheme.typography.subhead1,
        color = AppTheme.colors.contentPrimary,
      )

      // Padding follows the circular surface, so the 6.dp by 2.dp inset lies inside the pill and
      // keeps the count off its edge.
      Box(
        modifier = Modifier
          .surface(
            color = AppTheme.colors.surfaceLayerTranslucent,
            shape = CircleShape,
          )
          .padding(horizontal = 6.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
      ) {
        // The count is always 0 here, matching the empty state this section shows.
        Text(
          text = "0",
          style = AppTheme.typography.subhead2,
          color = AppTheme.colors.contentPrimary,
        )
      }
    }

    // heightIn keeps the message area at least 248.dp tall but lets it grow for long translations;
    // fillMaxWidth lets the centered alignment span the whole card width.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 248.dp)
        .padding(16.dp),
      contentAlignment = Alignment.Center,
    ) {
      // TextAlign.Center centers each wrapped line, while the Box alignment only positions the
      // text block as a whole.
      Text(
        text = stringResource(R.string.traderDetails_myPortfolio_currentTrades_emptyStateDescription),
        style = AppTheme.typography.body2,
        color = AppTheme.colors.contentTertiary,
        textAlign = TextAlign.Center,
      )
    }
  }
}

/*
 * Renders the current copiers as a lazily built vertical list of cards, keyed by copier id, and
 * passes a tapped card's copier id to onCardClick. Each card's corner shape and top divider depend
 * on its position in the list, so the cards read as one rounded block split by thin lines.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun CurrentCopiers(
    copiersNow: List<Copier.CopierNow>,
    onCardClick: (UserId) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        content = {
            itemsIndexed(
                items = copiersNow,
                key = { _, copier -> copier.id.value },
            ) { index, copier ->
                // Only the first and the last card get rounded corners
                val shape = when {
                    // With a single copier this branch wins, so that lone card gets only its top
                    // corners rounded. An empty list builds no items, so last() below is never
                    // called on it.
                    index == 0 -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    // The last card is found by comparing the copier with last() using equals
                    // rather than by index, so any copier equal to the last element also gets the
                    // bottom rounding.
                    copiersNow.last() == copier -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                    else -> RoundedCornerShape(0.dp)
                }
                // The start-of-copying date, formatted as day-month-year, is passed as copierName,
                // and the commission is passed as money. dividerTop draws a top border on every
                // card except the one at index 0.
                CopierCard(
                    avatarUrl = copier.avatarUrl,
                    avatarText = copier.avatarName,
                    traderName = copier.name.formatUsername(),
                    copierName = copier.startCopyingTrading.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                    money = copier.commission,
                    modifier = Modifier
                        .fillMaxWidth()
                        .surface(AppTheme.colors.surfaceLayer1, shape)
                        .clickable { onCardClick(copier.id) }
                        .dividerTop(AppTheme.colors.borderRegular, remember(index) { index != 0 }),
                    isPaused = copier.copyingPaused,
                )
                // Drawn after every card, including the last, and inset 16 dp from the start edge.
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp),
                    thickness = 0.5.dp)
            }
        },
    )
}

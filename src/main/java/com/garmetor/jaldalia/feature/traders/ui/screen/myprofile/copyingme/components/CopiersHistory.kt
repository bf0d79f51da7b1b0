/*
 * Renders a paged history of copiers as one stacked card group, with each row showing an avatar, a
 * name, start and end dates, and a commission, and opening details on tap. ListBottomWatcher gets
 * the list state, the item count and onLoadNextPage, and a trailing item shows the paging state.
 * Rows are keyed by copying id, so Compose keeps each row's identity when later pages are
 * appended.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.domain.entity.HistoryCopier
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import java.time.format.DateTimeFormatter

/**
 * ofPattern without a locale uses the default locale, so the abbreviated month name follows the
 * device language.
 */
private val LOCAL_UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd MMM yyyy")

@Composable
fun CopiersHistory(
    copiersHistory: List<HistoryCopier>,
    state: NextPageLoadingState,
    onLoadNextPage: () -> Unit,
    onOpenDetails: (id: HistoryCopier.CopyingId) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()

    ListBottomWatcher(listState, copiersHistory.size, onLoadNextPage)

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState
    ) {
        // LazyColumn keys must be unique, so two entries with the same copying id value would
        // throw at layout.
        itemsIndexed(copiersHistory, key = ::copierItemKey) { index, copier ->
            val avatarUrl = copier.avatarUrl
            val avatarName = copier.avatarName
            val name = copier.name
            val dateStart = copier.dateStart
            val dateStartFormatted = dateStart.format(
                LOCAL_UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
            )
            val dateEnd = copier.dateEnd
            val dateEndFormatted = dateEnd.format(
                LOCAL_UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
            )
            val commission = copier.commission
            val surfaceModifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    // The first card rounds its top corners, the last one its bottom corners
                    shape = when {
                        // Index 0 is checked first, so a one-item list rounds only its top
                        // corners. In a three-item list, index 2 matches last() and rounds its
                        // bottom corners.
                        index == 0 -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        copiersHistory.last() == copier -> {
                            RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                        }
                        else -> RoundedCornerShape(size = 0.dp)
                    }
                )
            val clickableModifier = surfaceModifier
                .clickable {
                    onOpenDetails(copier.copyingId)
                }
            val dividerModifier = clickableModifier
                .dividerTop(AppTheme.colors.borderRegular, remember(index) { index != 0 })

            CopierCard(
                avatarUrl = avatarUrl,
                avatarText = avatarName,
                traderName = name,
                copierName = dateStartFormatted,
                subtitle = dateEndFormatted,
                money = commission,
                modifier = dividerModifier
            )
        }

        item {
            NextPageLoadingState(
                state,
                onLoadNextPage,
                Modifier.padding(top = if (state == NextPageLoadingState.Loaded) 0.dp else 24.dp)
            )
        }
    }
}

/**
 * The index is ignored, so a row keeps its key even if its position shifts.
 */
private fun copierItemKey(index: Int, copier: HistoryCopier): Any {
    return copier.copyingId.value
}

/*
 * Renders the copy-history card: a header row with a one-line title and a close button, then
 * either up to three copier rows from the given history or an empty-state placeholder. The history
 * comes in as a parameter, and only the two callbacks carry events out. The close button calls
 * onClose, and tapping a row calls onCopierClick with that row's copyingId.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.domain.entity.HistoryCopier
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Holds no state, so the caller owns the history and decides what closing or selecting a copier
 * does.
 */
@Composable
internal fun CopyingHistoryBlock(
    onClose: () -> Unit,
    history: Copiers.History,
    onCopierClick: (copyingId: HistoryCopier.CopyingId) -> Unit,
) {
    ProfileInfoCard(
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // This spacer and the one after the button keep the header content 16dp in from
                // both card edges.
                HSpacer(16.dp)
                // With weight(1f) the title takes whatever width the spacers and button leave, so
                // a long title is cut to one ellipsized line instead of pushing the close button
                // out.
                Text(
                    text = stringResource(R.string.traders_copyingMeTab_copyHistoryBlock_title),
                    style = AppTheme.typography.subhead1,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = AppTheme.colors.contentPrimary,
                )
                TextButton(
                    onClick = onClose,
                    size = ButtonSize.Small,
                ) {
                    // Passing null gives the icon no accessibility label of its own.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                    )
                }
                HSpacer(16.dp)
            }
        },
        content = {
            val list = history.list

            if (list.isNotEmpty()) {
                // Every entry is visited, but the index check renders only the first three, so a
                // list of five yields rows for indices 0, 1 and 2.
                list.forEachIndexed { index, copier ->
                    // Only the first three copiers are shown
                    if (index < 3) {
                        // The top divider is off for index 0, so lines appear only between rows.
                        // The copier slot shows the start date, and the subtitle shows the end
                        // date, both in day-month-year format.
                        CopierCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .dividerTop(
                                    color = AppTheme.colors.borderRegular,
                                    enabled = index != 0,
                                )
                                .clickable {
                                    // Each lambda captures its own copier, so a tap reports that
                                    // row's copyingId.
                                    onCopierClick(copier.copyingId)
                                },
                            avatarUrl = copier.avatarUrl,
                            avatarText = copier.avatarName,
                            traderName = copier.name,
                            copierName = copier.dateStart.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                            money = copier.profit,
                            subtitle = copier.dateEnd.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                        )
                    }
                }
            } else {
                // When the history is empty, the placeholder is styled for the History type. The
                // later height(256.dp) keeps it at 256dp tall, while fillMaxSize still makes it
                // span the full width.
                EmptyListContent(
                    type = CopiersType.History,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .height(256.dp),
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/*
 * Renders the "copying me" card for the user's current copiers. The header shows a title, a count
 * badge and a see-all button. The body shows up to three copier rows, or an empty-state
 * placeholder when the list is empty. It keeps no state of its own: the `Copiers.Current` value is
 * read directly into the layout, and every click is passed up to the caller's callbacks.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The caller must supply both callbacks. Whole-list navigation and single-copier selection stay
 * outside this composable, so it only reports which action was taken.
 */
@Composable
internal fun CurrentCopiersBlock(
    copiers: Copiers.Current,
    onNavigateToCurrentCopiersClick: () -> Unit,
    onCurrentCopierClick: (Copier) -> Unit,
) {
    ProfileInfoCard(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HSpacer(16.dp)
                Text(
                    text = stringResource(R.string.traders_myProfile_copyingMe_tab),
                    modifier = Modifier.padding(end = 8.dp),
                    color = AppTheme.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.subhead1,
                )
                Box {
                    // The badge is fed from `totalCount`, not from the list size, and a null count
                    // shows as 0. The number can therefore exceed the at most three rows drawn
                    // below.
                    NumberInCircle(
                        copiers.totalCount ?: 0,
                        AppTheme.typography.subhead2,
                    )
                }
                WSpacer()
                // The button only fires `onNavigateToCurrentCopiersClick`. It does not depend on
                // whether the list has entries.
                TextButton(
                    onClick = onNavigateToCurrentCopiersClick,
                    size = ButtonSize.Small,
                ) {
                    Text(text = stringResource(R.string.traders_myProfile_seeAll))
                }
                HSpacer(16.dp)
            }
        },
        content = {
            if (copiers.list.isNotEmpty()) {
                // Only the first three copiers are shown in the block
                copiers.list.forEachIndexed { index, copier ->
                    if (index < 3) {
                        // `copierName` receives the start-of-copying date formatted as
                        // day-month-year, while `traderName` takes the copier's name. The top
                        // divider is enabled for every index except 0. With indices 0, 1 and 2,
                        // only rows 1 and 2 get a line above them. Each row's click passes that
                        // row's own `copier`.
                        CopierCard(
                            avatarUrl = copier.avatarUrl,
                            avatarText = copier.avatarName,
                            traderName = copier.name,
                            copierName = copier.startCopyingTrading.format(
                                UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR,
                            ),
                            money = copier.commission,
                            modifier = Modifier
                                .fillMaxWidth()
                                .dividerTop(
                                    color = AppTheme.colors.borderRegular,
                                    enabled = index != 0,
                                )
                                .clickable { onCurrentCopierClick(copier) },
                            subtitle = null,
                            isPaused = copier.copyingPaused,
                        )
                    }
                }
            } else {
                // Emptiness is judged by `list`, not `totalCount`. The placeholder can appear
                // beside a nonzero badge. It uses `CopiersType.Now` and a fixed 256.dp height.
                EmptyListContent(
                    type = CopiersType.Now,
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

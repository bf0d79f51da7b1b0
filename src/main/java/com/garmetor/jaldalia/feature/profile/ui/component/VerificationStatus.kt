/*
 * Draws a rounded card for an applied verification: an optional sent-date block above a row with a
 * status label, the status text and an icon. The status text, its color and the icon come from
 * mapping extensions on the status, and a caller may pass its own text resource instead. The row's
 * top border is switched on or off by the same date check that decides whether the date block is
 * shown.
 */
package com.garmetor.jaldalia.feature.profile.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers.contentColor
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers.iconRes
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers.textRes
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.uikit.theme.AppTheme

/**
 * textRes defaults to the status's mapped string, so a caller passes it only to change the
 * wording, while the color and icon still follow the status.
 */
@Composable
fun VerificationStatus(
    status: Verification.Status.Applied,
    modifier: Modifier = Modifier,
    @StringRes
    textRes: Int = status.textRes
) {
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no application date, the whole date block is left out and the card holds only the
        // status row.
        if (status.applicationDate != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.applicationInfo_cell_sentDate),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )

                Text(
                    text = remember(status.applicationDate) {
                        // remember keyed on the date formats it again only when the application
                        // date changes, not on every recomposition.
                        status.applicationDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR)
                    },
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary,
                )
            }
        }

        // This row is drawn in every case, so a status without a date becomes a card with this
        // single row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .borderTop(
                    1.dp,
                    AppTheme.colors.borderRegular,
                    // the top border is only drawn when the date block is shown above
                    if (status.applicationDate != null) 1f else 0f,
                    16.dp
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text column all the width the 24dp icon leaves, and the end
            // padding keeps long status text 12dp away from the icon.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.status),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )

                // The text comes from textRes, which may be a caller override, while its color
                // still comes from status.contentColor.
                Text(
                    text = stringResource(textRes),
                    style = AppTheme.typography.body1,
                    color = status.contentColor,
                )
            }

            // The icon uses the same contentColor as the status text, so their tints match.
            Icon(
                painter = painterResource(status.iconRes),
                contentDescription = "acceptance status icon",
                modifier = Modifier.size(24.dp),
                tint = status.contentColor
            )
        }
    }
}

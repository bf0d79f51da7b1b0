/*
 * Renders an applied verification status as a rounded card with an optional sent-date section
 * above a status row. The date section and the top border of the status row both follow the same
 * applicationDate null check. So a status without a date shows only the status row. The label
 * text, colour and icon come from mapper extensions on the Applied status.
 */
package com.garmetor.common.feature.profile.ui.component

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
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.contentColor
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.iconRes
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.textRes
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.uikit.theme.AppTheme

@Composable
fun VerificationStatus(
    applied: Verification.Status.Applied,
    modifier: Modifier = Modifier,
    @StringRes textRes: Int = applied.textRes,
) {

    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp),
        )
    ) {
        if (applied.applicationDate != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(space = 4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.applicationInfo_cell_sentDate),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1
                )
                // Keying remember on the date reformats it only when the date changes. The safe
                // call and orEmpty are there only because the property is nullable, since this
                // block runs only when it is non-null.
                val formattedDate = remember(applied.applicationDate) {
                    applied.applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR).orEmpty()
                }
                Text(
                    text = formattedDate,
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1
                )
            }
        }
        // The third borderTop argument uses the same null check as the date block. It is 1f when
        // the date section sits above this row and 0f when this row is the card's first.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .borderTop(
                    1.dp,
                    AppTheme.colors.borderRegular,
                    if (applied.applicationDate != null) 1f else 0f,
                    16.dp
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives this column all the width left over after the fixed 24 dp icon. The
            // end padding keeps 12 dp between the text and the icon.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(space = 4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.status),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1
                )
                Text(
                    text = stringResource(textRes),
                    color = applied.contentColor,
                    style = AppTheme.typography.body1
                )
            }
            // The icon and the status text both use applied.contentColor, so they change colour
            // together for each status.
            Icon(
                painter = painterResource(applied.iconRes),
                contentDescription = "acceptance status icon",
                modifier = Modifier.size(24.dp),
                tint = applied.contentColor
            )
        }
    }
}

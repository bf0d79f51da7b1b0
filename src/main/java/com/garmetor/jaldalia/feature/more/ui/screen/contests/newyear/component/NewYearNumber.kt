/*
 * Draws one row for a NewYearDetails.Number: a left column with its id and account, a right column
 * with its date and time, and a trailing status icon. Both columns take weight 1f, so they split
 * the width equally, and the icon keeps its own size. The activated flag alone picks the icon's
 * image, description and tint.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.core.ui.formatter.UI_TIME_FORMATTER_HOURS_MINUTES_SECONDS
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Padding is added after the caller's modifier, so a background or click area the caller sets also
 * covers the padded space.
 */
@Composable
fun NewYearNumber(
    number: NewYearDetails.Number,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier.padding(vertical = 12.dp, horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The width left after the icon and the two 12 dp gaps goes half to each column.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The id and the account stay on one line and are cut with an ellipsis, so a long value
        // cannot make the row taller.
        Text(
            text = number.id.value.toString(),
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Text(
            text = number.account,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // The date and the time both come from the same value through two formatters, and these
        // texts have no line limit.
        Text(
            text = number.date.format(UI_DATE_FORMATTER_DAY_MONTH_YEAR),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentSecondary,
        )

        Text(
            text = number.date.format(UI_TIME_FORMATTER_HOURS_MINUTES_SECONDS),
            style = AppTheme.typography.body1,
            color = AppTheme.colors.contentSecondary,
        )
    }

    // true shows the double check tinted as success, and false shows the close icon tinted as
    // error.
    Icon(
        painter = painterResource(
            id = when (number.activated) {
                true -> R.drawable.ic_check_double_24
                false -> R.drawable.ic_close_24
            }
        ),
        contentDescription = when (number.activated) {
            true -> "active status icon"
            false -> "inactive status icon"
        },
        tint = when (number.activated) {
            true -> AppTheme.colors.statusSuccessPrimary
            false -> AppTheme.colors.statusErrorPrimary
        }
    )
}

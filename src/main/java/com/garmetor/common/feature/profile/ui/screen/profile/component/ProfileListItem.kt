/*
 * Draws one row of a profile list in two forms. One shows a string resource label with an optional
 * leading icon and an optional trailing icon. The other shows a title, an end-aligned subtitle and
 * a fixed chevron. Both use the same 16dp/12dp padding and place a 12dp gap after a leading icon.
 * Every icon is drawn without a content description.
 */
package com.garmetor.common.feature.profile.ui.screen.profile.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ProfileListItem(
    @StringRes
    textRes: Int,
    modifier: Modifier = Modifier,
    @DrawableRes
    iconRes: Int? = null,
    iconColor: Color = AppTheme.colors.contentAccent,
    @DrawableRes
    endIconRes: Int? = R.drawable.ic_chevron_forward_24,
    endIconColor: Color = AppTheme.colors.contentTertiary,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon and its 12dp spacer appear only when iconRes is non-null, so without an icon
        // the label starts right at the 16dp padding.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = iconColor,
            )
            HSpacer(12.dp)
        }
        // weight(1f) gives the label all width left after the icons, which pins the trailing icon
        // to the right edge. A long label is cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            text = stringResource(textRes),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The trailing icon defaults to the chevron. Passing null drops it, and the weighted label
        // then fills the row.
        if (endIconRes != null) {
            Icon(
                modifier = Modifier.align(Alignment.CenterVertically),
                painter = painterResource(endIconRes),
                contentDescription = null,
                tint = endIconColor,
            )
        }
    }
}

@Composable
internal fun ProfileListItem(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    @DrawableRes
    iconRes: Int? = null,
    iconColor: Color = AppTheme.colors.contentAccent,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = iconColor,
            )
            HSpacer(12.dp)
        }
        // The title has no weight, so Row measures it before the subtitle. A long title can use up
        // the width and leave the subtitle with none.
        Text(
            text = title,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The subtitle takes whatever width remains and is end-aligned, so short values sit just
        // before the chevron.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            text = subtitle,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.End,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Unlike the resource-based overload, this chevron cannot be removed or recoloured.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
        )
    }
}

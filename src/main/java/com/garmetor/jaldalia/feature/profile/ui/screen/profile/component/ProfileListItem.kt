/*
 * Two overloads draw one profile row: a Row with 16dp horizontal and 12dp vertical padding. The
 * first takes a string resource title and optional leading and trailing drawables. The second
 * takes plain title and value strings and always ends in a chevron. In both, a leading icon, when
 * given, is followed by a 12dp gap before the text.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.component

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
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The Row aligns its children to the top, so the title sits at the top while the trailing icon
 * centres itself vertically. Passing null for trailingIcon removes the default chevron.
 */
@Composable
fun ProfileListItem(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIcon: Int? = null,
    leadingTint: Color = AppTheme.colors.contentAccent,
    @DrawableRes trailingIcon: Int? = UiKitResources.drawable.ic_chevron_forward_24,
    trailingTint: Color = AppTheme.colors.contentTertiary,
) = Row(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
) {
    leadingIcon?.let {
        Icon(painter = painterResource(it), contentDescription = null, tint = leadingTint)
        HSpacer(12.dp)
    }
    // weight(1f) gives the title all width left after the icons, which pushes the trailing icon to
    // the end edge. Long titles are cut to one line with an ellipsis.
    Text(
        text = stringResource(title),
        modifier = Modifier
            .weight(1f)
            .padding(end = 12.dp),
        color = AppTheme.colors.contentPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body1
    )
    trailingIcon?.let {
        Icon(
            painter = painterResource(it),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = trailingTint
        )
    }
}

/**
 * Children are centred vertically here, and the chevron cannot be hidden.
 */
@Composable
fun ProfileListItem(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIcon: Int? = null,
    leadingTint: Color = AppTheme.colors.contentAccent,
) =
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingIcon?.let {
            Icon(painter = painterResource(it), contentDescription = null, tint = leadingTint)
            HSpacer(12.dp)
        }
        // This title has no weight, so the Row measures it before the weighted value. A long title
        // can take most of the width and leave the value little room.
        Text(
            text = title,
            color = AppTheme.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1
        )
        // The value fills the remaining width and is end-aligned so it sits beside the chevron.
        // The 12dp padding on each side keeps it apart from the title and the icon.
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            color = AppTheme.colors.contentSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.End,
            style = AppTheme.typography.body1
        )
        // The drawable and tint are fixed here rather than passed in as parameters.
        Icon(
            painter = painterResource(UiKitResources.drawable.ic_chevron_forward_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary
        )
    }

package com.garmetor.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * The bar at the top of a screen: the navigation action at the start, the title (and subtitle)
 * centred, the actions at the end.
 */
@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) = TopAppBar(
    title = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            TopAppBar.Title(title)
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    },
    modifier = modifier,
    navigationIcon = navigationIcon,
    actions = actions,
)

@Composable
fun TopAppBar(
    title: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(modifier = Modifier.padding(horizontal = 56.dp), contentAlignment = Alignment.Center) {
            title()
        }
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            navigationIcon?.invoke()
        }
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions,
        )
    }
}

object TopAppBar {

    @Composable
    fun Title(
        text: String,
        modifier: Modifier = Modifier,
    ) {
        Text(
            text = text,
            modifier = modifier,
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    @Composable
    fun IconAction(
        @DrawableRes icon: Int,
        contentDescription: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        contentColor: Color = AppTheme.colors.contentPrimary,
        enabled: Boolean = true,
    ) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Icon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                tint = contentColor,
            )
        }
    }

    @Composable
    fun BackAction(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        contentColor: Color = AppTheme.colors.contentPrimary,
    ) = IconAction(R.drawable.ic_arrow_backward_24, "Back", onClick, modifier, contentColor)

    @Composable
    fun CloseAction(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        contentColor: Color = AppTheme.colors.contentPrimary,
        contentDescription: String? = "Close",
    ) = IconAction(R.drawable.ic_close_24, contentDescription, onClick, modifier, contentColor)
}

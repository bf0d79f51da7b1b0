/*
 * Composables that draw a screen of chat-room blocks. DradaLioScreen gets its view model from the
 * factory in the composition locals, passes it to ScreenContainer, which renders DradaLioContent
 * for each state, and forwards the view model's navigation events to the navigator. RoomBlock
 * draws a rounded card with a title, an optional expand button, RoomItem rows and, when expanded,
 * an info row. RoomItem builds each row's subtitle from the concrete ChatInfo subtype.
 */
package app.dradalio

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.chat3.Channel
import app.chat3.ChatGroup
import app.chat3.ChatInfo
import app.chat3.PersonalChat
import app.di.LocalViewModelFactory
import app.navigation.LocalNavigator
import app.navigation.LocalScreenEntry
import app.navigation.screenKey
import app.ui.components.AppButton
import app.ui.components.Avatar
import app.ui.components.AvatarSize
import app.ui.components.ButtonSize
import app.ui.components.VerticalSpacer
import app.ui.components.shapeBackground
import app.ui.components.topDivider
import app.ui.preview.LocalPreviewMode
import app.ui.res.drawablePainter
import app.ui.screen.ScreenContainer
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography

import com.litefinance.cabinet.R

/**
 * Entry point of the screen; the default argument lets callers and previews supply their own view
 * model.
 */
@Composable
fun DradaLioScreen(
    viewModel: DradaLioViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = screenKey(LocalScreenEntry.current)
        // Remembered on the factory only, so a new view model is created only when the factory
        // instance changes; a different key alone does not trigger another create call.
        remember(factory) {
            factory.create(key, DradaLioViewModel::class, false) as DradaLioViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    // The flag passed to ScreenContainer is false whenever composition runs in preview mode.
    ScreenContainer(viewModel, !LocalPreviewMode.current) { state -> DradaLioContent(state) }
    // Restarts when the view model or navigator changes, cancelling the previous collection so
    // only one collector is forwarding events at a time.
    LaunchedEffect(viewModel, navigator) {
        viewModel.collectNavigation(navigator)
    }
}

/**
 * One room row: an avatar, a single-line title and an up-to-two-line subtitle, with both texts
 * ellipsized when too long.
 */
@Composable
fun RoomItem(item: ChatInfo, modifier: Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(item.avatarUrl, item.avatarName, AvatarSize.L)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = item.title,
                color = LocalThemeColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTypography.current.bodyMedium,
            )
            // Member count for channels and groups, separated from the description by a bullet
            val subtitle = buildString {
                // Only Channel and ChatGroup add a count prefix; for a PersonalChat the subtitle
                // is just the description.
                when (item) {
                    is Channel -> {
                        val count = item.subscribersCount
                        // The count is passed twice, once to pick the plural form and once as the
                        // format argument, so 5 subscribers gives the plural text for 5.
                        append(pluralStringResource(R.plurals.subscribers, count, count))
                        // The bullet is added only before a non-blank description, so a channel
                        // with no description shows only the count, not a trailing separator.
                        if (item.description.isNotBlank()) {
                            append(" \u2219 ")
                        }
                    }
                    is ChatGroup -> {
                        val count = item.participantsCount
                        append(pluralStringResource(R.plurals.participants, count, count))
                        if (item.description.isNotBlank()) {
                            append(" \u2219 ")
                        }
                    }
                    is PersonalChat -> Unit
                }
                // Always appended, even when blank; a blank description after a count adds no
                // visible text.
                append(item.description)
            }
            Text(
                text = subtitle,
                color = LocalThemeColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTypography.current.bodySmall,
            )
        }
    }
}

/**
 * A card listing rooms that can be collapsed to a preview and expanded to the full list, with an
 * info note shown only in the expanded form.
 */
@Composable
fun RoomBlock(
    items: List<ChatInfo>,
    title: String,
    infoText: String,
    expanded: Boolean,
    showExpandButton: Boolean,
    showInfo: Boolean,
    onItemClick: (ChatInfo) -> Unit,
    onExpandClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .animateContentSize()
            .shapeBackground(LocalThemeColors.current.backgroundSecondary, RoundedCornerShape(16.dp)),
    ) {
        VerticalSpacer(8)
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f).padding(end = if (showExpandButton) 12.dp else 0.dp),
                color = LocalThemeColors.current.textPrimary,
                style = LocalThemeTypography.current.titleMedium,
            )
            if (showExpandButton) {
                AppButton(onClick = onExpandClick, size = ButtonSize.Medium) {
                    ExpandButtonLabel(expanded)
                }
            }
        }
        // Collapsed blocks show only the first three rooms
        val visibleItems by rememberUpdatedState(if (expanded) items else items.take(3))
        // The first row gets no divider, since the header is above it; for five items collapsed,
        // three rows are drawn with dividers above the second and third.
        visibleItems.forEachIndexed { index, item ->
            RoomItem(
                item = item,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
                    .topDivider(LocalThemeColors.current.divider, index != 0),
            )
        }
        // Both conditions must hold; a collapsed block never shows the info row, even when
        // showInfo is true.
        if (expanded && showInfo) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .topDivider(LocalThemeColors.current.divider, true)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .shapeBackground(LocalThemeColors.current.backgroundTertiary, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = drawablePainter(R.drawable.ic_information_bulk_24),
                        contentDescription = "information icon",
                        modifier = Modifier.size(24.dp),
                        tint = LocalThemeColors.current.iconAccent,
                    )
                }
                Text(
                    text = infoText,
                    color = LocalThemeColors.current.textSecondary,
                    style = LocalThemeTypography.current.bodySmall,
                )
            }
        }
    }
}

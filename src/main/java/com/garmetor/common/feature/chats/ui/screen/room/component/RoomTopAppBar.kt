/*
 * Renders the top bar of a chat room screen: a title block built from the room details, a back
 * button, and an overflow menu of room actions. RoomTopAppBar is stateless, so the caller owns
 * whether the menu is open and gets every click through callbacks. The private title and subtitle
 * helpers pick text for each ChatRoomDetails subtype; they are composables because they read
 * string resources. When details is null the title slot stays empty, and when the action list is
 * empty no menu icon or dropdown is drawn.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.VerifiedRoom
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction
import com.garmetor.common.feature.chats.ui.screen.room.mappers.contentDescription
import com.garmetor.common.feature.chats.ui.screen.room.mappers.painter
import com.garmetor.common.feature.chats.ui.screen.room.mappers.title as actionTitle
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.uikit.R
import com.garmetor.uikit.component.DropdownMenu
import com.garmetor.uikit.component.DropdownMenuItem
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R as TranslationsR

/**
 * The caller must flip expanded itself: set it in onMenuClick and clear it in onMenuDismiss.
 * Choosing an item only calls onActionClick, so closing the menu after an action is also the
 * caller's job.
 */
@Composable
internal fun RoomTopAppBar(
  details: ChatRoomDetails?,
  list: List<RoomAction>,
  expanded: Boolean,
  onBackClick: () -> Unit,
  onMenuClick: () -> Unit,
  onMenuDismiss: () -> Unit,
  onActionClick: (RoomAction) -> Unit,
  modifier: Modifier = Modifier
) {
  TopAppBar(
    title = {
      if (details != null) {
        Column(
          modifier = Modifier.padding(4.dp),
          verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
          Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Text(
              text = title(details),
              style = AppTheme.typography.subhead1,
              color = AppTheme.colors.contentPrimary,
            )

            // The badge depends on the VerifiedRoom type rather than on the ChatRoomDetails
            // subtype, so any details object that also implements VerifiedRoom shows it next to
            // the title.
            if (details is VerifiedRoom) {
              Icon(
                painter = painterResource(R.drawable.ic_verify_on_16),
                contentDescription = "verified icon",
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.contentAccent,
              )
            }
          }

          // A null subtitle leaves out the second Text entirely instead of drawing an empty line,
          // so the title block is only one row tall.
          subtitle(details)?.let {
            Text(
              text = it,
              style = AppTheme.typography.caption1,
              color = AppTheme.colors.contentSecondary,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
            )
          }
        }
      }
    },
    navigationIcon = { TopAppBar.BackAction(onClick = onBackClick) },
    // The menu is shown only when there are actions to offer
    actions = if (list.isNotEmpty()) {
      {
        TopAppBar.IconAction(
          R.drawable.ic_more_24,
          "menu icon",
          onMenuClick,
          Modifier.padding(end = 6.dp),
        )

        DropdownMenu(
          expanded = expanded,
          onDismissRequest = onMenuDismiss,
        ) {
          // Items keep the order of list. A destructive action gets extra top padding with a
          // separator line, and a red negative tint on both its icon and its label.
          list.forEach { action ->
            val itemModifier =
              if (action.destructiveAction) {
                // Modifiers apply in order, so the 8 dp padding is added before borderTop and the
                // border goes on the padded area, not on the item's outer edge.
                Modifier
                  .padding(top = 8.dp)
                  .borderTop(1.dp, AppTheme.colors.borderRegular)
              } else {
                Modifier
              }

            DropdownMenuItem(
              onClick = { onActionClick(action) },
              modifier = itemModifier,
            ) {
              Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
              ) {
                val tint = if (action.destructiveAction) AppTheme.colors.contentNegative else AppTheme.colors.contentPrimary

                Icon(
                  painter = painter(action),
                  contentDescription = action.contentDescription(),
                  modifier = Modifier.size(24.dp),
                  tint = tint,
                )

                Text(
                  text = actionTitle(action),
                  style = AppTheme.typography.body1,
                  color = tint,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                )
              }
            }
          }
        }
      }
    } else {
      {}
    },
    modifier = modifier,
  )
}

/**
 * userCount is passed twice: first to pick the plural form, then as the number placed in the text.
 * For example, a Chat with 1 user selects the singular "participants" form and shows 1. Support
 * shows a fixed label, and the other room types have no subtitle. Because this when has no else
 * branch, adding a new subtype fails to compile until it is handled here.
 */
@Composable
private fun subtitle(details: ChatRoomDetails): String? =
  when (details) {
    is ChatRoomDetails.Chat -> pluralStringResource(
      TranslationsR.plurals.participants,
      details.userCount,
      details.userCount,
    )

    is ChatRoomDetails.Channel -> pluralStringResource(
      TranslationsR.plurals.subscribers,
      details.userCount,
      details.userCount,
    )

    is ChatRoomDetails.Support -> stringResource(TranslationsR.string.support)
    is ChatRoomDetails.PersonalChat,
    is ChatRoomDetails.SystemChannel,
    is ChatRoomDetails.Favorite,
    is ChatRoomDetails.Challenge,
      -> null
  }

/**
 * Rooms with their own names show details.title. System rooms such as notifications, favorites,
 * support and challenge show fixed translated labels. Chat is matched by its Private and Public
 * subtypes rather than as a whole.
 */
@Composable
private fun title(details: ChatRoomDetails): String =
  when (details) {
    is ChatRoomDetails.PersonalChat,
    is ChatRoomDetails.Chat.Private,
    is ChatRoomDetails.Chat.Public,
    is ChatRoomDetails.Channel,
      -> details.title
    is ChatRoomDetails.SystemChannel -> stringResource(TranslationsR.string.notifications)
    is ChatRoomDetails.Favorite -> stringResource(TranslationsR.string.favorites)
    is ChatRoomDetails.Support -> stringResource(TranslationsR.string.supportService)
    is ChatRoomDetails.Challenge -> stringResource(TranslationsR.string.challenge)
  }

/*
 * Builds a modal bottom sheet for a chat user that shows the user's name and, when allowed, action
 * buttons. The two private ButtonScope helpers supply the label-and-icon content drawn inside each
 * SecondaryButton. ChatUserBottomSheet decides which buttons appear from actionsEnabled, whether a
 * user is given, and the user's isTrader flag.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.chats.domain.entity.ChatUser
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.TextWithIcon

/**
 * Label for the profile button: localized text with the users icon. As a ButtonScope extension it
 * is called only from a button's content lambda.
 */
@Composable
private fun ButtonScope.tradersProfileContent() {
    TextWithIcon(
        text = stringResource(R.string.tradersProfile),
        icon = UikitR.drawable.ic_users_24,
    )
}

@Composable
private fun ButtonScope.sendPrivateMessageContent() {
    TextWithIcon(
        text = stringResource(R.string.sendPrivateMessage),
        icon = UikitR.drawable.ic_sent_24,
    )
}

/**
 * The user's name with two actions: the trader's profile and a private message. The actions are
 * shown only when [actionsEnabled].
 */
@Composable
internal fun ChatUserBottomSheet(
    user: ChatUser?,
    actionsEnabled: Boolean,
    openTradersProfile: () -> Unit,
    sendPrivateMessage: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissal reaches the caller only through onDismiss, because the button callbacks are passed
    // straight through and do not close the sheet here.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Prefers fullName and falls back to username, so a user with a null fullName and a
            // set username shows the username.
            Text(user?.fullName ?: user?.username.orEmpty())
            // The null check also lets the compiler smart-cast user for isTrader, and a null user
            // gets no buttons even when actionsEnabled is true.
            if (actionsEnabled && user != null) {
                // Only traders get the profile button, while any non-null user gets the
                // private-message button.
                if (user.isTrader) {
                    SecondaryButton(onClick = openTradersProfile, modifier = Modifier.fillMaxWidth()) {
                        tradersProfileContent()
                    }
                }
                SecondaryButton(onClick = sendPrivateMessage, modifier = Modifier.fillMaxWidth()) {
                    sendPrivateMessageContent()
                }
            }
        }
    }
}

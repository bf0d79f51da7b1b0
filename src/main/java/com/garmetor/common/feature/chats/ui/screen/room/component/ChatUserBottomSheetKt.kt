package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.TextWithIcon

/**
 * Declared on ButtonScope, so it can be called only inside a button's content lambda. The label
 * comes from the translations module and the icon from uikit.
 */
@Composable
private fun ButtonScope.tradersProfileContent() {
    TextWithIcon(
        text = stringResource(R.string.tradersProfile),
        icon = UikitR.drawable.ic_users_24,
    )
}

/**
 * Same shape as tradersProfileContent; only the string and the drawable differ.
 */
@Composable
private fun ButtonScope.sendPrivateMessageContent() {
    TextWithIcon(
        text = stringResource(R.string.sendPrivateMessage),
        icon = UikitR.drawable.ic_sent_24,
    )
}

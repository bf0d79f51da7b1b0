/*
 * Supplies the localized send-review label as button content for the support rating. It is
 * private, so only this file can use it.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
private fun ButtonScope.sendReviewButtonContent() {
    Text(
        text = stringResource(R.string.chatRoom_rateSupportMessage_sendReview),
    )
}

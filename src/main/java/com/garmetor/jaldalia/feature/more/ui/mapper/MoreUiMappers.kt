/*
 * Maps domain user data to the More screen's UI model and gives each verification status a string
 * resource id and a theme color. Both status getters are marked @Composable, so they can only be
 * read inside composition. toUiModel copies the user's fields straight across, except for the
 * display name.
 */
package com.garmetor.jaldalia.feature.more.ui.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.User.VerificationStatus
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.UserUi
import com.garmetor.uikit.theme.AppTheme

val VerificationStatus.title: Int
    @Composable
    get() =
        when (this) {
            VerificationStatus.No -> R.string.more_verification_failed
            VerificationStatus.Process -> R.string.more_verification_process
            VerificationStatus.Verified -> R.string.more_verification_success
        }

val VerificationStatus.contentColor: Color
    @Composable
    get() =
        when (this) {
            VerificationStatus.No -> AppTheme.colors.contentError
            VerificationStatus.Process -> AppTheme.colors.contentWarning
            VerificationStatus.Verified -> AppTheme.colors.contentSuccess
        }

// Falls back to the e-mail, then to the uid, when the username is just the uid
private fun User.getUserDisplayName() =
    when {
        // Example: for uid 42 and username "42", the e-mail is used if it is present, otherwise
        // the result is "42". The final toString turns a non-string uid into text.
        username != uid.toString() -> username
        email != null -> email
        else -> uid
    }.toString()

/**
 * displayName receives the display name with fallbacks applied, not the raw username.
 */
fun User.toUiModel() =
    UserUi(
        displayName = getUserDisplayName(),
        avatarUrl = avatarUrl,
        avatarName = avatarName,
        verificationStatus = verificationStatus,
        isBringFriendAvailableSection = isBringFriendAvailableSection,
        bringFriendAmount = bringFriendAmount,
        zone = zone,
    )

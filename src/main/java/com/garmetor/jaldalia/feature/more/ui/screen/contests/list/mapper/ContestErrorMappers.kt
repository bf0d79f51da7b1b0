/*
 * Turns a failed participation request into a UI error. Only an ApiError is mapped, and its code
 * picks the title, message, action and illustration in four separate when blocks, each with a
 * generic fallback for unknown codes. The three callbacks go into the action the user can tap.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list.mapper

import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.UiMessage.Action
import com.garmetor.core.ui.content.UiMessage.Illustration
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

fun confirmationErrorMapper(
    error: Throwable,
    onVerifyClick: () -> Unit,
    onSetUsernameClick: () -> Unit,
    onSentParticipationRequest: () -> Unit,
): UiError? {
    // Any other throwable gives null, leaving the caller to handle it.
    if (error !is ApiError) return null
    val description = error.description

    val title = when (error.code) {
        "YOU_PARTICIPANT" -> R.string.participationRequest_error_youParticipant_title
        "NEED_USERNAME" -> R.string.participationRequest_error_needUsername_title
        "NOT_VERIFIED" -> R.string.needVerification
        "ACCOUNTS_LIMIT" -> R.string.participationRequest_error_accountsLimit_title
        "USER_BAN" -> R.string.error_accessDenied_title
        else -> R.string.error
    }
    val titleRef = resRef(title)

    // For three codes a description sent with the error takes precedence over the bundled text,
    // while ACCOUNTS_LIMIT, USER_BAN and unknown codes always use bundled text. For example,
    // NEED_USERNAME with a null description shows the needUsername message resource.
    val message = when (error.code) {
        "YOU_PARTICIPANT" -> description
            ?.let { strRef(it) }
            ?: resRef(R.string.participationRequest_error_youParticipant_message)
        "NEED_USERNAME" -> description
            ?.let { strRef(it) }
            ?: resRef(R.string.participationRequest_error_needUsername_message)
        "NOT_VERIFIED" -> description
            ?.let { strRef(it) }
            ?: resRef(R.string.participationRequest_error_notVerified_message)
        "ACCOUNTS_LIMIT" -> resRef(R.string.participationRequest_error_accountsLimit_message)
        "USER_BAN" -> resRef(R.string.participationRequest_error_userBan_message)
        else -> resRef(R.string.participationRequest_error_message)
    }
    // YOU_PARTICIPANT offers no action, and an unknown code gets a retry that calls
    // onSentParticipationRequest again.
    val action = when (error.code) {
        "YOU_PARTICIPANT" -> null
        "NEED_USERNAME" -> {
            Action.Generic(
                resRef(R.string.participationRequest_error_needUsername_button),
                onSetUsernameClick,
            )
        }
        "ACCOUNTS_LIMIT" -> {
            Action.Support
        }
        "USER_BAN" -> {
            Action.Support
        }
        "NOT_VERIFIED" -> {
            Action.Generic(
                resRef(R.string.verifyProfile),
                onVerifyClick,
            )
        }
        else -> {
            Action.Generic(
                resRef(R.string.retry),
                onSentParticipationRequest,
            )
        }
    }
    // Unknown codes fall back to the AccessDenied picture, although their title is the generic
    // error.
    val illustration = when (error.code) {
        "YOU_PARTICIPANT" -> Illustration.YouParticipant
        "NEED_USERNAME" -> Illustration.NeedUsername
        "NOT_VERIFIED" -> Illustration.NotVerified
        "ACCOUNTS_LIMIT" -> Illustration.AccountsLimit
        "USER_BAN" -> Illustration.UserBan
        else -> Illustration.AccessDenied
    }
    // The illustration is passed by name, and the action may be null.
    return UiError(
        UiMessage(
            titleRef,
            message,
            action,
            illustration = illustration,
        )
    )
}

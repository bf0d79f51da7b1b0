/*
 * Maps throwables to user-facing error content: a snackbar line, a title, or a full UiError with
 * message, illustration and actions. toAppUiError is the entry point; it lets a caller-supplied
 * mapper win, then routes connectivity failures, API errors and everything else to their own
 * builders, which share title() and createRetryAction(). Server-provided texts from
 * ApiError.Generic are preferred over translated resources wherever present. Blocking errors get a
 * separate mapping with no retry; its when has no else branch, so it compiles only while the four
 * listed ApiError cases cover every BlockingError.
 */
package com.garmetor.core.ui.mapper

import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.domain.entity.ConnectivityError
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * Picks the snackbar line: a fixed resource for known cases, and for ApiError.Generic the
 * tag-stripped server title, else the tag-stripped description, else the upload-file message; any
 * other throwable gets the support message.
 */
fun Throwable.snackBarDescription(): TextRef {
    return when (this) {
        is ConnectivityError -> resRef(TranslationsR.string.error_noInternet_title)
        is ApiError.UnexpectedResponseCode -> resRef(TranslationsR.string.error_loadData_support_message)
        is ApiError.RequestLimitExceeded -> resRef(TranslationsR.string.error_uploadFile_message)
        is ApiError.Generic -> title?.stripHtmlTags()?.let(::strRef) ?: description?.stripHtmlTags()
        ?.let(::strRef) ?: resRef(TranslationsR.string.error_uploadFile_message)
        else -> resRef(TranslationsR.string.error_loadData_support_message)
    }
}

/**
 * Removes every substring from a '<' to the next '>', e.g. "<b>Limit</b> hit" becomes "Limit hit";
 * a '<' with no later '>' stays, while "a < b > c" becomes "a  c".
 */
private fun String.stripHtmlTags(): String = this.replace("<[^>]*>".toRegex(), "")

/**
 * Title used both for snackbars and by the UiError builders below; SessionTimeOut shares the
 * no-internet title with connectivity errors, and Generic's server title or description is used
 * verbatim here, without the tag stripping done for snackbar text.
 */
fun Throwable.title(): TextRef {
    return when (this) {
        is ApiError.SessionExpired -> resRef(TranslationsR.string.error_authSessionTimeOut_alert_title)
        is ApiError.SessionTimeOut -> resRef(TranslationsR.string.error_noInternet_title)
        is ConnectivityError -> resRef(TranslationsR.string.error_noInternet_title)
        is ApiError.UnexpectedResponseCode -> resRef(TranslationsR.string.error_loadData_title)
        is ApiError.RequestLimitExceeded -> resRef(TranslationsR.string.error_loadData_title)
        is ApiError.AccessDenied -> resRef(TranslationsR.string.error_forbiddenAccess_title)
        is ApiError.UsernameAlreadyFilled -> resRef(TranslationsR.string.setNickname_nicknameSetError_title)
        is ApiError.WithdrawalBlock -> resRef(TranslationsR.string.finance_withdrawal_is_blocked_error)
        is ApiError.InternalTransferBlock -> resRef(TranslationsR.string.error_accessDenied_title)
        is ApiError.Generic -> title?.let(::strRef) ?: description?.let(::strRef) ?: resRef(
            TranslationsR.string.error_loadData_title
        )
        else -> resRef(TranslationsR.string.error_loadData_title)
    }
}

/**
 * mapper runs on this throwable first and any non-null result is returned untouched, so a screen
 * can override single cases while the default lambda returns null for all of them.
 */
fun Throwable.toAppUiError(
    retryAction: () -> Unit,
    mapper: Throwable.() -> UiError? = { null }
): UiError {
    val mappedOrNull = this.mapper()
    if (mappedOrNull != null) {
        return mappedOrNull
    } else {

        // Connectivity errors get the retry already wrapped as an action; ApiError gets the raw
        // lambda so each branch below can choose retry, Support, Registration or no action at all.
        if (this is ConnectivityError)
            return this.toUiError(retryAction.createRetryAction())
        else if (this is ApiError)
            return this.toUiError(retryAction)

        // Support action for all
        return toGenericUiError(retryAction.createRetryAction(), UiMessage.Action.Support)
    }
}

/**
 * Fixed title, description and illustration with caller-chosen actions; it is also the fallback
 * for unmapped ApiError cases, where only its message is kept and the outer UiError supplies the
 * cause.
 */
fun Throwable.toGenericUiError(
    primaryAction: UiMessage.Action?,
    secondaryAction: UiMessage.Action?
): UiError = UiError(
    message = UiMessage(
        title = resRef(TranslationsR.string.error_loadData_title),
        description = resRef(TranslationsR.string.error_loadData_support_message),
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        illustration = UiMessage.Illustration.UnexpectedError,
    ),
    cause = this
)

/**
 * Each ApiError case gets its own message; the session cases offer no action. For Generic the
 * description is the server description if any, else the plain load-data message when there is no
 * title and the code is empty, else the support message when only the title is missing, else null.
 * E.g. title "Oops", empty code, no description: description stays null and only Retry is offered,
 * because Support needs a code.
 */
private fun ApiError.toUiError(
    retryAction: () -> Unit,
): UiError = UiError(
    message = when (this) {
        is ApiError.SessionExpired ->
            UiMessage(
                title = title(),
                description = resRef(TranslationsR.string.error_authSessionTimeOut_authorized_screenDescription),
                primaryAction = null,
                illustration = UiMessage.Illustration.UnexpectedError,
            )

        is ApiError.AccessDenied ->
            UiMessage(
                title = title(),
                description = resRef(TranslationsR.string.error_accessDenied_description),
                primaryAction = retryAction.createRetryAction(),
                secondaryAction = UiMessage.Action.Support,
                illustration = UiMessage.Illustration.AccessDenied,
            )

        is ApiError.OnboardingAccessRestriction ->
            UiMessage(
                title = resRef(TranslationsR.string.completeRegistration_title),
                description = resRef(TranslationsR.string.completeRegistration_description),
                primaryAction = UiMessage.Action.Registration,
                illustration = UiMessage.Illustration.CompleteRegistration,
            )

        is ApiError.UnexpectedResponseCode ->
            UiMessage(
                title = title(),
                description = resRef(TranslationsR.string.error_loadData_support_message),
                primaryAction = retryAction.createRetryAction(),
                secondaryAction = UiMessage.Action.Support,
                illustration = UiMessage.Illustration.UnexpectedError,
            )

        is ApiError.RequestLimitExceeded ->
            UiMessage(
                title = title(),
                description = resRef(TranslationsR.string.error_loadData_support_message),
                primaryAction = retryAction.createRetryAction(),
                illustration = UiMessage.Illustration.UnexpectedError,
            )

        is ApiError.SessionTimeOut ->
            UiMessage(
                title = title(),
                description = description?.strRef() ?: resRef(TranslationsR.string.error_noInternet_message),
                primaryAction = retryAction.createRetryAction(),
                illustration = UiMessage.Illustration.UnexpectedError,
            )

        is ApiError.BadPaymentMethod ->
            UiMessage(
                title = resRef(TranslationsR.string.payment_emptyState_paymentUnavailable_title),
                description = resRef(TranslationsR.string.payment_emptyState_paymentUnavailable_subtitle),
                primaryAction = retryAction.createRetryAction(),
                illustration = UiMessage.Illustration.UnexpectedError,
            )

        is ApiError.UsernameAlreadyFilled ->
            UiMessage(
                title = title(),
                description = resRef(TranslationsR.string.setNickname_nicknameSetError_description),
                primaryAction = UiMessage.Action.Support,
                illustration = UiMessage.Illustration.UsernameAlreadySet
            )

        is ApiError.WithdrawalBlock ->
            UiMessage(
                title = title(),
                description = description?.strRef(),
                primaryAction = UiMessage.Action.Support,
                illustration = null,
            )

        is ApiError.InternalTransferBlock ->
            UiMessage(
                title = title(),
                description = description?.strRef(),
                primaryAction = UiMessage.Action.Support,
                illustration = null,
            )

        is ApiError.Generic ->
            UiMessage(
                title = title(),
                description =
                    this.description?.strRef()
                        ?: if (this.title == null && this.code.isEmpty()) resRef(TranslationsR.string.error_loadData_message)
                        else if (this.title == null) resRef(TranslationsR.string.error_loadData_support_message)
                        else null,
                primaryAction = retryAction.createRetryAction(),
                secondaryAction = if (this.title != null && this.code.isNotEmpty()) {
                    // Support is added only when the server sent both a title and a non-empty
                    // code.
                    UiMessage.Action.Support
                } else null,
                illustration = UiMessage.Illustration.UnexpectedError,
            )

        // LoginCooldown, SumsubUnavailable and AffiliateTransferUnavailable, like any throwable
        // without a mapping, get the generic message with retry and support.
        else -> toGenericUiError(retryAction.createRetryAction(), UiMessage.Action.Support).message
    },
    cause = this,
)

/**
 * All three subtypes share the no-internet message with the caller's action; the when has no else
 * branch, so a new ConnectivityError subtype will not compile until it is listed here.
 */
private fun ConnectivityError.toUiError(action: UiMessage.Action): UiError = UiError(
    message = when (this) {
        is ConnectivityError.NoConnection,
        is ConnectivityError.SSLError,
        is ConnectivityError.TimeOut ->
            UiMessage(
                title = resRef(TranslationsR.string.error_noInternet_title),
                description = resRef(TranslationsR.string.error_noInternet_message),
                primaryAction = action,
                illustration = UiMessage.Illustration.UnexpectedError,
            )
    },
    cause = this,
)

/**
 * Wraps a retry lambda into a Generic action labelled with the retry string; the lambda becomes
 * the listener, so triggering the action runs it.
 */
private fun (() -> Unit).createRetryAction() = UiMessage.Action.Generic(
    name = resRef(TranslationsR.string.retry),
    listener = this,
)

// Blocking Errors
fun BlockingError.toAppUiError(): UiError =
    UiError(message = when (this) {
        is ApiError.AccessDenied -> UiMessage(
            title = this.title(),
            description = resRef(TranslationsR.string.error_accessDenied_description),
            primaryAction = UiMessage.Action.Support,
            illustration = UiMessage.Illustration.AccessDenied,
        )

        is ApiError.SessionTimeOut -> UiMessage(
            title = this.title(),
            description = resRef(TranslationsR.string.error_authSessionTimeOut_authorized_screenDescription),
            primaryAction = null,
            illustration = UiMessage.Illustration.UnexpectedError,
        )

        is ApiError.SessionExpired -> UiMessage(
            title = title(),
            description = resRef(TranslationsR.string.error_authSessionTimeOut_authorized_screenDescription),
            primaryAction = null,
            illustration = UiMessage.Illustration.UnexpectedError,
        )

        is ApiError.OnboardingAccessRestriction -> UiMessage(
            title = resRef(TranslationsR.string.completeRegistration_title),
            description = resRef(TranslationsR.string.completeRegistration_description),
            primaryAction = UiMessage.Action.Registration,
            illustration = UiMessage.Illustration.CompleteRegistration,
        )
    })

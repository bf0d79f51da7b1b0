/*
 * Shows a full-screen blocking error event for authorization failures and handles its buttons. The
 * blockingError functions return a ViewEvent.Content whose Content reads the last LinearFlowEngine
 * from the composition local store and renders an ErrorMessage. Private when-mappers pick the
 * title, description, illustration and action label for each error kind. Every click handler calls
 * dismissEventPresentation on the host scope, together with navigating back, dispatching an action
 * or calling onLogout.
 */
package com.garmetor.common.feature.auth.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.uikit.component.ErrorMessage
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * Nothing is read until the host calls Content, so the flow engine is looked up at composition
 * time, not when the event is built.
 */
fun blockingError(
    error: BlockingError,
    actionsMediator: UiActionsMediator,
    onLogout: () -> Unit,
): ViewEvent = object : ViewEvent.Content {
    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        // lastEngine is nullable; when it is null, the back handler and top bar below are skipped
        // even for access-denied errors.
        val engine: LinearFlowEngine? = LocalLinearFlowEngineStore.current.lastEngine
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only access-denied errors with an engine get back handling, so session and
            // onboarding errors can be left only through the primary action here.
            if (error is ApiError.AccessDenied && engine != null) {
                OnBackPressedHandler({ onDismissClick(engine, hostScope) })
                TopAppBar(
                    navigationIcon = {
                        TopAppBar.BackAction({ onBackClick(engine, hostScope) })
                    }
                )
            }

            // An ApiError's own non-null description is shown as is through strRef. Otherwise the
            // localized fallback is used, so an AccessDenied with a null description shows
            // error_accessDenied_description.
            ErrorMessage(
                message = UiMessage(
                    title = title(error),
                    description = (error as? ApiError)?.description
                        ?.let(::strRef)
                        ?: description(error),
                    primaryAction = UiMessage.Action.Generic(primaryActionTitle(error)) {
                        onActionClick(hostScope, error, actionsMediator, onLogout)
                    },
                    illustration = illustration(error),
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surfaceBackground)
                    .fillMaxSize(),
            )
        }
    }
}

/**
 * The same event, built from the error it is called on.
 */
@JvmName("blockingErrorOf")
fun BlockingError.blockingError(
    actionsMediator: UiActionsMediator,
    onLogout: () -> Unit,
): ViewEvent = blockingError(this, actionsMediator, onLogout)

/**
 * Each mapper is a when expression with no else, so the compiler requires these four kinds to
 * cover every BlockingError, and adding a kind breaks compilation until it is mapped.
 */
private fun title(error: BlockingError): TextRef =
    when (error) {
        is ApiError.OnboardingAccessRestriction -> resRef(R.string.completeRegistration_title)
        is ApiError.SessionExpired,
        is ApiError.SessionTimeOut,
        -> resRef(R.string.error_authSessionTimeOut_alert_title)
        is ApiError.AccessDenied -> resRef(R.string.error_forbiddenAccess_title)
    }

private fun description(error: BlockingError): TextRef =
    when (error) {
        is ApiError.OnboardingAccessRestriction -> resRef(R.string.completeRegistration_title)
        is ApiError.SessionExpired,
        is ApiError.SessionTimeOut,
        -> resRef(R.string.error_authSessionTimeOut_authorized_screenDescription)
        is ApiError.AccessDenied -> resRef(R.string.error_accessDenied_description)
    }

private fun illustration(error: BlockingError): UiMessage.Illustration =
    when (error) {
        is ApiError.OnboardingAccessRestriction -> UiMessage.Illustration.CompleteRegistration
        is ApiError.SessionExpired,
        is ApiError.SessionTimeOut,
        -> UiMessage.Illustration.Home
        is ApiError.AccessDenied -> UiMessage.Illustration.AccessDenied
    }

/**
 * The onboarding and access-denied labels use the name of the same Action that onActionClick
 * dispatches, keeping label and behaviour paired; session errors use a fixed string resource.
 */
private fun primaryActionTitle(error: BlockingError): TextRef =
    when (error) {
        is ApiError.OnboardingAccessRestriction -> UiMessage.Action.Registration.name
        is ApiError.SessionExpired,
        is ApiError.SessionTimeOut,
        -> resRef(R.string.error_authSessionTimeOut_authorized_screenAction)
        is ApiError.AccessDenied -> UiMessage.Action.Support.name
    }

/**
 * Steps the flow back first and then removes this event; wired to the system back press.
 */
private fun onDismissClick(engine: LinearFlowEngine, scope: ViewEventHostScope) {
    engine.navigateBack()
    scope.dismissEventPresentation()
}

/**
 * Same steps as onDismissClick, for the toolbar back arrow.
 */
private fun onBackClick(engine: LinearFlowEngine, scope: ViewEventHostScope) {
    engine.navigateBack()
    scope.dismissEventPresentation()
}

private fun onActionClick(
    scope: ViewEventHostScope,
    error: BlockingError,
    actionsMediator: UiActionsMediator,
    onLogout: () -> Unit,
) {
    // Dismissal runs first for every error kind, before logout or the mediator action is
    // triggered.
    scope.dismissEventPresentation()
    when (error) {
        is ApiError.OnboardingAccessRestriction -> {
            actionsMediator.accept(UiMessage.Action.Registration)
        }
        is ApiError.SessionExpired,
        is ApiError.SessionTimeOut,
        -> onLogout()
        is ApiError.AccessDenied -> actionsMediator.accept(UiMessage.Action.Support)
    }
}

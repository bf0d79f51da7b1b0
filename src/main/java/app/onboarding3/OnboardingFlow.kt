/*
 * Runs onboarding as a chain of suspend calls, each showing one screen through showForResult and
 * waiting for its result. The result is cast to the type that screen is expected to return, and a
 * `when` on it picks the next screen, a store.finish(2) call or a plain return. runOnboarding
 * chooses the first screen from the registration status, then hands over to the permission screen.
 * That screen keeps coming back until it is dismissed. A result of the wrong type, or null, throws
 * IllegalStateException naming the expected class and the actual value.
 */
package app.onboarding3

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent
import app.di7.AppComponent
import app.flow3.AccountDismissed
import app.flow3.AccountEntryPoint
import app.flow3.AccountKind
import app.flow3.AccountScreenResult
import app.flow3.AuthRepository
import app.flow3.ContinueOption
import app.flow3.EntryFromPhone
import app.flow3.EntryFromRegistration
import app.flow3.EntryFromStart
import app.flow7.FlowDestination
import app.registration.RegistrationHandler
import app.registration.RegistrationResult
import app.session.ExitAction
import app.state2.DelegatingStore
import progress.RegistrationStep

private val initialStep = RegistrationStep.Phone

val registrationHandler = RegistrationHandler()

/**
 * NotRegistered starts at the account screen and Registered at the phone screen. Whichever chain
 * runs, the permission screen follows once it returns.
 */
suspend fun runOnboarding(
    store: DelegatingStore,
    status: RegistrationStatus,
    content: @Composable () -> Unit,
) {
    when (status) {
        RegistrationStatus.NotRegistered -> awaitAccountResult(store, EntryFromStart)
        RegistrationStatus.Registered -> awaitPhoneResult(store)
    }
    awaitPermissionResult(store, content)
}

suspend fun awaitAccountResult(store: DelegatingStore, entryPoint: AccountEntryPoint) {
    val result = store.showForResult({ AccountScreen(store, entryPoint) }, 0)
    val account = result.value as? AccountScreenResult
        ?: throw IllegalStateException(
            "expected ${AccountScreenResult::class.java.simpleName} screen result but was ${result.value}"
        )
    when (account) {
        // ContinueOption finishes with no further screen. AccountDismissed just returns, so a
        // caller such as runOnboarding goes on to its next step.
        ContinueOption -> store.finish(2)
        AuthRepository -> awaitRegistrationResult(store, needsPermissions = false)
        AccountKind -> awaitPhoneResult(store)
        AccountDismissed -> Unit
    }
}

suspend fun awaitPermissionResult(store: DelegatingStore, content: @Composable () -> Unit) {
    val result = store.showForResult({ OnboardingScreen(content) }, 0)
    val action = result.value as? ExitAction
        ?: throw IllegalStateException(
            "expected ${ExitAction::class.java.simpleName} screen result but was ${result.value}"
        )
    // Only Dismissal reports an exit through callbacks.onExit and returns. The other two actions
    // run their chains and then fall through to the repeat below.
    when (action) {
        ExitAction.Dismissal -> {
            store.callbacks.onExit(store, ExitReason.Dismissed)
            return
        }
        ExitAction.CurrentStep ->
            runOnboarding(store, RegistrationStatus.NotRegistered, content)
        ExitAction.SpecifiedStep ->
            awaitRegistrationResult(store, needsPermissions = true)
    }
    // The screen is shown again until it is dismissed.
    awaitPermissionResult(store, content)
}

suspend fun awaitPhoneResult(store: DelegatingStore) {
    val result = store.showForResult({ PhoneScreen(store) }, 0)
    val destination = result.value as? FlowDestination
        ?: throw IllegalStateException(
            "expected ${FlowDestination::class.java.simpleName} screen result but was ${result.value}"
        )
    when (destination) {
        // Exit returns to the account screen, where AccountKind can lead back here, so these two
        // screens can alternate indefinitely.
        FlowDestination.Exit -> awaitAccountResult(store, EntryFromPhone)
        FlowDestination.Child -> awaitRegistrationResult(store, needsPermissions = false)
    }
}

suspend fun awaitRegistrationResult(store: DelegatingStore, needsPermissions: Boolean) {
    val result = store.showForResult({ RegistrationScreen(store, needsPermissions) }, 0)
    val registration = result.value as? RegistrationResult
        ?: throw IllegalStateException(
            "expected ${RegistrationResult::class.java.simpleName} screen result but was ${result.value}"
        )
    when (registration) {
        RegistrationResult.Success ->
            store.finish(2)
        RegistrationResult.Failure -> {
            (store.callbacks.component() as AppComponent).app.services.analytics().track(
                AnalyticsEvent("af_complete_registration")
            )
            awaitAccountResult(store, EntryFromRegistration)
        }
    }
}

/*
 * Runs the security settings area. A composable builds a host for the component, starts it with
 * the screen arguments and keeps it registered with the flow registry while it stays in
 * composition. Suspend functions chain screens on a ScreenFlow: each awaits one screen's result,
 * casts it to the expected result type, throws an error naming that type on any other value, then
 * branches into the next flow. Several branches end in runVerification, which confirms a
 * SecurityAction, refreshes the security state and then shows a snackbar, starts a follow-up flow
 * or finishes. A helper shrinks an image stream to a byte limit by re-encoding it as JPEG.
 */
package app.util3

import actions.ChangePassword
import actions.CompleteAndExit
import actions.ConfirmAndExit
import actions.ProfileUpdate
import actions.SecretData
import actions.SecurityAction
import actions.SelectEmailAuth
import actions.SelectGoogleAuth
import actions.SelectSmsAuth
import actions.SetUpGoogleAuth
import actions.ToggleEmailAuth
import actions.ToggleGoogleAuth
import actions.ToggleSmsAuth
import actions.ToggleState
import actions.VerifyEmail
import actions.VerifyPhone
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import auth.ConfirmationTarget
import account.ContactType
import account.TwoFactorMethod
import code.CodeAccepted
import code.CodeCancelled
import code.CodeResult
import com.litefinance.cabinet.R
import common.refresh
import common.stringRes
import completion.Accepted
import completion.Declined
import completion.PinPromptResult
import composition.LocalSecurityComponent
import confirmation.ConfirmationResult
import confirmation.Confirmed
import contact.CodeRequired
import contact.ContactResult
import contact.ContactVerified
import identity.IdentityConfirmed
import linking.AuthenticatorLinked
import logging.appLogger
import navigation.LocalFlowRegistry
import navigation.ScreenFlow
import outcome.ActionOutcome
import outcome.Failed
import outcome.Succeeded
import overview.ActionRequested
import overview.ChangeEmail
import overview.ChangePhone
import overview.OverviewResult
import overview.SetUpAuthenticator
import pin.PinCheckResult
import pin.PinEntered
import pin.PinMissing
import platform.LocalExternalActions
import profile.SecurityComponent
import results.Dismissed
import secret.AuthenticatorSecret
import settings.SecurityScreenArgs
import settings.SecurityScreenState
import snackbar.SnackbarData
import resource2.UiText
import tracking.LocalScreenTracker
import twofactor.ActionSelected
import twofactor.AuthenticatorSelected
import twofactor.SetupClosed
import twofactor.TwoFactorSetupResult
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

@Composable
fun SecuritySettingsScreen(
    component: SecurityComponent,
    args: SecurityScreenArgs,
) {
    val tracker = LocalScreenTracker.current
    val externalActions = LocalExternalActions.current
    // Keyed on component, so recomposition reuses the same scope and a new component gets a new
    // one.
    val scope = remember(component) { component.scope() }
    val registry = LocalFlowRegistry.current
    // The host is built once per component and from the first args only; later args reach it
    // solely through host.start below.
    val host =
        remember(component) {
            gb0.e0_2.v { tracker.track(component) }
            component.hostFactory().create(args)
        }

    // A change of args cancels the running start coroutine and launches a new one with the new
    // value.
    LaunchedEffect(args) { host.start(args) }

    // When host or registry changes, or the screen leaves composition, onDispose unregisters the
    // old host before any new registration.
    DisposableEffect(host, registry) {
        registry.register(host, component, scope, tracker)
        onDispose { registry.unregister(host) }
    }

    // Rebuilt whenever component, host or externalActions changes, so it never keeps a stale host.
    val state = remember(component, host, externalActions) { SecurityScreenState(component, host, externalActions) }

    // Nested content reads the component through LocalSecurityComponent instead of receiving it as
    // a parameter.
    CompositionLocalProvider(LocalSecurityComponent provides component) {
        SecuritySettingsContent(host, state, component, args)
    }
}

/**
 * Both contact changes start verification with isMandatory false; the other choices go straight to
 * authenticator setup or action confirmation.
 */
suspend fun runSecurityOverviewFlow(flow: ScreenFlow) {
    val result = flow.showScreen({ SecurityOverviewScreen() }, 0)
    val choice = result.value as? OverviewResult
        ?: error("expected ${OverviewResult::class.java.simpleName} screen result but was ${result.value}")
    when (choice) {
        is SetUpAuthenticator -> runAuthenticatorSetupFlow(flow, choice.secret)
        is ActionRequested -> runVerification(flow, choice.action)
        is ChangeEmail -> runContactVerificationFlow(flow, ContactType.Email, false)
        is ChangePhone -> runContactVerificationFlow(flow, ContactType.PhoneNumber, false)
    }
}

suspend fun runChangePasswordFlow(flow: ScreenFlow) {
    val result = flow.showScreen({ ChangePasswordScreen() }, 0)
    val action = result.value as? ChangePassword
        ?: error("expected ${ChangePassword::class.java.simpleName} screen result but was ${result.value}")
    runVerification(flow, action)
}

/**
 * A missing PIN leads to creating one, while an entered PIN must be confirmed before it is
 * applied.
 */
suspend fun runChangePinFlow(flow: ScreenFlow) {
    val result = flow.showScreen({ PinCheckScreen() }, 0)
    val pin = result.value as? PinCheckResult
        ?: error("expected ${PinCheckResult::class.java.simpleName} screen result but was ${result.value}")
    when (pin) {
        is PinMissing -> {
            val created = flow.showScreen({ CreatePinScreen(flow) }, 0)
            // The success snackbar follows only a Confirmed result.
            if (created.value !is ConfirmationResult) {
                error("expected ${ConfirmationResult::class.java.simpleName} screen result but was ${created.value}")
            }
            // Any other ConfirmationResult ends the flow silently, without a snackbar.
            if (created.value == Confirmed) {
                showSnackbar(flow, stringRes(R.string.changePin_success))
            }
        }
        is PinEntered -> {
            val confirmationResult = flow.showScreen({ PinConfirmationScreen(flow, pin) }, 0)
            val confirmation = confirmationResult.value as? ConfirmationResult
                ?: error("expected ${ConfirmationResult::class.java.simpleName} screen result but was ${confirmationResult.value}")
            // Returning here skips both onConfirmed and finish(2), so an unconfirmed PIN is never
            // applied.
            if (confirmation != Confirmed) {
                return
            }
            // The PIN is applied before the flow is finished with 2.
            pin.onConfirmed()
            flow.finish(2)
        }
    }
}

suspend fun runIdentityConfirmationFlow(
    flow: ScreenFlow,
    target: ConfirmationTarget,
    isRecovery: Boolean,
) {
    val result = flow.showScreen({ IdentityConfirmationScreen(target, isRecovery) }, 0)
    if (result.value !is IdentityConfirmed) {
        error("expected ${IdentityConfirmed::class.java.simpleName} screen result but was ${result.value}")
    }
    // Passing true makes the PIN prompt appear as a modal through flow.root rather than as a
    // regular screen.
    runCompletionFlow(flow, true)
}

suspend fun runTwoFactorSetupFlow(
    flow: ScreenFlow,
    method: TwoFactorMethod,
) {
    val result = flow.showScreen({ TwoFactorSetupScreen(method) }, 0)
    val setup = result.value as? TwoFactorSetupResult
        ?: error("expected ${TwoFactorSetupResult::class.java.simpleName} screen result but was ${result.value}")
    // SetupClosed passes 3 to flow.root.closeScreens and runs no verification.
    when (setup) {
        is AuthenticatorSelected -> runAuthenticatorSetupFlow(flow, setup.secret)
        is ActionSelected -> runVerification(flow, setup.action)
        is SetupClosed -> flow.root.closeScreens(3)
    }
}

suspend fun runContactVerificationFlow(
    flow: ScreenFlow,
    contactType: ContactType,
    isMandatory: Boolean,
) {
    val result = flow.showScreen({ ContactVerificationScreen(contactType, isMandatory) }, 0)
    val contact = result.value as? ContactResult
        ?: error("expected ${ContactResult::class.java.simpleName} screen result but was ${result.value}")
    // A required code adds a code screen first; cancelling it completes the root flow, and
    // accepting it verifies the action carried by the code result.
    when (contact) {
        is CodeRequired -> {
            val codeResult = flow.showScreen({ ContactCodeScreen() }, 0)
            val code = codeResult.value as? CodeResult
                ?: error("expected ${CodeResult::class.java.simpleName} screen result but was ${codeResult.value}")
            when (code) {
                is CodeCancelled -> flow.root.complete()
                is CodeAccepted -> runVerification(flow, code.action)
            }
        }
        is ContactVerified -> runVerification(flow, contact.action)
    }
}

suspend fun runAuthenticatorSetupFlow(
    flow: ScreenFlow,
    secret: AuthenticatorSecret,
) {
    val result = flow.showScreen({ AuthenticatorSetupScreen(secret, flow) }, 0)
    val linked = result.value as? AuthenticatorLinked
        ?: error("expected ${AuthenticatorLinked::class.java.simpleName} screen result but was ${result.value}")
    if (linked != AuthenticatorLinked) {
        throw NoWhenBranchMatchedException()
    }
    // Linking always ends in confirming ToggleGoogleAuth with ToggleState.On, so on success
    // runVerification chooses the snackbar from that state's ordinal.
    runVerification(flow, ToggleGoogleAuth(ToggleState.On))
}

suspend fun runVerification(
    flow: ScreenFlow,
    action: SecurityAction,
) {
    val result = flow.showScreen({ ActionConfirmationScreen(action, flow) }, 0)
    val outcome = result.value as? ActionOutcome
        ?: error("expected ${ActionOutcome::class.java.simpleName} screen result but was ${result.value}")
    // The refresh runs for every outcome, failures included, before any branching. The cast throws
    // ClassCastException if componentSource holds anything other than a SecurityComponent.
    refresh((flow.componentSource.get() as SecurityComponent).refreshTriggers().securityState)

    // Some successful actions start further flows that end in runVerification again. For example,
    // SetUpGoogleAuth leads to authenticator setup, which then confirms ToggleGoogleAuth.
    if (outcome is Succeeded) {
        when (action) {
            is VerifyEmail -> showSnackbar(flow, stringRes(R.string.email_verification_success))
            is VerifyPhone -> showSnackbar(flow, stringRes(R.string.phone_verification_success))
            is ChangePassword -> showSnackbar(flow, stringRes(R.string.changePassword_success))
            // ordinal 0 is the switched-on state, ordinal 1 the switched-off one
            is ToggleGoogleAuth -> when (action.state.ordinal) {
                0 -> showSnackbar(flow, stringRes(R.string.twoFactorAuth_google_setup_success))
                1 -> showSnackbar(flow, stringRes(R.string.twoFactorAuth_google_disabled))
                else -> throw NoWhenBranchMatchedException()
            }
            is ToggleSmsAuth -> when (action.state.ordinal) {
                0 -> showSnackbar(flow, stringRes(R.string.twoFactorAuth_sms_enabled))
                1 -> showSnackbar(flow, stringRes(R.string.twoFactorAuth_sms_disabled))
                else -> throw NoWhenBranchMatchedException()
            }
            is ToggleEmailAuth -> when (action.state.ordinal) {
                0 -> showSnackbar(flow, stringRes(R.string.twoFactorAuth_email_enabled))
                1 -> showSnackbar(flow, stringRes(R.string.twoFactorAuth_email_disabled))
                else -> throw NoWhenBranchMatchedException()
            }
            is SetUpGoogleAuth -> {
                // The success payload must be SecretData; its key and uri become the
                // AuthenticatorSecret that is shown on the setup screen.
                val secretData = outcome.data as SecretData
                runAuthenticatorSetupFlow(flow, AuthenticatorSecret(secretData.key, secretData.uri))
            }
            is SelectGoogleAuth -> runTwoFactorSetupFlow(flow, TwoFactorMethod.GoogleAuthenticator)
            is SelectSmsAuth -> runTwoFactorSetupFlow(flow, TwoFactorMethod.Sms)
            is SelectEmailAuth -> runTwoFactorSetupFlow(flow, TwoFactorMethod.Email)
            is ProfileUpdate -> {
                // ProfileUpdate reloads the profile state as well as the security state already
                // refreshed above.
                refresh((flow.componentSource.get() as SecurityComponent).refreshTriggers().profileState)
                flow.finish(2)
            }
            is ConfirmAndExit, is CompleteAndExit -> flow.finish(2)
            else -> Unit
        }
        // This return keeps the success path from reaching finish(2) at the end, so actions in the
        // else branch leave the flow unfinished.
        return
    }

    if (outcome is Failed) {
        // A failure is shown as a modal on the root flow, and only a Dismissed result is accepted
        // before the flow finishes.
        val dismissal = flow.root.showModal({ ActionFailedScreen(flow) }, 1)
        if (dismissal.value !is Dismissed) {
            error("expected ${Dismissed::class.java.simpleName} screen result but was ${dismissal.value}")
        }
        flow.finish(2)
        return
    }
    // Any ActionOutcome that is neither Succeeded nor Failed also finishes with 2.
    flow.finish(2)
}

/**
 * Like runVerification, this requires componentSource to hold a SecurityComponent, or the cast
 * throws.
 */
fun showSnackbar(flow: ScreenFlow, message: UiText) {
    (flow.componentSource.get() as SecurityComponent).dependencies.ui.snackbars.show(SnackbarData(message))
}

/**
 * Asks for the PIN either as a regular screen or, when [asModal] is set, through the root modal host.
 */
suspend fun runCompletionFlow(
    flow: ScreenFlow,
    asModal: Boolean,
) {
    val result =
        if (!asModal) {
            flow.showScreen({ PinPromptScreen() }, 0)
        } else {
            flow.root.showModal({ PinPromptSheet() }, 1)
        }
    val prompt = result.value as? PinPromptResult
        ?: error("expected ${PinPromptResult::class.java.simpleName} screen result but was ${result.value}")
    // Declined completes the root flow. Accepted opens PIN setup, and that screen must return
    // Dismissed.
    when (prompt) {
        is Declined -> flow.root.complete()
        is Accepted -> {
            val setup = flow.showScreen({ PinSetupScreen(flow) }, 0)
            if (setup.value !is Dismissed) {
                error("expected ${Dismissed::class.java.simpleName} screen result but was ${setup.value}")
            }
        }
    }
}

/**
 * Re-encodes the image as JPEG with decreasing quality until it fits into [maxBytes].
 *
 * @return the original bytes if they already fit or no quality step is small enough, otherwise the re-encoded bytes
 */
fun compressImageToLimit(
    inputBitmap: InputStream,
    maxBytes: Long,
): ByteArray {
    // The stream is wrapped only if it is not already buffered, and use closes it after reading,
    // so the caller's stream is closed afterwards.
    val inputBuffer = (inputBitmap as? BufferedInputStream) ?: BufferedInputStream(inputBitmap, DEFAULT_BUFFER_SIZE)
    // The whole image is held in memory as a byte array before any size check.
    val inputBitmapBytes = inputBuffer.use { it.readBytes() }

    val logger = appLogger
    // Integer division truncates, so 1,536,000 bytes is logged as 1500KB.
    logger.debug("transcoding image, original size=${inputBitmapBytes.size / 1024}KB")

    // A size equal to maxBytes counts as fitting.
    if (inputBitmapBytes.size <= maxBytes) {
        logger.debug("  → returning original unchanged")
        return inputBitmapBytes
    }

    // Nine attempts at qualities 90, 80 and so on down to 10, and the first result within the
    // limit wins. With maxBytes 500,000, a result of 700,000 bytes at 90 followed by 480,000 bytes
    // at 80 returns the quality 80 bytes.
    for (quality in 90 downTo 10 step 10) {
        // Each attempt decodes the original bytes again, so quality losses from earlier attempts
        // do not build up.
        val decodedOriginalFile = BitmapFactory.decodeByteArray(inputBitmapBytes, 0, inputBitmapBytes.size)
        val byteArrayOutputStream = ByteArrayOutputStream()
        decodedOriginalFile.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

        val compressedBytes = byteArrayOutputStream.toByteArray()

        if (compressedBytes.size <= maxBytes) {
            appLogger.debug("  → reduced quality to $quality, got size ${compressedBytes.size / 1024}KB. Success!")
            return compressedBytes
        } else {
            appLogger.debug("  → reduced quality to $quality, got size ${compressedBytes.size / 1024}KB. Not enough, continuing!")
        }
    }

    // If even quality 10 exceeds the limit, the returned bytes are the original ones and are still
    // larger than maxBytes.
    appLogger.warn("  → failed to reduce image size, returning original unchanged")
    return inputBitmapBytes
}

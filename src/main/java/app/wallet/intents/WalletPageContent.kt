/*
 * Maps a numeric dialog id and an untyped payload to a dialog presentation for the wallet screens.
 * The presenter reads enterSpec and exitSpec for the animation and calls renderContent during
 * composition, passing itself in so each branch can send dismiss, close or button callbacks back
 * to it. The id and the payload type must match. renderContent casts args to the type its branch
 * expects, so a mismatched pair fails at the first render, not at construction.
 */
package app.wallet.intents

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agewarning.AgeWarningHandler
import app.biometry.BiometryIcon
import app.biometry.BiometrySetup
import app.biometry.EnableBiometryLabel
import app.biometry.SkipBiometryLabel
import app.details.ItemDetails
import app.details.ItemDetailsContent
import app.errors.ErrorAction
import app.errors.ErrorContent
import app.errors.ErrorType
import app.events.EventItemsList
import app.flow.transform.AccountModePresenter
import app.flow.transform.DialogEvent
import app.resource2.uiText
import app.ui.compose2.DialogHandle
import app.ui.compose2.screenInsets
import app.ui.kit.BiometrySetupContent
import app.ui.kit.ErrorScreen
import app.ui.kit.EventBottomSheet
import app.ui.kit.InfoDialog
import app.ui.theme.LocalAppColors
import com.litefinance.cabinet.R

/**
 * Dialog presentations; [_id] selects which one is shown and [args] carries its payload.
 */
class WalletPageContent(
    val _id: Int,
    val args: Any?
) : DialogEvent {

    /**
     * Every branch, including the else for ids outside 0–4, returns a default fadeIn, so every
     * dialog enters the same way.
     */
    override val enterSpec: EnterTransition
        get() {
            when (_id) {
                0 -> {
                    return fadeIn()
                }

                1 -> {
                    return fadeIn()
                }

                2 -> {
                    return fadeIn()
                }

                3 -> {
                    return fadeIn()
                }

                4 -> {
                    return fadeIn()
                }

                else -> {
                    return fadeIn()
                }
            }
        }

    /**
     * Mirrors enterSpec: every id, known or not, leaves with a default fadeOut.
     */
    override val exitSpec: ExitTransition
        get() {
            when (_id) {
                0 -> {
                    return fadeOut()
                }

                1 -> {
                    return fadeOut()
                }

                2 -> {
                    return fadeOut()
                }

                3 -> {
                    return fadeOut()
                }

                4 -> {
                    return fadeOut()
                }

                else -> {
                    return fadeOut()
                }
            }
        }

    /**
     * Branches on _id and casts args to the payload that branch needs. The cast throws if args is
     * null or of another type, for example id 3 paired with a List payload.
     */
    @Composable
    override fun renderContent(presenter: AccountModePresenter) {
        when (_id) {
            0 -> {
                // Id 0 shows a dialog whose dismissal goes to presenter.dismissEventPresentation.
                // The four trailing lambdas fill InfoDialog's slots in parameter order, and each
                // is built from the same presenter and actions.
                val onDismiss = presenter::dismissEventPresentation
                val actions = args as WalletDetailsActions
                InfoDialog(
                    onDismiss,
                    { WalletInfoContent(presenter, actions) },
                    { CloseButton(presenter) },
                    { WalletInfoTitle() },
                    { WalletInfoIcon() }
                )
            }

            // Ids 1 and 2 render the same bottom sheet with the same list view. They differ only
            // in the cast: id 1 accepts any List, while id 2 needs an ArrayList specifically.
            1 -> {
                val onDismiss = presenter::dismissEventPresentation
                val list = args as List<*>
                EventBottomSheet(onDismiss) {
                    EventItemsList(presenter, list)
                }
            }

            2 -> {
                val onDismiss = presenter::dismissEventPresentation
                val list = args as ArrayList<*>
                EventBottomSheet(onDismiss) {
                    EventItemsList(presenter, list)
                }
            }

            // Id 3 puts item details in the same dismissible bottom sheet that ids 1 and 2 use.
            3 -> {
                val onDismiss = presenter::dismissEventPresentation
                val details = args as ItemDetails
                EventBottomSheet(onDismiss) {
                    ItemDetailsContent(presenter, details)
                }
            }

            // Id 4 is a full-screen page rather than a sheet. No dismiss callback is passed, so
            // the only way out shown here is the close action, which hands the presenter to the
            // handler's onClose.
            4 -> {
                val ageWarning = args as AgeWarningHandler
                // fillMaxSize after background still paints the whole area, because the background
                // is drawn at whatever size the layout ends up with.
                val modifier = Modifier
                    .background(LocalAppColors.current.background)
                    .fillMaxSize()
                val action = ErrorAction(uiText(R.string.close)) {
                    ageWarning.onClose(presenter)
                }
                ErrorScreen(
                    ErrorContent(
                        title = uiText(R.string.ageWarningScreen_title),
                        message = uiText(R.string.ageWarningScreen_description),
                        action = action,
                        type = ErrorType.UnexpectedError
                    ),
                    modifier
                )
            }

            else -> {
                // Any id not matched above, such as 5 or -1, lands here, so args must be a
                // BiometrySetup for every unlisted id.
                val biometry = args as BiometrySetup
                // Modifier order matters here. Navigation-bar padding comes before background, so
                // the background stops above the navigation bar. Status-bar padding comes after
                // it, so the background extends under the status bar and only the content is
                // pushed down.
                Column(
                    modifier = Modifier
                        .screenInsets()
                        .navigationBarsPadding()
                        .background(LocalAppColors.current.background)
                        .statusBarsPadding()
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The handle is given an empty callback, so interacting with it triggers
                    // nothing from this branch.
                    DialogHandle({}, false)
                    // Both texts come from fixed resources, so they do not vary with the biometry
                    // the device actually has.
                    val title = stringResource(R.string.quickAccess_unknownBiometryType)
                    val description = stringResource(R.string.biometrySetup_description, "")
                    // Enable and skip both report to the BiometrySetup handler with the presenter.
                    // This branch never calls dismissEventPresentation itself.
                    BiometrySetupContent(
                        { BiometryIcon() },
                        title,
                        description,
                        { biometry.onEnable(presenter) },
                        { EnableBiometryLabel() },
                        { biometry.onSkip(presenter) },
                        { SkipBiometryLabel() },
                        Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

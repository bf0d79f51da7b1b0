/*
 * Runs the Islamic account screen as a state machine. It starts from an empty ViewState and folds
 * the app locale and the profile's verification data into that state. User intents become either
 * state changes or side effects. Opening the conditions reads termsUrl and locale from the state,
 * so it relies on those streams having emitted first. Submitting starts
 * profileModel.swapFreeEnable, and its error or success both show a snackbar and then navigate
 * back.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.islamicaccount

import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.jaldalia.feature.profile.ui.screen.islamicaccount.mapper.toUiIslamicAccountStateInformation
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import androidx.compose.runtime.Stable

@ViewModel(scope = ProfileScope::class)
@Stable
class IslamicAccountViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val appLauncher: AppLauncher,
    private val appLocaleModel: AppLocaleModel,
    private val actionsMediator: UiActionsMediator
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        initial = ViewState() to null

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(appLocaleModel.locale) {
            transitionTo { viewState, locale ->
                viewState.copy(locale = locale)
            }
        }
        // Each verification emission overwrites both the status and termsUrl, so a null status
        // from the profile clears whatever status is shown, including one reset by resend.
        onEach(profileModel.verification) {
            transitionTo { viewState, verification ->
                viewState.copy(
                    islamicAccountStatus = verification.islamicAccountStatus?.toUiIslamicAccountStateInformation(),
                    termsUrl = verification.islamicAccountTermsUrl
                )
            }
        }

        onEach(intent(ViewIntents::openConditions)) {
            action { viewState, _, _ ->
                // Without a terms URL from the server, build one from the current locale
                val url = viewState.termsUrl ?: viewState.locale?.let { generateUrl(it.toString()) }
                // If neither a terms URL nor a locale has arrived yet, url is null and the tap
                // does nothing.
                url?.strRef()?.let {
                    appLauncher.openWebsite(it)
                }
            }
        }

        // Resend only rewrites local state by clearing the first Information field and setting the
        // status to Unknown. Nothing reaches the profile model here, and a null status stays null.
        onEach(intent(ViewIntents::resend)) {
            transitionTo { viewState, _ ->
                viewState.copy(
                    islamicAccountStatus = viewState.islamicAccountStatus?.copy(
                        null,
                        ViewState.Information.Status.Unknown
                    )
                )
            }
        }

        onEach(intent(ViewIntents::submitApplication)) {
            action { _, _, _ ->
                profileModel.swapFreeEnable.start()
            }
        }
        // Each intent flips the flag, so two taps bring it back to false.
        onEach(intent(ViewIntents::confirmConditions)) {
            transitionTo { viewState, _ ->
                viewState.copy(conditionsConfirmed = !viewState.conditionsConfirmed)
            }
        }
        // Handles the outcome of the swapFreeEnable run started by submitApplication. Loading
        // leaves the state unchanged, and both error and success leave the screen after their
        // snackbar.
        configureContentAction(
            profileModel.swapFreeEnable,
            onError = { _, e ->
                sendViewEvent(
                    Snackbar(
                        message = e.snackBarDescription(),
                        isError = true
                    )
                )
                navigateBack()
            },
            onLoading = { viewState, _ -> viewState },
            onSuccess = { _, _, _ ->
                sendViewEvent(
                    Snackbar(
                        message = R.string.applicationSent.resRef()
                    )
                )
                navigateBack()
            }
        )

        onEach(intent(ViewIntents::contactSupport)) {
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }
    }
}

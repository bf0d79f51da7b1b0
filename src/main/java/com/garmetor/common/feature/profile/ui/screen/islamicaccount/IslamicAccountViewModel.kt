/*
 * Drives the Islamic account profile screen through a state machine built in buildMachine. The
 * locale and verification flows keep ViewState current, while ViewIntents either rewrite state or
 * trigger side effects: opening the terms website, starting the swap-free application or
 * contacting support. The outcome of the swap-free request is handled by configureContentAction,
 * which shows a snackbar and navigates back on both success and error. openConditions reads the
 * termsUrl and locale written by the flow handlers, so it does nothing until one of them has
 * emitted.
 */
package com.garmetor.common.feature.profile.ui.screen.islamicaccount

import androidx.compose.runtime.Stable
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.mapper.toUiIslamicAccountStateInformation
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

@ViewModel(scope = ProfileScope::class)
@Stable
class IslamicAccountViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val appLauncher: AppLauncher,
    private val appLocaleModel: AppLocaleModel,
    private val actionsMediator: UiActionsMediator
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Each locale emission replaces locale, which openConditions uses as the fallback when
        // building the terms URL.
        onEach(appLocaleModel.locale) {
            transitionTo { state, locale ->
                state.copy(
                    locale = locale
                )
            }
        }

        // A verification without an Islamic account status resets the shown status to null, and
        // termsUrl is overwritten on every emission, including with null.
        onEach(profileModel.verification) {
            transitionTo { state, verification ->
                state.copy(
                    islamicAccountStatus = verification.islamicAccountStatus?.toUiIslamicAccountStateInformation(),
                    termsUrl = verification.islamicAccountTermsUrl
                )
            }
        }

        onEach(intent0(ViewIntents::openConditions)) {
            action { state, _, _ ->
                // Terms from the verification take precedence over the locale-based fallback
                val url: String? = (state.termsUrl
                    ?: state.locale?.toString()?.let { generateUrl(it) })?.value
                // When neither termsUrl nor locale is set, the intent has no effect.
                if (url != null) {
                    appLauncher.openWebsite(strRef(url))
                }
            }
        }

        onEach(intent0(ViewIntents::resend)) {
            // Only the status is reset to Unknown, and copy's first positional argument is passed
            // as null; if no status has been loaded yet, it stays null.
            transitionTo { state, _ ->
                state.copy(
                    islamicAccountStatus = state.islamicAccountStatus?.copy(null, status = ViewState.Information.Status.Unknown)
                )
            }
        }

        onEach(intent0(ViewIntents::submitApplication)) {
            // Only starts the request, and its loading phase leaves state untouched; the success
            // or error result is handled by the configureContentAction block below.
            action { _, _, _ ->
                profileModel.swapFreeEnable.start()
            }
        }

        onEach(intent0(ViewIntents::confirmConditions)) {
            // The flag toggles on each intent, so two consecutive confirmations restore the
            // previous value.
            transitionTo { state, _ ->
                state.copy(conditionsConfirmed = state.conditionsConfirmed.not())
            }
        }

        // Reports the outcome of the swap-free application and closes the screen either way
        configureContentAction(
            profileModel.swapFreeEnable,
            onError = { _, error ->
                sendViewEvent(
                    Snackbar(
                        message = error.snackBarDescription(),
                        isError = true
                    )
                )
                navigateBack()
            },
            loadingStateWrite = { state, _ -> state },
            onSuccess = { _, _, _ ->
                sendViewEvent(
                    Snackbar(
                        message = resRef(R.string.applicationSent)
                    )
                )
                navigateBack()
            }
        )

        onEach(intent0(ViewIntents::contactSupport)) {
            // Forwards a support request to the shared actions mediator without changing state.
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }
    }
}

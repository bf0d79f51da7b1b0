/*
 * Runs the profitability screen for one injected account as a state machine over ViewState. When
 * the machine starts, it runs model.fetchUserAbout for that account with the flag false. The
 * userAbout and userId streams then fill in the profile data and build the chart configuration,
 * and the content-load transitions track the fetch in loadState. A retry reruns the fetch with
 * true. The only error given a custom message is the inactive copy-mode error. The back intent and
 * the expand-chart intent run as actions, and expanding emits Unit as the screen's result.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.entity.QuateVelInactiveError
import com.garmetor.jaldalia.feature.chart.domain.entity.CHART_SCALE_MEDIUM
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import com.garmetor.jaldalia.feature.portfolio.ui.screen.navigation.PortfolioFlowEvent
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@ViewModel(scope = PortfolioScope::class)
@Stable
class PortfolioProfitabilityViewModel @Inject constructor(
    private val model: PortfolioModel,
    private val flowEvents: FlowEventSink,
    private val baseUrlProvider: BaseUrlProvider,
    @Assisted private val account: QuateVelAccount,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    /**
     * Only QuateVelInactiveError becomes a UiError, whose action opens profile settings
     * through flowEvents; any other error yields null here.
     */
    private fun quateVelErrorMapper(error: Throwable): UiError? {
        return if (error is QuateVelInactiveError) UiError(
            message = UiMessage(
                title = resRef(R.string.myQuateVel_copyModeDisabled_title),
                description = resRef(R.string.myQuateVel_copyModeDisabled_message),
                primaryAction = UiMessage.Action.Generic(
                    name = resRef(R.string.myQuateVel_goToSettings),
                    listener = { flowEvents.accept(PortfolioFlowEvent.ProfileSettings) },
                ),
                illustration = UiMessage.Illustration.ProfileInactive,
            ),
        )
        else null
    }

    override fun buildMachine(): Machine<ViewState> = machine {
        // The first state has loadState NotStarted and no data, so the UI shows nothing until the
        // fetch and the streams update it.
        initial = ViewState() to {
            model.fetchUserAbout.startOnSubscribe(false, account)
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Each emission replaces userAbout as a whole, and this happens separately from loadState,
        // which only the content-load transitions change.
        onEach(model.userAbout) {
            transitionTo { state, data ->
                state.copy(userAbout = data)
            }
        }

        // The chart config is rebuilt on every userId emission. For example, a userId whose value
        // is 42 gives ChartConfig.Id("id", "42"), the current base URL, the Profile chart type and
        // medium scale.
        onEach(model.userId) {
            transitionTo { state, userId ->
                state.copy(
                    chartConfig = ChartConfig(
                        ChartConfig.Id("id", userId.value.toString()),
                        baseUrlProvider.get(),
                        ChartType.Profile,
                        CHART_SCALE_MEDIUM,
                    ),
                )
            }
        }

        // Load state is read and written only through the two lambdas here. The retry action calls
        // fetchUserAbout.start with true for the same account, and failures go through
        // quateVelErrorMapper, which returns null for every error except QuateVelInactiveError.
        configureContentLoadTransitions(
            model.fetchUserAbout,
            { state -> state.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions(
                { model.fetchUserAbout.start(true, account) },
                ::quateVelErrorMapper,
            ),
            false,
        )

        // Expanding leaves the state unchanged and only emits Unit, which is the result type given
        // as BaseViewModel's third type argument.
        onEach(intent0(ViewIntents::expandChart)) {
            action { _, _, _ -> emitResult(Unit) }
        }
    }
}

/*
 * Runs the fullscreen chart screen for one trader as a state machine. Each trader-details emission
 * for the assisted userId rebuilds the chart config from the details id and the current base URL.
 * The navigateBack intent only triggers back navigation and leaves the state unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.core.domain.entity.UserId
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = TradersScope::class)
@Stable
class FullscreenChartViewModel @Inject constructor(
    @Assisted private val userId: UserId,
    private val tradersModel: TradersModel,
    private val baseUrlProvider: BaseUrlProvider,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The config stays null until tradersModel emits details for this userId.
        initial = ViewState() to null

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Every emission replaces the whole config, so later details updates rebuild it. The base
        // URL is read again on each rebuild.
        onEach(tradersModel.traderDetails(userId)) {
            transitionTo { state, details ->
                state.copy(
                    config = ChartConfig(
                        ChartConfig.Id("id", details.id.value.toString()),
                        baseUrlProvider.get(),
                        ChartType.Trader,
                    )
                )
            }
        }
    }
}

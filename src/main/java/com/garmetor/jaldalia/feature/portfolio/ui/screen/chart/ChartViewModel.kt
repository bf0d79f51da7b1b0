/*
 * Holds the chart screen's state machine. It starts from an empty ViewState, and each navigateBack
 * intent becomes a back navigation. Each user id emitted by PortfolioModel produces a profile
 * ChartConfig, which pairs that id with the base URL read at that moment.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.chart

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(PortfolioScope::class)
class ChartViewModel @Inject constructor(
    private val model: PortfolioModel,
    private val baseUrlProvider: BaseUrlProvider,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The initial state has no side effect, and its config stays null until the first userId
        // arrives.
        initial = ViewState() to null
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        onEach(model.userId) {
            // Each new user id replaces the whole config; for example, user id 42 yields Id("id",
            // "42").
            transitionTo { oldState, userId ->
                oldState.copy(
                    config = ChartConfig(
                        ChartConfig.Id("id", userId.value.toString()),
                        baseUrlProvider.get(),
                        ChartType.Profile,
                    ),
                )
            }
        }
    }
}

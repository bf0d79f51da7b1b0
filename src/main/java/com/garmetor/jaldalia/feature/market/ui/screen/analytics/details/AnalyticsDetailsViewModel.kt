/*
 * Runs the analytics article details screen as a state machine. On start it marks the article as
 * viewed, keyed by its hash. It then looks up the article's symbol as an instrument symbol and
 * stores it in ViewState. It also handles going back and opening the instrument, which emits the
 * stored symbol as the screen's result.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.details

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.entity.FeedbackTrigger
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.di.MarketScope
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = MarketScope::class)
@Stable
class AnalyticsDetailsViewModel @Inject constructor(
    @Assisted private val analytics: Analytics,
    private val marketModel: MarketModel,
    private val feedbackModel: FeedbackModel
) : BaseViewModel<ViewState, ViewIntents, Symbol>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The feedback trigger is sent only the first time this article is viewed
        initial = ViewState() to {
            // The viewed flag is keyed by whatever Analytics.hashCode returns, so articles with
            // equal hashes share one flag.
            val hash = analytics.hashCode()
            if (!marketModel.readIsArticleViewed(hash)) {
                // The article is marked before the trigger is sent.
                marketModel.setArticleViewed(hash)
                feedbackModel.sendTrigger(FeedbackTrigger.AnalyticsArticleViewed)
            }
        }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
                // After leaving the screen, any trigger the feedback model deferred is run.
                feedbackModel.runDeferredTrigger()
            }
        }
        // The symbol is upper-cased before wrapping, e.g. "abc" becomes SymbolOriginal("ABC"); a
        // missing symbol stays null.
        val symbol = analytics.symbol?.uppercase()?.let(::SymbolOriginal)
        // With no symbol a single null is emitted, so instrumentSymbol stays null.
        onEach(
            flowOf(symbol)
                .flatMapLatest { symbol ->
                    symbol?.let { marketModel.instrumentSymbol(it) } ?: flowOf(null)
                }
        ) {
            transitionTo { state, instrumentSymbol -> state.copy(instrumentSymbol = instrumentSymbol) }
        }

        onEach(intent0(ViewIntents::openInstrumentDetails)) {
            // Until the lookup has filled instrumentSymbol, this intent emits nothing.
            action { state, _, _ ->
                state.instrumentSymbol?.let { emitResult(it) }
            }
        }
    }
}

package app.trading.data

import app.state6.ViewState
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The one-pair widget's snapshots (SwitchingSuspendLambda case 10, MappingCollector mode 9): with no
 * instrument chosen, Empty; else the chosen instrument's quote as it comes, nothing while there is none.
 */
class OnePairSource(
    dispatcher: WebSocketDispatcher,
    val config: OnePairWidgetUserConfigDataRepository,
) {
    private val instruments = WebSocketWidgetInstrumentsRepository(dispatcher)

    @OptIn(ExperimentalCoroutinesApi::class)
    val snapshots: Flow<OnePairSnapshot> = config.symbol.flatMapLatest { symbol ->
        if (symbol == null) {
            flowOf(OnePairSnapshot(ViewState.Empty, updatedAtEpochMs = System.currentTimeMillis()))
        } else {
            instruments.quote(symbol).filterNotNull().map { OnePairSnapshot(ViewState.Content, it, System.currentTimeMillis()) }
        }
    }
}

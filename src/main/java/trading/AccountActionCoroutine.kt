/*
 * Builds live trading state streams and saves a user selection. Both state flows work the same
 * way: each new trading-init value cancels the previous inner flow through flatMapLatest. It then
 * combines the symbol's quotes with account info, so the state is recomputed whenever either one
 * emits. saveSelection picks a data store by selection type and reloads the matching source only
 * after the edit has finished.
 */
package trading

import androidx.datastore.preferences.core.edit
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import model.InstrumentItem
import model.TradeParams
import primaryselection.PrimarySelection
import primarysource.PrimarySource
import secondaryselection.SecondarySelection
import secondarysource.SecondarySource
import secondarystore.secondaryDataStore
import selectionsaver.SelectionSaver
import selectiontype.SelectionType
import java.math.BigDecimal

// Re-subscribes to the instrument quotes every time new trading init data arrives.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun TradingInteractor.instrumentStateFlow(
    tradingInit: Flow<TradingInitNetworkModel>,
    item: InstrumentItem,
    params: TradeParams
) = tradingInit.flatMapLatest { init ->
    combine(repository.quotes(item.symbol), repository.accountInfo) { quote, account ->
        instrumentState(init, item, params, quote, account)
    }
}

/**
 * This works like instrumentStateFlow but is keyed by a bare symbol and volume. Nothing is emitted
 * until both quotes and account info have emitted at least once.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun TradingInteractor.volumeStateFlow(
    tradingInit: Flow<TradingInitNetworkModel>,
    symbol: String,
    volume: BigDecimal
) = tradingInit.flatMapLatest { init ->
    combine(repository.quotes(symbol), repository.accountInfo) { quote, account ->
        volumeState(init, volume, quote, account)
    }
}

// Stores the value in the data store of the selected type, then reloads that source.
internal suspend fun SelectionSaver.saveSelection(
    type: SelectionType,
    value: String,
    primarySource: PrimarySource,
    secondarySource: SecondarySource
) {
    // Only PRIMARY reaches the primary store, and every other SelectionType takes the secondary
    // branch.
    when (type) {
        SelectionType.PRIMARY -> {
            val selection = PrimarySelection(value)
            primaryStore.dataStore().edit { preferences -> selection.writeTo(preferences) }
            // edit suspends until the write completes, so the refresh already sees the new value.
            primarySource.refresh()
        }

        else -> {
            val selection = SecondarySelection(value)
            secondaryStore.context.applicationContext.secondaryDataStore.edit { preferences ->
                selection.writeTo(preferences)
            }
            // This is the same ordering for the secondary store, which reloads with false after
            // its edit completes.
            secondarySource.reload(false)
        }
    }
}

/*
 * Pipes three store dependency flows into the caller's collector: the debug flag, the
 * change-source events, and the account selector read from the settings form. Each is wrapped in
 * SwitchedFlowCollector with the same argument 8 before emitAll.
 */
package app.feature

import app.flowutil.transformFlow
import app.form3.SelectorField
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ChatLoadState(private val store: FeatureStore) {
    suspend fun collectDebug(collector: FlowCollector<Boolean>, other: Unit) {
        collector.emitAll(SwitchedFlowCollector(store.dependencies.isDebug, 8))
    }

    suspend fun collectChangeSource(collector: FlowCollector<SettingsUserEvent>, other: Unit) {
        collector.emitAll(SwitchedFlowCollector(store.dependencies.changeSource, 8))
    }

    suspend fun collectAccountFields(collector: FlowCollector<SelectorField?>, other: Unit) {
        // ProfileData.accountField gives null when the "account" field is missing or is not a
        // SelectorField, so the collector must accept null.
        collector.emitAll(SwitchedFlowCollector(transformFlow(store.dependencies.settingsHolder.flowSource, ProfileData::accountField), 8))
    }
}

/*
 * Turns repository search results into screen-ready flows. fetchData passes a search mask to the
 * repository as a task built by ReactiveModel, and clearData empties the stored results. Each
 * instrument or trader flow is cut down to MAX_ELEMENTS items, with a matching flag telling
 * whether items were left out.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain

import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.globalsearch.domain.di.GlobalSearchScope
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.Trader
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task1

/**
 * Shared by the list flows and the "filled" flags, so a flag is true exactly when its list was
 * truncated.
 */
private const val MAX_ELEMENTS = 18

@SingleIn(GlobalSearchScope::class)
class GlobalSearchModel @Inject constructor(
	private val globalSearchRepository: GlobalSearchRepository,
	@FlowCoroutineScope(GlobalSearchScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

	val fetchData: Task1<String, Unit> = task { mask: String ->
		globalSearchRepository.fetchInstrumentsAndTraders(mask)
	}

	fun clearData() {
		globalSearchRepository.clearInstrumentsAndTraders()
	}

	fun instruments(): Flow<List<Instrument>> {
		return globalSearchRepository.instruments().map { it.take(MAX_ELEMENTS) }
	}

	fun traders(): Flow<List<Trader>> {
		return globalSearchRepository.traders().map { it.take(MAX_ELEMENTS) }
	}

	fun isInstrumentsFilled(): Flow<Boolean> {
		// Only strictly more than MAX_ELEMENTS counts: 20 instruments give true (18 shown), while
		// exactly 18 give false.
		return globalSearchRepository.instruments().map { it.size > MAX_ELEMENTS }
	}

	fun isTradersFilled(): Flow<Boolean> {
		return globalSearchRepository.traders().map { it.size > MAX_ELEMENTS }
	}
}

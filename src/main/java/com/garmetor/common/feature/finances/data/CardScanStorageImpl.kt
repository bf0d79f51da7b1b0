/*
 * Keeps the last scanned card in memory as one StateFlow, shared across FinancesScope because of
 * SingleIn. set replaces the card and delete clears it. Collectors of scannedCard get the current
 * value at once, then each distinct change.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.feature.finances.domain.cardscanner.CardScanStorage
import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@SingleIn(FinancesScope::class)
@ContributesBinding(FinancesScope::class)
class CardScanStorageImpl @Inject constructor(
) : CardScanStorage {

    /**
     * Null means no card is stored, which is also the starting state.
     */
    private val _scannedCard = MutableStateFlow<RecognizedCard?>(null)
    override val scannedCard: Flow<RecognizedCard?> = _scannedCard.asStateFlow()

    override fun delete() { _scannedCard.value = null }

    override fun set(card: RecognizedCard) { _scannedCard.value = card }
}

/*
 * Declares a store for a recognized card: set writes one, delete clears it, and scannedCard
 * exposes it as a flow whose value can be null.
 */
package com.garmetor.common.feature.finances.domain.cardscanner

import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import kotlinx.coroutines.flow.Flow

interface CardScanStorage {
    val scannedCard: Flow<RecognizedCard?>

    fun set(card: RecognizedCard)

    fun delete()
}

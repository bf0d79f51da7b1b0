/*
 * Picks the scanCard member out of a ViewIntents instance.
 */
package com.garmetor.common.feature.finances.ui.deposit

internal object ScanCardRef {
    fun get(intents: ViewIntents) = intents.scanCard
}

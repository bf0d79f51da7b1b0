/*
 * Picks the copy member out of a ViewIntents instance.
 */
package com.garmetor.common.feature.finances.ui.deposit

internal object CopyRef {
    fun get(intents: ViewIntents) = intents.copy
}

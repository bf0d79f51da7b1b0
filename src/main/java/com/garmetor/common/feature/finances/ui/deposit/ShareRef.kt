/*
 * Picks the share member out of a ViewIntents instance.
 */
package com.garmetor.common.feature.finances.ui.deposit

internal object ShareRef {
    fun get(intents: ViewIntents) = intents.share
}

/*
 * Picks the showAgentInformation member out of a ViewIntents instance.
 */
package com.garmetor.common.feature.finances.ui.deposit

internal object ShowAgentInformationRef {
    fun get(intents: ViewIntents) = intents.showAgentInformation
}

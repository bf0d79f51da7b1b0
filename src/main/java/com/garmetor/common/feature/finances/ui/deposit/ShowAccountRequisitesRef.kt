/*
 * Picks the showAccountRequisites member out of a ViewIntents instance.
 */
package com.garmetor.common.feature.finances.ui.deposit

internal object ShowAccountRequisitesRef {
    fun get(intents: ViewIntents) = intents.showAccountRequisites
}

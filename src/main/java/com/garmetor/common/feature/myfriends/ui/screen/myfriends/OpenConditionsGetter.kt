/*
 * Returns the openConditions member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object OpenConditionsGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.openConditions
}

/*
 * Returns the selectFilterStatus member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object SelectFilterStatusGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.selectFilterStatus
}

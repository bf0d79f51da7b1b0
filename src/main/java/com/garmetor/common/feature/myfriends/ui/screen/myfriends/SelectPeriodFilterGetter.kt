/*
 * Returns the selectPeriodFilter member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object SelectPeriodFilterGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.selectPeriodFilter
}

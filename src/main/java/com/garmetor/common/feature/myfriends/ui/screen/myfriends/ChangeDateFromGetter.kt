/*
 * Returns the changeDateFrom member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object ChangeDateFromGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.changeDateFrom
}

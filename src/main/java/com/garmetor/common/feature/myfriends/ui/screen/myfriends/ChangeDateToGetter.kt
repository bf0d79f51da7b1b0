/*
 * Returns the changeDateTo member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object ChangeDateToGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.changeDateTo
}

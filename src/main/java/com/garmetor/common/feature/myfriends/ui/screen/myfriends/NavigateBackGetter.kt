/*
 * Returns the navigateBack member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object NavigateBackGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.navigateBack
}

/*
 * Returns the applyChanges member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object ApplyChangesGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.applyChanges
}

/*
 * Returns the hideDatePicker member of the given ViewIntents, nothing more.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object HideDatePickerGetter {

    fun get(viewIntents: ViewIntents) = viewIntents.hideDatePicker
}

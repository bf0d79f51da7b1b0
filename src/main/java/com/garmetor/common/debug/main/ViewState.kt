/*
 * Holds the push type to send, which defaults to Combined, with numeric ids.
 */
package com.garmetor.common.debug.main

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
    val selectedPushType: PushType = PushType.Combined,
) {

    enum class PushType(val id: Int) {
        Combined(2),
        Image(4),
    }
}

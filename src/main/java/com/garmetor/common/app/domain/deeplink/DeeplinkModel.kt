/*
 * Holds one pending deeplink for the app scope: setDeeplink publishes it, collectors of deeplink
 * receive it, and setDeeplinkHandled clears it so it is not replayed.
 */
package com.garmetor.common.app.domain.deeplink

import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import me.tatarka.inject.annotations.Inject

@SingleIn(AppScope::class)
class DeeplinkModel @Inject constructor() {
    private val _deeplink = MutableStateFlow<Deeplink?>(null)

    val deeplink = _deeplink.filterNotNull()

    fun setDeeplink(deeplink: Deeplink) {
        // StateFlow skips a value equal to the current one, so setting the same target twice
        // before clearing emits once.
        _deeplink.value = deeplink
    }

    fun setDeeplinkHandled() {
        _deeplink.value = null
    }
}

/*
 * Invoking this performs no work and changes no state.
 */
package com.garmetor.jaldalia.feature.account.data

internal class DemoNotificationHider {

    suspend operator fun invoke() {
    }
}

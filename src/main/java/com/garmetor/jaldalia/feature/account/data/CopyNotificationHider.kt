/*
 * Invoking this performs no work and changes no state.
 */
package com.garmetor.jaldalia.feature.account.data

internal class CopyNotificationHider {

    suspend operator fun invoke() {
    }
}

/*
 * Returning true claims the event and stops the mediator's dispatch.
 */
package com.garmetor.jaldalia.feature.account.ui

import androidx.compose.runtime.Stable

@Stable
fun interface AccountsNavigationEventHandler {
    fun handle(event: AccountsNavigationEvent): Boolean
}

/*
 * Defines the events the notification bottom sheet sends through a flow; Continue is the only one
 * and carries no data.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.events.FlowEvent

@Immutable
sealed interface GoogleAuthenticationNotificationBottomSheetEvent : FlowEvent {

    @Immutable
    data object Continue : GoogleAuthenticationNotificationBottomSheetEvent
}

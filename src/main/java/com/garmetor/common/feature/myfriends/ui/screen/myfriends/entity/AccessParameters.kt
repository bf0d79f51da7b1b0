/*
 * Holds three ready-or-not statuses, one per access condition, as an immutable value for Compose.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity

import androidx.compose.runtime.Immutable

@Immutable
data class AccessParameters(
    val isVerified: Status,
    val minDepReady: Status,
    val avatarAndNickSet: Status,
) {

    enum class Status {
        Ready,
        NotReady
    }
}

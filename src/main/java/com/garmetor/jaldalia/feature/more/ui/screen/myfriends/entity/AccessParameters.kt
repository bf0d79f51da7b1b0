/*
 * Groups three readiness flags, each either Ready or NotReady, into one immutable value for
 * Compose.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity

import androidx.compose.runtime.Immutable

@Immutable
data class AccessParameters(
  val isVerified: Status,
  val minDepReady: Status,
  val avatarAndNickSet: Status,
) {
  enum class Status {
    Ready,
    NotReady,
  }
}

/*
 * Closed set of bottom bar notification kinds; Alert is the only one.
 */
package com.garmetor.common.feature.bottombar

sealed interface Notification {
  data object Alert : Notification
}

/*
 * Groups load status, requests, resend availability and form marker into one value.
 */
package app.partner2

import account.ContentLoadStatus
import app.menu.MenuMarker

data class ViewState(
  val status: ContentLoadStatus,
  val requestInfo: List<RequestInfo>,
  val resendButtonEnabled: Boolean,
  val formState: MenuMarker
)

/*
 * Holds one immutable snapshot of agreement content state; data-class equality and copy() cover
 * all eight constructor fields, so any changed field yields a distinct value.
 */
package app.agreement

import app.menu.MenuMarker
import cache.model.UrlPath
import java.util.Locale

data class ContentViewState(
  val contentLoadState: MenuMarker,
  val locale: Locale?,
  val swapFreeStatus: DeliveryInformation?,
  val termsUrl: UrlPath?,
  val mainDataVerified: Boolean,
  val selectedReason: ProgramType,
  val showAgreement: Boolean,
  val conditionsConfirmed: Boolean
) {
  /**
   * Overrides the generated text so it is labelled ViewState rather than the class name, listing
   * fields in constructor order.
   */
  override fun toString(): String =
    "ViewState(contentLoadState=$contentLoadState, locale=$locale, swapFreeStatus=$swapFreeStatus, " +
      "termsUrl=$termsUrl, mainDataVerified=$mainDataVerified, selectedReason=$selectedReason, " +
      "showAgreement=$showAgreement, conditionsConfirmed=$conditionsConfirmed)"
}

/*
 * Pairs an optional sent date with a YesNoUnknown status; equality compares both.
 */
package app.agreement

data class DeliveryInformation(
  val sentDate: String?,
  val status: YesNoUnknown
) {
  override fun toString(): String = "Information(sentDate=$sentDate, status=$status)"
}

/*
 * A verify action whose string form shows its id through Id's display formatting.
 */
package app.wallet.intents

import app.finance.model.Id

internal data class Verify(val id: String) : VerifyAction {
  override fun toString() = "Verify(id=${Id.toDisplayString(id)})"
}

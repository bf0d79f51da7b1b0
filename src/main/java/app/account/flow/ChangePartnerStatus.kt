/*
 * Verification result wrapping a load status; its toString prints the name ChangePartner.
 */
package app.account.flow

import account.ContentLoadStatus

internal data class ChangePartnerStatus(private val status: ContentLoadStatus) : VerificationResult {
    override fun toString(): String = "ChangePartner(status=$status)"
}

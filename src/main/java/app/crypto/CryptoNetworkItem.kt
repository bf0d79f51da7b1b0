/*
 * Holds one selectable payment-network row: its method key, display text, limits, icon,
 * verification status and whether it may be chosen.
 */
package app.crypto

import resource.FormState

data class CryptoNetworkItem(
    val method: String,
    val walletId: String?,
    val name: String,
    val commission: String,
    val minAmount: String?,
    val subtitle: String?,
    val icon: FormState,
    val cardStatus: VerificationStatus?,
    val enabled: Boolean,
)

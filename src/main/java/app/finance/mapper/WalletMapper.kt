/*
 * Turns a wallets response into a list of Wallet models. A wallet is kept only if its method type
 * is exactly crypto, bank, electronic or card, and a missing wallets list gives an empty result.
 * For each wallet the code works out the allowed transfer directions, a verification status and a
 * method descriptor. The verification status is carried only by card wallets.
 */
package app.finance.mapper

import app.finance.model.Card
import app.finance.model.Generic
import app.finance.model.TransferDirection
import app.finance.model.VerificationStatus
import app.finance.model.Wallet
import com.garmetor.common.feature.finances.data.entity.WalletCardStatus
import com.garmetor.common.feature.finances.data.entity.WalletsResponse

object WalletMapper {

    /**
     * Directions contain Deposit only when allowForDeposit is true, and Withdrawal only when
     * allowForWithdrawal is true. Null counts as false, so a wallet can end up with an empty set.
     */
    fun mapWallets(response: WalletsResponse) = response.result.wallets
        .orEmpty()
        .mapNotNull { wallet ->

            val directions = listOfNotNull(
                TransferDirection.Deposit.takeIf { wallet.allowForDeposit == true },
                TransferDirection.Withdrawal.takeIf { wallet.allowForWithdrawal == true },
            ).toSet()

            val type = wallet.methodType
            // A true verified flag takes priority over cardStatus. Otherwise a null or unlisted
            // card status falls back to NotVerified. For example, verified=false with REJECTED
            // gives Rejected, and verified=null with VERIFIED still gives Verified.
            val verificationStatus = if (wallet.verified == true) {
                VerificationStatus.Verified
            } else {
                when (wallet.cardStatus) {
                    WalletCardStatus.NOT_VERIFIED -> VerificationStatus.NotVerified
                    WalletCardStatus.VERIFICATION -> VerificationStatus.OnVerification
                    WalletCardStatus.REJECTED -> VerificationStatus.Rejected
                    WalletCardStatus.VERIFIED -> VerificationStatus.Verified
                    else -> VerificationStatus.NotVerified
                }
            }
            // Type matching is exact and case-sensitive. An unmatched or null type gives null, and
            // such a wallet is dropped by mapNotNull below.
            val methodInfo = when (type) {
                "crypto", "bank", "electronic" -> {
                    Generic(
                        type = type,
                        method = wallet.method,
                    )
                }
                "card" -> {
                    Card(
                        type = type,
                        method = wallet.method,
                        verificationStatus = verificationStatus,
                    )
                }
                else -> null
            }
            if (methodInfo == null) null else {
                // A missing description becomes an empty purse. Missing rules, commission or
                // minimum-payment values become empty values.
                Wallet(
                    id = wallet.id.toString(),
                    order = wallet.number,
                    name = wallet.name,
                    methodInfo = methodInfo,
                    purse = wallet.description.orEmpty(),
                    balance = wallet.purse ?: wallet.number,
                    icon = wallet.icon,
                    visibilityForMember = wallet.visible,
                    limitations = wallet.rules?.commission.orEmpty(),
                    minForTransaction = wallet.rules?.minPayment.orEmpty(),
                    transferDirections = directions
                )
            }
        }
}

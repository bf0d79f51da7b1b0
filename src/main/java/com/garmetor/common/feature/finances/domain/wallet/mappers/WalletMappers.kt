package com.garmetor.common.feature.finances.domain.wallet.mappers

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

/**
 * Always sets isYoumoney true and detailed false, whatever the wallet holds.
 */
fun Wallet.asDeposit(): Deposit {
    return Deposit(
        id = this.id,
        depositId = this.method.method,
        type = Deposit.Type.fromCode(this.method.type),
        name = this.name,
        commission = this.commission,
        number = this.number,
        isYoumoney = true,
        icon = this.icon,
        minPayment = this.minPayment,
        walletInfo = Deposit.WalletInfo(
            note = this.description,
            purse = this.purse,
            cardStatus = this.method.toDepositCardStatus()
        ),
        detailed = false
    )
}

fun Wallet.asWithdrawal(): Withdrawal {
    // isVerified is true only for a card whose status is Verified; a non-card method yields a null
    // status and so false.
    return Withdrawal(
        id = this.id,
        depositId = this.method.method,
        type = Withdrawal.Type.fromCode(this.method.type),
        purse = this.purse,
        name = this.name,
        description = this.description,
        commission = this.commission,
        number = this.number,
        icon = this.icon,
        isYoumoney = true,
        minPayment = this.minPayment,
        cardStatus = this.method.toWithdrawalCardStatus(),
        isVerified = this.method.toWithdrawalCardStatus() == Withdrawal.CardStatus.Verified,
        detailed = false
    )
}

// Only card methods carry a verification status; other methods map to null.
private fun Wallet.Method.toDepositCardStatus(): Deposit.WalletInfo.CardStatus? {
    return if (this is Wallet.Method.Card) {
        when (this.status) {
            Wallet.Method.Card.Status.NotVerified -> Deposit.WalletInfo.CardStatus.NotVerified
            Wallet.Method.Card.Status.Verified -> Deposit.WalletInfo.CardStatus.Verified
            // OnVerification has no same-named target and is reported as InProcess.
            Wallet.Method.Card.Status.OnVerification -> Deposit.WalletInfo.CardStatus.InProcess
            Wallet.Method.Card.Status.Rejected -> Deposit.WalletInfo.CardStatus.Rejected
        }
    } else {
        null
    }
}

/**
 * Non-card methods map to null, as in the deposit variant. The when has no else, so a new card
 * status must be mapped here before this compiles.
 */
private fun Wallet.Method.toWithdrawalCardStatus(): Withdrawal.CardStatus? {
    return if (this is Wallet.Method.Card) {
        when (this.status) {
            Wallet.Method.Card.Status.NotVerified -> Withdrawal.CardStatus.NotVerified
            Wallet.Method.Card.Status.Verified -> Withdrawal.CardStatus.Verified
            Wallet.Method.Card.Status.OnVerification -> Withdrawal.CardStatus.InProcess
            Wallet.Method.Card.Status.Rejected -> Withdrawal.CardStatus.Rejected
        }
    } else {
        null
    }
}

/*
 * Converts a Wallet into the Deposit and Withdrawal entities. Each public mapper copies the shared
 * fields and turns the method's type code into the target's Type through fromCode. A private
 * helper for each target turns a card's verification status into that target's own CardStatus
 * enum. The two helpers must be changed together when Wallet.Method.Card.Status gains a value.
 */
package com.garmetor.common.feature.finances.domain.wallet.mappers

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

/**
 * Always sets enable true and savedCardsEnabled false, whatever the wallet holds.
 */
fun Wallet.asDeposit(): Deposit {
    // Description, purse and card status go into a nested WalletInfo here, while Withdrawal holds
    // them directly.
    return Deposit(
        walletId = this.id.value,
        method = this.method.method,
        methodType = Deposit.Type.fromCode(this.method.type),
        name = this.name,
        commission = this.commission,
        number = this.number,
        enable = true,
        iconUrl = this.icon,
        minAmount = this.minPayment,
        walletInfo = Deposit.WalletInfo(
            description = this.description,
            purse = this.purse,
            cardStatus = this.method.toDepositCardStatus()
        ),
        savedCardsEnabled = false
    )
}

/**
 * Fills the same shared fields as asDeposit, with enable fixed to true and savedCardsEnabled fixed
 * to false in the same way.
 */
fun Wallet.asWithdrawal(): Withdrawal {
    // cardIsVerified is true only for a card whose status is Verified; a non-card method yields a null
    // status and so false.
    return Withdrawal(
        walletId = this.id.value,
        method = this.method.method,
        methodType = Withdrawal.Type.fromCode(this.method.type),
        purse = this.purse,
        name = this.name,
        description = this.description,
        commission = this.commission,
        number = this.number,
        iconUrl = this.icon,
        enable = true,
        minAmount = this.minPayment,
        cardStatus = this.method.toWithdrawalCardStatus(),
        cardIsVerified = this.method.toWithdrawalCardStatus() == Withdrawal.CardStatus.Verified,
        savedCardsEnabled = false
    )
}

// Only card methods carry a verification status; other methods map to null.
private fun Wallet.Method.toDepositCardStatus(): Deposit.WalletInfo.CardStatus? {
    return if (this is Wallet.Method.Card) {
        // The when has no else branch, so it must cover every Card.Status value. A new status
        // stops compilation until it is mapped here and in toWithdrawalCardStatus.
        when (this.status) {
            Wallet.Method.Card.Status.NotVerified -> Deposit.WalletInfo.CardStatus.NotVerified
            Wallet.Method.Card.Status.Verified -> Deposit.WalletInfo.CardStatus.Verified
            // OnVerification becomes InProcess on the deposit side.
            Wallet.Method.Card.Status.OnVerification -> Deposit.WalletInfo.CardStatus.InProcess
            Wallet.Method.Card.Status.Rejected -> Deposit.WalletInfo.CardStatus.Rejected
        }
    } else {
        null
    }
}

/**
 * Does the same mapping as toDepositCardStatus, but into Withdrawal.CardStatus, so a method that
 * is not a card again gives null.
 */
private fun Wallet.Method.toWithdrawalCardStatus(): Withdrawal.CardStatus? {
    return if (this is Wallet.Method.Card) {
        when (this.status) {
            Wallet.Method.Card.Status.NotVerified -> Withdrawal.CardStatus.NotVerified
            Wallet.Method.Card.Status.Verified -> Withdrawal.CardStatus.Verified
            // OnVerification becomes InProcess here too.
            Wallet.Method.Card.Status.OnVerification -> Withdrawal.CardStatus.InProcess
            Wallet.Method.Card.Status.Rejected -> Withdrawal.CardStatus.Rejected
        }
    } else {
        null
    }
}

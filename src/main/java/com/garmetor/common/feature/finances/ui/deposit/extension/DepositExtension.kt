/*
 * Builds the text and icon values a deposit row shows from a Deposit. The icon and the subtitle
 * both branch on methodType. The icon pairs an optional URL with a drawable fallback chosen per
 * type. The subtitle is the purse text, whose form depends on the type. The unverified-card
 * warning applies only to card deposits that already have a wallet id.
 */
package com.garmetor.common.feature.finances.ui.deposit.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.ui.entity.transfer.MethodIcon
import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UikitR

@Composable
@ReadOnlyComposable
internal fun commissionText(deposit: Deposit): String {
    return buildString {
        append(stringResource(R.string.commission))
        append(" ")
        append(deposit.commission)
    }
}

/**
 * Card, Unknown and a null methodType share the card drawable, so every deposit, typed or not,
 * gets a fallback icon.
 */
internal fun Deposit.defaultMethodIcon(): MethodIcon.Res {
    val iconRes = when (methodType) {
        Deposit.Type.Bank -> UikitR.drawable.ic_bank_bulk_24
        Deposit.Type.Crypto -> UikitR.drawable.ic_crypto_btc_bulk_24
        Deposit.Type.Electronic -> UikitR.drawable.ic_wallet_bulk_24
        Deposit.Type.Local -> UikitR.drawable.ic_money_in_bulk_24
        Deposit.Type.Card, Deposit.Type.Unknown, null -> UikitR.drawable.ic_card_bulk_24
        Deposit.Type.Cash -> UikitR.drawable.ic_money_24
    }
    return MethodIcon.Res(iconRes)
}

internal fun Deposit.methodIcon(): MethodIcon {
    return MethodIcon.Url(
        url = iconUrl,
        defaultIcon = defaultMethodIcon(),
    )
}

internal fun Deposit.title(): String {
    return name
}

internal fun Deposit.displayedPurse(): String? {
    return when (methodType) {
        // A card number is split into groups of four, so "12345678" becomes "1234 5678". A null
        // number, or walletInfo for the other types, gives a null subtitle.
        Deposit.Type.Card -> number?.chunked(4)?.joinToString(separator = " ")
        Deposit.Type.Bank -> walletInfo?.description
        Deposit.Type.Electronic, Deposit.Type.Crypto -> walletInfo?.purse
        else -> null
    }
}

internal fun Deposit.subtitle(): String? {
    return displayedPurse()
}

internal fun Deposit.showCardNotVerifiedWarning(): Boolean {
    if (methodType != Deposit.Type.Card) return false
    if (walletId.isNullOrBlank()) {
        // not added card
        return false
    }

    // The warning shows for a saved card whose status is none of the three listed, and also when
    // walletInfo or its cardStatus is null.
    return when (walletInfo?.cardStatus) {
        Deposit.WalletInfo.CardStatus.Verified,
        Deposit.WalletInfo.CardStatus.InProcess,
        Deposit.WalletInfo.CardStatus.Rejected,
        -> false

        else -> true
    }
}

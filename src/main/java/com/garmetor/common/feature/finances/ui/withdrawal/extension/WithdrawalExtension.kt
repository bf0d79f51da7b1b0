/*
 * Extension functions turn a domain Withdrawal into display values for the withdrawal UI: a
 * commission label, an icon, a formatted purse line, a title and subtitle, and whether to warn
 * about an unverified card. Most of them branch on methodType. subtitle reuses displayedPurse, and
 * methodIcon falls back to defaultMethodIcon.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.entity.transfer.MethodIcon
import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UiKit

@Composable
@ReadOnlyComposable
fun Withdrawal.commissionText(): String {
  // Builds the text as the translated label, one space, then the string form of commission.
  return stringResource(R.string.commission) + " " + commission
}

fun Withdrawal.defaultMethodIcon() = MethodIcon.Res(
  res = when (methodType) {
    Withdrawal.Type.Bank -> UiKit.drawable.ic_bank_bulk_24
    Withdrawal.Type.Card -> UiKit.drawable.ic_card_bulk_24
    Withdrawal.Type.Purse -> UiKit.drawable.ic_wallet_bulk_24
    Withdrawal.Type.Crypto -> UiKit.drawable.ic_crypto_btc_bulk_24
    Withdrawal.Type.Electronic -> UiKit.drawable.ic_wallet_bulk_24
    Withdrawal.Type.Local -> UiKit.drawable.ic_money_in_bulk_24
    Withdrawal.Type.Cash -> UiKit.drawable.ic_money_24
    Withdrawal.Type.Unknown -> UiKit.drawable.ic_card_bulk_24
  }
)

fun Withdrawal.methodIcon(): MethodIcon {
  // Cards always use the bundled card drawable and ignore iconUrl; every other type loads iconUrl
  // and passes that type's drawable as defaultIcon.
  if (methodType == Withdrawal.Type.Card) return MethodIcon.Res(UiKit.drawable.ic_card_bulk_24)
  return MethodIcon.Url(iconUrl, defaultIcon = defaultMethodIcon())
}

/**
 * Local, Cash and Unknown yield null, as does a Card whose number is null; a shorter last group is
 * kept, so "123456" becomes "1234 56".
 */
fun Withdrawal.displayedPurse(): String? = when (methodType) {
  Withdrawal.Type.Bank -> description
  // card number shown in groups of four digits
  Withdrawal.Type.Card -> number?.chunked(4)?.joinToString(" ")
  Withdrawal.Type.Purse -> purse
  Withdrawal.Type.Crypto -> purse
  Withdrawal.Type.Electronic -> purse
  Withdrawal.Type.Local,
  Withdrawal.Type.Cash,
  Withdrawal.Type.Unknown,
  -> null
}

/**
 * Checks run in order. Non-card methods, cards with a null or blank walletId, cards still in
 * process and cards confirmed verified get no warning. Any other card gets the warning, including
 * one whose cardIsVerified is null.
 */
fun Withdrawal.showCardNotVerifiedWarning(): Boolean {
  if (methodType != Withdrawal.Type.Card) return false
  if (walletId.isNullOrBlank()) return false
  if (cardStatus == Withdrawal.CardStatus.InProcess) return false
  if (cardIsVerified == true) return false
  if (cardIsVerified == false || cardStatus == Withdrawal.CardStatus.NotVerified) return true
  return true
}

/**
 * The subtitle is the same text as displayedPurse, so it is null for the types that have no purse
 * line.
 */
fun Withdrawal.title(): String = name
fun Withdrawal.subtitle(): String? = displayedPurse()

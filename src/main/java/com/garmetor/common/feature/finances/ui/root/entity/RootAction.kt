/*
 * Four fixed values: internal and affiliate transfer, wallets, transaction history.
 */
package com.garmetor.common.feature.finances.ui.root.entity

enum class RootAction {
    InternalTransfer,
    AffiliateTransfer,
    MyWallets,
    TransactionsHistory,
}

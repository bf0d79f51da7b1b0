package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

/**
 * Sets hasUnverifiedWallets true when the id list is non-empty; an empty list gives false.
 */
internal infix fun ViewState.withHasWallets(hasWalletIds: List<Wallet.Id>) =
    copy(hasUnverifiedWallets = hasWalletIds.isNotEmpty())

package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.entity.Account

/**
 * Returns a state copy with accountInfo replaced; a null account clears it.
 */
internal infix fun ViewState.withAccount(account: Account?) = copy(accountInfo = account)

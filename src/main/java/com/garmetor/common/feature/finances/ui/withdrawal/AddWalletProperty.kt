/*
 * Getter returns an unbound reference to the addWallet member of ViewIntents.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val addWalletProperty
    get() = ViewIntents::addWallet

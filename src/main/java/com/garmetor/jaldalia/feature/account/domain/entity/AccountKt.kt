/*
 * Declares one fixed top-level Account for demo onboarding, built from a translated string
 * resource that is passed twice, in Demo mode on MetaTrader, with USD currency.
 */
@file:JvmName("AccountKt")

package com.garmetor.jaldalia.feature.account.domain.entity

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.translations.R
import ru.evlarex.resources.resRef

import java.math.BigDecimal

/**
 * Every argument is positional, so each value must follow the order of Account's constructor;
 * reordering parameters of the same type would silently change their meaning.
 */
val onboardingAccount = Account(
    AccountId("", ""),
    resRef(R.string.demoAccess_accountName),
    resRef(R.string.demoAccess_accountName),
    null,
    null,
    null,
    Account.Kind.Trade,
    Account.Platform.MetaTrader,
    Account.Mode.Demo,
    setOf(Account.Action.TopUp),
    Currency.USD,
    null,
    BigDecimal.TEN,
    null,
    null,
    null,
    true,
    false,
    null,
    null,
    null,
    null,
    false,
    false,
    false,
    false,
    null,
    null,
    false,
)

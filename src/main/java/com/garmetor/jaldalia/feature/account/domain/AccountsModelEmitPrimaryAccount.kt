/*
 * Feeds a collector with the primary account for a given user mode. Onboarding users get the fixed
 * onboardingAccount, and registered users get the repository account list mapped through
 * PrimaryAccountFinder. emitAll keeps the caller suspended for as long as the chosen flow runs.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.onboardingAccount
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun AccountsModel.emitPrimaryAccount(collector: FlowCollector<Account>, mode: UserMode) {
    val flow = when (mode) {
        is UserMode.Onboarding -> flowOf(onboardingAccount)
        is UserMode.Registered -> repository.accounts.mapDistinctNotNullChanges(PrimaryAccountFinder())
    }
    collector.emitAll(flow = flow)
}

/*
 * Refreshes the user, then checks restrictions for registered users only; onboarding users pass
 * through untouched. A registered user who is in partner mode or lacks a valid account has partner
 * mode switched off and is reloaded. Verification info is fetched whenever no error is thrown. If
 * accounts are still invalid after a reload, noAccountsError is thrown.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.error.noAccountsError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CheckUserModeAccountRestrictionsAction(
    private val model: AccountsModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The user is fetched before the mode is read, and first() takes only the current value of
        // the mode flow.
        model.commonRepository.fetchUser(true)
        val userMode = model.commonRepository.userMode.first()

        when (userMode) {
            is UserMode.Onboarding -> Unit
            is UserMode.Registered -> {
                val user = model.commonRepository.user().first()
                // Only a non-partner user with a valid account skips the partner-mode switch and
                // the reloads.
                if (!user.isPartnerMode && user.hasValidAccount) {
                    model.commonRepository.fetchVerificationInfo(false)
                } else {
                    model.commonRepository.switchPartnerModeOff()
                    if (user.hasValidAccount) {
                        model.commonRepository.fetchUser(true)
                    } else {
                        // Without a valid account, reload accounts and the user, then require one to exist
                        model.repository.fetchAccounts(true)
                        model.commonRepository.fetchUser(true)
                        if (model.commonRepository.user().first().hasValidAccount.not()) {
                            throw noAccountsError
                        }
                    }
                    // Reached only if neither reload path threw, so verification info is loaded
                    // for a user with a valid account.
                    model.commonRepository.fetchVerificationInfo(false)
                }
            }
        }
    }
}

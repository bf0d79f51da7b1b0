/*
 * Checks that the account from ensureAccountReady has "uid" and "id" user data that both pass
 * r_2.j, and signals _eventFlow with the outcome. Then it runs a callback only while
 * sessionFlow.w() holds a RegistrationStatus.
 */
package app.account3

import account.model.OnboardingStatus
import account.model.RegistrationStatus
import app.coroutines.UserRepository
import jb0.w
import jb0.y
import kotlin.text.r_2
import restrictions.AccessRestrictions

suspend fun UserRepository.collectWhenLinked(onRegistered: suspend (RegistrationStatus) -> Unit): Unit =
    when (accountStore.ensureAccountReady().let { status ->
        when (status) {
            null -> return@let null
            else -> {
                accountStore.accountManager.getUserData(status, "uid")?.let { r_2.j(it) } != null &&
                        accountStore.accountManager.getUserData(status, "id")?.let { r_2.j(it) } != null
            }
        }
    }) {
        // The inner value is a nullable Boolean, so only true emits Unit; a null account or either
        // missing field goes to else.
        true -> _eventFlow.emit(Unit)
        else -> _eventFlow.y()
    }.let {
        // During OnboardingStatus the callback is skipped and the call just returns.
        when (val status = sessionFlow.w()) {
            is RegistrationStatus -> onRegistered(status)
            is OnboardingStatus -> Unit
        }
    }

suspend fun <T : Any> UserRepository.callWhenLinked(onRegistered: suspend () -> T): T =
    when (accountStore.ensureAccountReady().let { status ->
        when (status) {
            null -> return@let null
            else -> {
                accountStore.accountManager.getUserData(status, "uid")?.let { r_2.j(it) } != null &&
                        accountStore.accountManager.getUserData(status, "id")?.let { r_2.j(it) } != null
            }
        }
    }) {
        true -> _eventFlow.emit(Unit)
        else -> _eventFlow.y()
    }.let {
        // Unlike collectWhenLinked, OnboardingStatus throws AccessRestrictions here, because a T
        // result must be returned.
        when (sessionFlow.w()) {
            is RegistrationStatus -> onRegistered()
            is OnboardingStatus -> throw AccessRestrictions
        }
    }

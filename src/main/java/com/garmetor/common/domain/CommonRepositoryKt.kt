/*
 * Helpers that wait for the user mode to be set and then run an action only for a registered user.
 * runInRegisteredUserMode does nothing during onboarding, while withRegisteredUserMode throws
 * restrictedUserModeError there and otherwise returns the action's result.
 */
@file:JvmName("CommonRepositoryKt")

package com.garmetor.common.domain

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.error.restrictedUserModeError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

fun CommonRepository.getUserMode(): Flow<UserMode> = userMode

suspend fun CommonRepository.runInRegisteredUserMode(
    action: suspend (mode: UserMode.Registered) -> Unit
) {
    awaitUserModeSet()
    // first() takes a single snapshot of the mode, so a later mode change does not cancel an
    // action that is already running.
    when (val mode = userMode.first()) {
        is UserMode.Registered -> {
            action.invoke(mode)
        }
        is UserMode.Onboarding -> return
    }
}

suspend fun <R> CommonRepository.withRegisteredUserMode(
    action: suspend () -> R
): R {
    awaitUserModeSet()
    return when (val mode = userMode.first()) {
        is UserMode.Registered -> {
            action.invoke()
        }
        is UserMode.Onboarding -> throw restrictedUserModeError
    }
}

/*
 * Callable check that returns the given user's isEu flag unchanged.
 */
package com.garmetor.jaldalia.feature.profile.domain

import com.garmetor.common.domain.entity.User

internal class EuUserChecker() {

    suspend operator fun invoke(user: User): Boolean {
        return user.isEu
    }
}

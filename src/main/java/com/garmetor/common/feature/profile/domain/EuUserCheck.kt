/*
 * Reports whether the given user is flagged as EU by returning User.isEu.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.domain.entity.User

internal class EuUserCheck : suspend (User) -> Boolean {
    override suspend fun invoke(user: User): Boolean {
        return user.isEu
    }
}

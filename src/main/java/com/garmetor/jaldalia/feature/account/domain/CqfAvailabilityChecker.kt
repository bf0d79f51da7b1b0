/*
 * Answers whether a user has CQF available, read directly from its isCqfAvailable flag.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.User

internal class CqfAvailabilityChecker : suspend (User) -> Boolean {

    override suspend operator fun invoke(user: User): Boolean = user.isCqfAvailable
}

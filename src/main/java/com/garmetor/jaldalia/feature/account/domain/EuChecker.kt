/*
 * Tells whether a user mode is an EU one, via its isEu flag.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.UserMode

internal class EuChecker : suspend (UserMode) -> Boolean {

    override suspend operator fun invoke(userMode: UserMode): Boolean = userMode.isEu
}

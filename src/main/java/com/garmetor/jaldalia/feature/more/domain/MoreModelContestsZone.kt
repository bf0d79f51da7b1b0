/*
 * Returns the user's zone unchanged, as a suspending extension.
 */
package com.garmetor.jaldalia.feature.more.domain

import com.garmetor.common.domain.entity.User

private suspend fun User.zone(): User.Zone = zone

/*
 * Returns the user's registration date as it is, with no conversion.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.common.domain.entity.User

internal suspend fun userRegDate(user: User) = user.regDate

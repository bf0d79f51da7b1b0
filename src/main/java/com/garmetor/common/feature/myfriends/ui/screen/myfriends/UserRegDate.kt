/*
 * Reads the user's registration date, which may be null.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.domain.entity.User
import java.time.LocalDate

internal val UserRegDate: suspend (User) -> LocalDate? = { user -> user.regDate }

/*
 * Holds display-ready data for one session, linked to the domain entity through its id. A null
 * lastActivityDate leaves the timestamp out of the item's caption.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions.entity

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.UserSession as UserSessionModel
import ru.evlarex.resources.TextRef

@Immutable
data class UserSession(
    val id: UserSessionModel.Id,
    val deviceName: String,
    @DrawableRes val iconRes: Int,
    val locationName: String,
    val ipAddress: String,
    val lastActivityDate: TextRef?,
    val isMain: Boolean
)

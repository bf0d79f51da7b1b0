/*
 * Maps a user and a referral program to access parameters by passing only the program's
 * needDeposit value to the user's toReferralConditionsStatus mapper, so no other program field
 * affects the result.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.domain.entity.User
import com.garmetor.common.feature.myfriends.domain.entity.ReferralProgram
import com.garmetor.common.feature.myfriends.ui.mapper.toReferralConditionsStatus
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters

internal val ReferralAccessParameters: suspend (User, ReferralProgram) -> AccessParameters = { user, value ->
    user.toReferralConditionsStatus(value.needDeposit)
}

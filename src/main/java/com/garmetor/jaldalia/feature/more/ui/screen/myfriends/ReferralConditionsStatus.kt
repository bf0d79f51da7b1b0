/*
 * Derives the user's access parameters for a referral program by passing only the program's
 * needDeposit setting to the user mapper; no other program field is read.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.common.domain.entity.User
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralProgram
import com.garmetor.jaldalia.feature.more.ui.mapper.toReferralConditionsStatus
import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity.AccessParameters

internal suspend fun referralConditionsStatus(
    user: User,
    program: ReferralProgram
): AccessParameters = user.toReferralConditionsStatus(program.needDeposit)

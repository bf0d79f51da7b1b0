package com.garmetor.common.feature.myfriends.ui.mapper

import com.garmetor.common.domain.entity.User
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters.Status.NotReady
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters.Status.Ready

internal fun User.toReferralConditionsStatus(
    needDeposit: Boolean?
): AccessParameters = AccessParameters(
    level = if (isVerified()) Ready else NotReady,
    deposit = if (needDeposit == true) NotReady else Ready,
    profile = if (
        username != uid.toString() &&
        username.isNotEmpty() &&
        avatarUrl?.isNotEmpty() == true
    ) Ready else NotReady
)

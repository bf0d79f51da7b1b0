/*
 * Maps a user and a deposit flag to the three readiness statuses shown as referral access
 * conditions.
 */
package com.garmetor.common.feature.myfriends.ui.mapper

import com.garmetor.common.domain.entity.User
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters.Status.NotReady
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters.Status.Ready

/**
 * needDeposit counts as Ready unless it is exactly true, so null is Ready. The avatar-and-nick
 * check is NotReady in three cases: the username equals the uid's text (username "42" with uid
 * 42), the username is empty, or the avatar URL is null or empty.
 */
internal fun User.toReferralConditionsStatus(
    needDeposit: Boolean?
): AccessParameters = AccessParameters(
    isVerified = if (isVerified) Ready else NotReady,
    minDepReady = if (needDeposit == true) NotReady else Ready,
    avatarAndNickSet = if (
        username != uid.toString() &&
        username.isNotEmpty() &&
        avatarUrl?.value?.isNotEmpty() == true
    ) Ready else NotReady
)

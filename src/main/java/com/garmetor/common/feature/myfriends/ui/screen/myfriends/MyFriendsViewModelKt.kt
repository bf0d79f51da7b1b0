package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters

/**
 * The share link is available only when verification, minimum deposit and avatar/nickname are all ready.
 */
internal fun checkAccessShareLink(accessParameters: AccessParameters?): Boolean =
    accessParameters?.isVerified == AccessParameters.Status.Ready
            && accessParameters.minDepReady == AccessParameters.Status.Ready
            && accessParameters.avatarAndNickSet == AccessParameters.Status.Ready

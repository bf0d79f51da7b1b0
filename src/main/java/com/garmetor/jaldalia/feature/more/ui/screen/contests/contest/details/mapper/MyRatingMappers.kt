/*
 * Maps a MyRating onto a Participant by copying its ten fields straight across.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.mapper

import com.garmetor.jaldalia.feature.more.domain.entity.MyRating
import com.garmetor.jaldalia.feature.more.domain.entity.Participant

fun MyRating.toParticipant(): Participant {
    // Arguments are positional, so their order must match Participant's constructor; swapping two
    // same-typed fields there would still compile.
    return Participant(
        nickname,
        accountNumber,
        profit,
        risk,
        leverage,
        equity,
        balance,
        avatarUrl,
        avatarName,
        prize
    )
}

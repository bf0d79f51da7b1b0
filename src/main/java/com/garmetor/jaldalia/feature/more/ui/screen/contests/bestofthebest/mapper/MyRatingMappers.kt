/*
 * Maps a MyRating to a Participant by passing ten same-named properties straight through, with no
 * conversion, filtering or computed values.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.mapper

import com.garmetor.jaldalia.feature.more.domain.entity.MyRating
import com.garmetor.jaldalia.feature.more.domain.entity.Participant

fun MyRating.toParticipant() = Participant(
    nickname = nickname,
    accountNumber = accountNumber,
    profit = profit,
    risk = risk,
    leverage = leverage,
    equity = equity,
    balance = balance,
    avatarUrl = avatarUrl,
    avatarName = avatarName,
    prize = prize
)

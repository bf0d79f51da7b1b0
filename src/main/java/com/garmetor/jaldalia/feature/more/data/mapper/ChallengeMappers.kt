/*
 * Turns the challenge responses into domain models in three groups: the anniversary task list, the
 * current week, month and year ratings, and the result of a finished period. Tasks are put in a
 * map by name and read back under fixed keys. Social network entries are filtered by two subscribe
 * keys and passed to both the post task and the reel task. Current ratings are numbered by list
 * position, while the stored rating lists keep the rank sent by the server. The user's own place
 * is looked up first in the full list and then in the shorter ranked list.
 */
package com.garmetor.jaldalia.feature.more.data.mapper

import com.garmetor.common.data.mappers.extractMoneyFromString
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.money.parse
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.more.data.entity.AnniversaryChallengeCurrentResponse
import com.garmetor.jaldalia.feature.more.data.entity.AnniversaryChallengeResponse
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeMyRating
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeResponse
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeWinner
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallengeCurrent
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengeUser
import com.garmetor.jaldalia.feature.more.domain.entity.PrizePlace
import com.garmetor.jaldalia.feature.more.domain.entity.PrizePlaces

/**
 * Only entries under these two keys become networks for the post and reel tasks; every entry in
 * tasksEvent.list, these included, still becomes a subscribe.
 */
private const val FACEBOOK_KEY = "subscribe_facebook"
private const val INSTAGRAM_KEY = "subscribe_instagram"

internal fun AnniversaryChallengeResponse.toDomainModel(): AnniversaryChallenge {
    // If two tasks share a name, associate keeps the later one; a null list gives length 0 and
    // null for every task field below.
    val tasks = this.tasks?.associate { it.name to it.toDomainModel() }
    // Built once and shared, so the post task and the reel task always list the same networks, in
    // the order of tasksEvent.list rather than the order of filterBy.
    val networks = extractNetworks(tasksEvent, listOf(INSTAGRAM_KEY, FACEBOOK_KEY))
    return AnniversaryChallenge(
        length = tasks?.size ?: 0,
        trading = tasks?.get("trading"),
        userDeposit250 = tasks?.get("user_deposit_250"),
        userDeposit500 = tasks?.get("user_deposit_500"),
        referralDeposit250 = tasks?.get("referral_deposit_250"),
        referralDeposit500 = tasks?.get("referral_deposit_500"),
        tradingReferral = tasks?.get("trading_referral"),
        socialNetworkPoints = if (tasksEvent.network.isDisplay) tasksEvent.network.points else null,
        subscribes = tasksEvent.list.map { it.value.toSubscribe(it.key) },
        installingApplication = tasksEvent.installingApplication?.toDomainModel(),
        publishingPost = tasksEvent.publishingPost?.toDomainModel(networks),
        reelPublication = tasksEvent.reelsPublication?.toDomainModel(networks),
    )
}

private fun extractNetworks(
    tasksEvent: AnniversaryChallengeResponse.TasksEvent,
    filterBy: List<String>,
) = tasksEvent.list
    .filter { it.key in filterBy }
    .map { AnniversaryChallenge.SocialNetworkTask.SocialNetwork(it.key, it.value.title) }

/**
 * Copies the three fields unchanged; no limit or range is checked here.
 */
internal fun AnniversaryChallengeResponse.Task.toDomainModel() = AnniversaryChallenge.Task(
    value = value,
    points = points,
    weeklyLimit = weeklyLimit,
)

internal fun AnniversaryChallengeResponse.TasksEvent.Event.toSubscribe(key: String) = AnniversaryChallenge.Subscribe(
    type = key,
    isClose = isClose,
    isCurrentWeek = isCurrentWeek,
    title = title,
    points = points,
    status = when (status) {
        // Any status other than 0 or 1, such as 2 or -1, falls through to Pending.
        0 -> AnniversaryChallenge.Subscribe.Status.NotCompleted
        1 -> AnniversaryChallenge.Subscribe.Status.Completed
        else -> AnniversaryChallenge.Subscribe.Status.Pending
    }
)

/**
 * Completed needs both flags, so a task closed in an earlier week (isClose true, isCurrentWeek
 * false) shows as not completed.
 */
internal fun AnniversaryChallengeResponse.TasksEvent.InstallingApplicationTask.toDomainModel() = if (isDisplay) {
    AnniversaryChallenge.InstallingApplicationTask(
        completed = isClose && isCurrentWeek,
        points = points,
    )
} else {
    null
}

/**
 * Also returns null when no entry matched the two subscribe keys, so a displayed task with no
 * networks is dropped.
 */
private fun AnniversaryChallengeResponse.TasksEvent.Network.toDomainModel(
    networks: List<AnniversaryChallenge.SocialNetworkTask.SocialNetwork>
) =
    if (isDisplay && networks.isNotEmpty()) {
        AnniversaryChallenge.SocialNetworkTask(
            completed = isClose && isCurrentWeek,
            points = points,
            networks = networks,
        )
    } else {
        null
    }

internal fun AnniversaryChallengeCurrentResponse.toDomainModel(userUid: UserId): AnniversaryChallengeCurrent {
    // Rank comes from list position, so index 0 becomes rating 1, index 1 becomes rating 2, and so
    // on.
    val currentWeekRating = current.week.mapIndexed { i, user -> user.toDomainModel(i + 1) }
    val currentMonthRating = current.month.mapIndexed { i, user -> user.toDomainModel(i + 1) }
    val currentYearRating = current.year.mapIndexed { i, user -> user.toDomainModel(i + 1) }
    // The start and end dates use !!, so a missing date throws NullPointerException and the whole
    // mapping fails. meRatingPull also uses !! on each entry's rating. meRating first compares the
    // uid as a string against ratingsAll, then falls back to the position-based rank in the
    // current list, and stays null if the user appears in neither.
    val weekly = AnniversaryChallengeCurrent.Challenge(
        startDate = current.currentWeek.start!!,
        endDate = current.currentWeek.end!!,
        points = current.currentWeekPoint,
        depositPoints = current.weekPoints?.deposit?.points ?: 0,
        tradingPoints = current.weekPoints?.trading?.points ?: 0,
        referralPoints = current.weekPoints?.referral?.points ?: 0,
        currentRating = currentWeekRating,
        meRatingPull = current.ratingsAll.weekRatings?.map { it.toDomainModel(it.rating!!) },
        meRating = current.ratingsAll.weekRatings
            ?.find { it.clientUid == userUid.value.toString() }?.rating
            ?: currentWeekRating.find { it.clientId == userUid }?.rating,
        prizeList = prizeList.week.map { Money.parse(it) },
        numberCurrentPeriod = current.numberCurrentWeek,
    )
    // Same steps as the weekly block, using the month range, month points and month prize list.
    val monthly = AnniversaryChallengeCurrent.Challenge(
        startDate = current.currentMonth.start!!,
        endDate = current.currentMonth.end!!,
        points = current.currentMonthPoint,
        depositPoints = current.monthPoints?.deposit?.points ?: 0,
        tradingPoints = current.monthPoints?.trading?.points ?: 0,
        referralPoints = current.monthPoints?.referral?.points ?: 0,
        currentRating = currentMonthRating,
        meRatingPull = current.ratingsAll.monthRatings?.map { it.toDomainModel(it.rating!!) },
        meRating = current.ratingsAll.monthRatings
            ?.find { it.clientUid == userUid.value.toString() }?.rating
            ?: currentMonthRating.find { it.clientId == userUid }?.rating,
        prizeList = prizeList.month.map { Money.parse(it) },
        numberCurrentPeriod = current.numberCurrentMonth,
    )
    // Uses yearRange for its dates, and its period number is always 1 rather than a value from the
    // response.
    val yearly = AnniversaryChallengeCurrent.Challenge(
        startDate = current.yearRange.start!!,
        endDate = current.yearRange.end!!,
        points = current.currentYearPoint,
        depositPoints = current.yearPoints?.deposit?.points ?: 0,
        tradingPoints = current.yearPoints?.trading?.points ?: 0,
        referralPoints = current.yearPoints?.referral?.points ?: 0,
        currentRating = currentYearRating,
        meRatingPull = current.ratingsAll.yearRatings?.map { it.toDomainModel(it.rating!!) },
        meRating = current.ratingsAll.yearRatings
            ?.find { it.clientUid == userUid.value.toString() }?.rating
            ?: currentYearRating.find { it.clientId == userUid }?.rating,
        prizeList = prizeList.year.map { Money.parse(it) },
        numberCurrentPeriod = 1,
    )

    return AnniversaryChallengeCurrent(
        weekChallenge = weekly,
        monthChallenge = monthly,
        yearChallenge = yearly,
    )
}

/**
 * clientUid is parsed with toLong, so a uid that is not numeric throws NumberFormatException. The
 * rank is passed in by the caller and is never read from the response.
 */
internal fun com.garmetor.jaldalia.feature.more.data.entity.ChallengeUser.toDomainModel(rating: Int) = ChallengeUser(
    clientId = UserId(clientUid.toLong()),
    username = username,
    avatar = avatar?.let(::UrlPath),
    points = points,
    rating = rating,
)

/**
 * Empty is returned only when there are no top winners and no my-rating entries.
 * extractPrizePlaces runs a second time in the other branch. myRating checks the my-rating list
 * first and then the top winners.
 */
internal fun CompletedChallengeResponse.toDomainModel(
    type: ChallengePreviousRankingType,
    periodNumber: Int,
    userId: UserId,
): ChallengePreviousRanking = if (extractPrizePlaces(this) == null && myRating.isEmpty()) {
    ChallengePreviousRanking.Success.Empty(
        periodNumber = periodNumber,
        type = type,
    )
} else {
    ChallengePreviousRanking.Success.HasRatingInfo(
        periodNumber = periodNumber,
        type = type,
        prizePlaces = extractPrizePlaces(this),
        myPlaceCutout = myRating.map { it.toDomainModel() },
        myRating = myRating.find { it.clientId == userId.value.toString() }?.rating
            ?: topWinners.find { it.clientId == userId.value.toString() }?.rating,
    )
}

/**
 * With an empty list there are no prize places at all. For a list that is not empty, see the notes
 * on places one to three below.
 */
private fun extractPrizePlaces(response: CompletedChallengeResponse): PrizePlaces? {
    if (response.topWinners.isEmpty()) {
        return null
    }

    // Each of places 1 to 3 uses first, which throws NoSuchElementException if a non-empty list
    // has no entry with that rank. Only the first match is kept, so tied winners at a top place
    // are dropped. A null prize is passed on as an empty string.
    return PrizePlaces(
        first = response.topWinners.first { it.rating == 1 }
            .let { winner ->
                PrizePlace(
                    prize = extractMoneyFromString(winner.prize.orEmpty()),
                    winners = listOf(winner.toDomainModel()),
                )
            },
        second = response.topWinners.first { it.rating == 2 }
            .let { winner ->
                PrizePlace(
                    prize = extractMoneyFromString(winner.prize.orEmpty()),
                    winners = listOf(winner.toDomainModel())
                )
            },
        third = response.topWinners.first { it.rating == 3 }
            .let { winner ->
                PrizePlace(
                    prize = extractMoneyFromString(winner.prize.orEmpty()),
                    winners = listOf(winner.toDomainModel()),
                )
            },
        // Places 4 to 10 share one prize, taken from the first of them
        fourthToTenth = response.topWinners
            .filter { it.rating in 4..10 }
            .takeIf { it.isNotEmpty() }
            ?.let { users ->
                PrizePlace(
                    prize = extractMoneyFromString(users.first().prize.orEmpty()),
                    winners = users.map { it.toDomainModel() }
                )
            }
    )
}

/**
 * Keeps the server rank as it is. A clientId that is not numeric makes toLong throw.
 */
private fun CompletedChallengeMyRating.toDomainModel() = ChallengeUser(
    clientId = UserId(clientId.toLong()),
    username = username,
    avatar = avatar?.let(::UrlPath),
    points = points,
    rating = rating,
)

/**
 * Same mapping as for my-rating entries, applied to top winners. The prize is not copied here,
 * because extractPrizePlaces reads it separately.
 */
private fun CompletedChallengeWinner.toDomainModel() = ChallengeUser(
    clientId = UserId(clientId.toLong()),
    username = username,
    avatar = avatar?.let(::UrlPath),
    points = points,
    rating = rating,
)

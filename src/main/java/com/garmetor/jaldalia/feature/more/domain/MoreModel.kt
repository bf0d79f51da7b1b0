/*
 * Exposes the More screen's data as flows built on two repositories, plus tasks that start
 * repository fetches whose results come back through those same flows. The flows are mostly
 * filtered for nulls and stripped of consecutive duplicates, so collectors see only changes. The
 * only local state is whether the current or the previous best-of-the-best rating is shown:
 * `setRatingType` writes it and the next-participants-page task reads it. The paging tasks take
 * their position from what the flows already hold, so a first page has to be loaded before a
 * next-page call can do anything.
 */
package com.garmetor.jaldalia.feature.more.domain

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.runInRegisteredUserMode
import com.garmetor.common.domain.withRegisteredUserMode
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.ParticipantsParams
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject

@SingleIn(MoreScope::class)
class MoreModel @Inject constructor(
    private val moreRepository: MoreRepository,
    private val commonRepository: CommonRepository,
    featureManager: FeatureManager,
    @FlowCoroutineScope(scope = MoreScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * Holds only the rating selector used by the participants paging task.
     */
    private val state = MutableStateFlow(State())

    val user = commonRepository
        .user()
        .filterNotNull()
        .distinctUntilChanged()

    val userMode = commonRepository.userMode

    val socials = moreRepository.socialNetworks
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Combine emits nothing until all three sources have emitted once. The uid and flag values are
     * discarded and null contests become an empty list. Because equal lists are dropped
     * afterwards, a uid or flag change shows up only when the list itself differs.
     */
    val contests =
        combine(
            moreRepository.contests,
            commonRepository.user().mapDistinctChanges { it?.uid },
            featureManager.isEnabled(Feature.Cabinet.CompletedChallenge),
        ) { contests, _, _ ->
            contests.orEmpty()
        }.distinctUntilChanged()

    /**
     * The safe cast picks the first NewYear entry; a null list or a list with no such entry maps
     * to null.
     */
    val newYearContest = moreRepository.contests
        .mapDistinctNotNullChanges { contests -> contests?.firstNotNullOfOrNull { it as? Contest.NewYear } }

    val anniversaryContest = moreRepository.contests
        .mapDistinctNotNullChanges { contests -> contests?.firstNotNullOfOrNull { it as? Contest.Anniversary } }

    val bestOfTheBestContest = moreRepository.contests
        .mapDistinctNotNullChanges { contests -> contests?.firstNotNullOfOrNull { it as? Contest.BestOfTheBest } }

    val newYearDetails = moreRepository.newYearDetails
        .filterNotNull()
        .distinctUntilChanged()

    fun completedChallenges(type: ChallengePreviousRankingType): Flow<List<ChallengePreviousRanking>> =
        moreRepository.anniversaryChallengePreviousRankings(type)
            .distinctUntilChanged()

    val currentBestOfTheBestDetails = moreRepository
        .currentBestOfTheBestDetails
        .filterNotNull()
        .distinctUntilChanged()

    val previousBestOfTheBestDetails = moreRepository
        .previousBestOfTheBestDetails
        .filterNotNull()
        .distinctUntilChanged()

    val challenge = moreRepository
        .anniversaryChallenge
        .filterNotNull()
        .distinctUntilChanged()

    val challengeCurrent = moreRepository
        .anniversaryChallengeCurrent
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Null verification info maps to false through the `== true` check.
     */
    val hasUnverifiedWallets = commonRepository.verificationInfo()
        .mapDistinctChanges { it?.hasUnverifiedWallets() == true }

    val aboutAppUrls = commonRepository.aboutAppUrls
        .distinctUntilChanged()

    /**
     * Duplicates are removed before nulls, so a sequence of A, null, A reaches collectors as A, A.
     */
    val challengeContestUrl = moreRepository.anniversaryChallengeContestUrl
        .distinctUntilChanged()
        .filterNotNull()

    /**
     * Loads the user without details first, then fetches details only through
     * `runInRegisteredUserMode`.
     */
    val fetchUser = task {
        commonRepository.fetchUser(withDetails = false)
        commonRepository.runInRegisteredUserMode {
            commonRepository.fetchDetails()
        }
    }

    val fetchSocials = task {
        moreRepository.fetchSocials()
    }

    val fetchContests = task {
        moreRepository.fetchContests()
    }

    val fetchNewYearDetailsFirstPage = task { strategy: CacheStrategy ->
        moreRepository.fetchNewYearDetails(
            cacheStrategy = strategy,
            page = 1,
        )
    }

    /**
     * Example: currentPage 2 of pageCount 3 fetches page 3, bypassing the cache; on page 3 of 3
     * nothing happens. A null pagination or a flow that completes without emitting also skips the
     * fetch.
     */
    val fetchNewYearDetailsNextPage = task<Unit> {
        moreRepository.newYearDetails.firstOrNull()?.pagination?.let {
            if (it.currentPage < it.pageCount) {
                moreRepository.fetchNewYearDetails(
                    cacheStrategy = CacheStrategy.SkipCache,
                    page = it.currentPage + 1,
                )
            }
        }
    }

    val fetchBestOfTheBestDetails = task {
        moreRepository.fetchBestOfTheBestDetails()
    }

    val fetchNextBestOfTheBestDetails = task {
        moreRepository.fetchNextBestOfTheBestDetails()
    }

    val fetchPreviousBestOfTheBestDetails = task {
        moreRepository.fetchPreviousBestOfTheBestDetails()
    }

    val readPartnersLinks = task {
        moreRepository.readPartnersLinks()
    }

    val readAccountDetails = task {
        moreRepository.readAccountDetails()
    }

    val fetchAnniversaryChallenge = task {
        moreRepository.fetchAnniversaryChallenge()
    }

    val fetchAnniversaryNetworkSubLink = task { network: String ->
        moreRepository.getAnniversaryNetworkSubLink(network)
    }

    /**
     * Without a known uid no request is sent.
     */
    val fetchAnniversaryChallengeCurrent = task {
        commonRepository.user().firstOrNull()?.uid?.let { uid ->
            moreRepository.fetchAnniversaryChallengeCurrent(uid)
        }
    }

    // A new task is created on every access; pages are fetched from the last one down,
    // each page covering the period right before the previous one
    val fetchCompletedChallenges
        get() = task { ranges: Map<ChallengePreviousRankingType, IntRange>, endDate: LocalDate, withParticipants: Boolean ->
            ranges.forEach { (type, progression) ->
                val first = progression.first.coerceAtLeast(1)
                // Both ends are raised to at least 1, so 0..0 still fetches page 1. When first
                // exceeds last, as in 3..1, the downTo loop runs zero times.
                val last = progression.last.coerceAtLeast(1)

                var start = endDate
                // `start` carries over between iterations, so each page ends the day before the
                // previous page began. For Month with endDate on the 15th, page `last` spans the
                // 1st through the 14th and the next page spans the whole prior month. Year pages
                // begin on the first day of currentEnd's year.
                for (page in last downTo first) {
                    val currentEnd = start.minusDays(1L)
                    start = when (type) {
                        // A week page starts at the Monday on or before the day six days back,
                        // before `transformFirstWeek` is applied.
                        ChallengePreviousRankingType.Week -> currentEnd.minusDays(6).floorToMonday().transformFirstWeek()
                        ChallengePreviousRankingType.Month -> LocalDate.of(currentEnd.year, currentEnd.month, 1)
                        ChallengePreviousRankingType.Year -> currentEnd.withDayOfYear(1)
                    }
                    val range = start..currentEnd
                    moreRepository.fetchCompletedAnniversaryChallenge(type, range, page, withParticipants)
                }
            }
        }

    val fetchVerificationInfo = task {
        commonRepository.withRegisteredUserMode {
            commonRepository.fetchVerificationInfo(false)
        }
    }

    val fetchNextBestOfTheBestParticipantsPage = task {
        // The flag is read once, so the chosen details and the request params use the same rating
        // type even if `setRatingType` runs meanwhile.
        val isPreviousRating = state.value.isPreviousRating
        val details = if (!isPreviousRating) {
            // `first()` on these null-filtered flows suspends until details exist, so this task
            // waits rather than failing before the first load.
            currentBestOfTheBestDetails.first()
        } else {
            previousBestOfTheBestDetails.first()
        }
        val ratingPagination = details.ratingPagination
        // Example: page 2 of pageCount 5 requests page 3. Once page equals pageCount, no request
        // is made.
        if (ratingPagination.page < ratingPagination.pageCount) {
            val params = ParticipantsParams(
                page = ratingPagination.page + 1L,
                isPreviousRating = isPreviousRating,
            )
            moreRepository.fetchNextBestOfTheBestParticipantsPage(params)
        }
    }

    val fetchAboutAppUrls = task {
        commonRepository.fetchAboutAppUrls()
    }

    /**
     * Changes only which list the next participants page targets; nothing is fetched here.
     */
    fun setRatingType(previousRating: Boolean) {
        state.update {
            it.copy(isPreviousRating = previousRating)
        }
    }

    val fetchBringFriend = task {
        moreRepository.fetchReferralProgram()
    }

    /**
     * Passes the filter straight to the repository.
     */
    val changeFilter = task { filter: ReferralFilter ->
        moreRepository.filtering(filter)
    }
    val sendParticipationRequest = task { uid: String ->
        moreRepository.sendParticipationRequest(uid)
    }

    data class State(
        val isPreviousRating: Boolean = false,
    )
}

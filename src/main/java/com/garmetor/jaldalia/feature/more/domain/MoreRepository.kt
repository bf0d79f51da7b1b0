/*
 * Declares the data contract of the more feature: observable flows for contests, anniversary and
 * new-year challenges, best-of-the-best details, referrals and social networks, plus suspending
 * methods that fetch, filter or send data. Every fetch method returns Unit and exposes no result
 * of its own. Only readPartnersLinks, getAnniversaryNetworkSubLink and readAccountDetails hand
 * back a value directly.
 */
package com.garmetor.jaldalia.feature.more.domain

import com.garmetor.common.domain.entity.User
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallengeCurrent
import com.garmetor.jaldalia.feature.more.domain.entity.BestOfTheBestDetails
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import com.garmetor.jaldalia.feature.more.domain.entity.ParticipantsParams
import com.garmetor.jaldalia.feature.more.domain.entity.PartnersLinks
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralBanner
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralProgram
import com.garmetor.jaldalia.feature.more.domain.entity.Social

import java.time.LocalDate

import kotlin.ranges.ClosedRange

import kotlinx.coroutines.flow.Flow

interface MoreRepository {

    val contests: Flow<List<Contest>>
    val anniversaryChallengeCurrent: Flow<AnniversaryChallengeCurrent?>
    val anniversaryChallengeContestUrl: Flow<UrlPath?>
    val anniversaryChallenge: Flow<AnniversaryChallenge?>
    val newYearDetails: Flow<NewYearDetails?>
    val currentBestOfTheBestDetails: Flow<BestOfTheBestDetails?>
    val previousBestOfTheBestDetails: Flow<BestOfTheBestDetails?>

    /**
     * Like most state flows here, this one may emit null, while contests, referralFilter and
     * closedReferralBanner are declared non-null.
     */
    val referralProgram: Flow<ReferralProgram?>
    val referralFilter: Flow<ReferralFilter>
    val closedReferralBanner: Flow<ReferralBanner>

    val socialNetworks: Flow<List<Social>?>

    /**
     * Returns a non-null list flow for the given ranking type, so callers pick the ranking type at
     * the call site rather than through a fixed property.
     */
    fun anniversaryChallengePreviousRankings(
        type: ChallengePreviousRankingType
    ): Flow<List<ChallengePreviousRanking>>

    suspend fun setBannerStatusClosed()

    suspend fun filtering(referralFilter: ReferralFilter)

    suspend fun fetchSocials()

    suspend fun fetchContests()

    /**
     * Callers choose both the cache strategy and the page number. Nothing in this signature limits
     * the page range.
     */
    suspend fun fetchNewYearDetails(
        cacheStrategy: CacheStrategy,
        page: Int
    )

    suspend fun fetchBestOfTheBestDetails()

    suspend fun fetchPreviousBestOfTheBestDetails()

    suspend fun fetchNextBestOfTheBestDetails()

    suspend fun fetchNextBestOfTheBestParticipantsPage(
        participantsParams: ParticipantsParams
    )

    /**
     * Under ClosedRange, both the start and end dates count as inside the period. The period
     * number and the failure flag are passed separately from the range.
     */
    suspend fun fetchCompletedAnniversaryChallenge(
        type: ChallengePreviousRankingType,
        period: ClosedRange<LocalDate>,
        periodNumber: Int,
        throwErrorOnFailure: Boolean
    )

    suspend fun fetchAnniversaryChallengeCurrent(
        userUid: User.Uid
    )

    suspend fun fetchAnniversaryChallenge()

    suspend fun fetchReferralProgram()

    /**
     * May return null, so callers must handle a missing result.
     */
    suspend fun readPartnersLinks(): PartnersLinks?

    suspend fun getAnniversaryNetworkSubLink(type: String): UrlPath

    /**
     * The account type is passed as a plain string, with no typed value.
     */
    suspend fun sendParticipationRequest(accountType: String)

    /**
     * May return null, so callers must handle a missing account.
     */
    suspend fun readAccountDetails(): Account?
}

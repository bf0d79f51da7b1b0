/*
 * Loads the "more" screen data from MoreApi, maps each response to a domain model and publishes it
 * through a private MutableStateFlow, which is exposed as a read-only Flow. Callers trigger the
 * suspend fetch methods and observe the flows for results. The fetches share some state: the
 * best-of-the-best fetches reuse the stored current or previous details, and the referral fetch
 * reads the current filter. Some calls must come first: readAccountDetails returns null until
 * sendParticipationRequest has stored account identifiers, and fetchNextBestOfTheBestDetails does
 * nothing before current details are loaded.
 */
package com.garmetor.jaldalia.feature.more.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.common.data.mappers.isRealTradingMode
import com.garmetor.common.domain.entity.User
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.Cache
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.data.storage.shouldUpdate
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.account.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.more.data.entity.AccountIdentifiersResponse
import com.garmetor.jaldalia.feature.more.data.entity.NewYearCache
import com.garmetor.jaldalia.feature.more.data.entity.newYearCacheKey
import com.garmetor.jaldalia.feature.more.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.more.data.mapper.checkParticipationFollowingCompetition
import com.garmetor.jaldalia.feature.more.data.mapper.addParticipants
import com.garmetor.jaldalia.feature.more.domain.MoreRepository
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallengeCurrent
import com.garmetor.jaldalia.feature.more.domain.entity.BestOfTheBestDetails
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.ContestTypeTime
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import com.garmetor.jaldalia.feature.more.domain.entity.ParticipantsParams
import com.garmetor.jaldalia.feature.more.domain.entity.PartnersLinks
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralBanner
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralProgram
import com.garmetor.jaldalia.feature.more.domain.entity.Social
import java.time.LocalDate
import kotlin.ranges.ClosedRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * There is one instance per MoreScope, so the state flows below are shared by every consumer that
 * resolves MoreRepository in that scope.
 */
@SingleIn(MoreScope::class)
@ContributesBinding(MoreScope::class)
class MoreDataRepository @Inject constructor(
  private val moreApi: MoreApi,
  private val appPreferences: AppPreferences,
  private val sessionStore: SessionStore
) : MoreRepository {

  /**
   * The best-of-the-best fetches read this with first(), so each mapping uses the currency value
   * current at call time.
   */
  private val accountCurrency = sessionStore.data { it.read("account_currency") }

  /**
   * Null means not loaded yet, which is kept distinct from a loaded empty list.
   */
  private val _socialNetworks = MutableStateFlow<List<Social>?>(null)
  override val socialNetworks: Flow<List<Social>?> = _socialNetworks
  private val _contests = MutableStateFlow<List<Contest>>(emptyList())
  override val contests: Flow<List<Contest>> = _contests
  private val _currentBestOfTheBestDetails = MutableStateFlow<BestOfTheBestDetails?>(null)
  override val currentBestOfTheBestDetails: Flow<BestOfTheBestDetails?> = _currentBestOfTheBestDetails
  private val _previousBestOfTheBestDetails = MutableStateFlow<BestOfTheBestDetails?>(null)
  override val previousBestOfTheBestDetails: Flow<BestOfTheBestDetails?> = _previousBestOfTheBestDetails
  private val _referralProgram = MutableStateFlow<ReferralProgram?>(null)
  override val referralProgram: Flow<ReferralProgram?> = _referralProgram
  /**
   * This is written only by sendParticipationRequest and read only by readAccountDetails, and it
   * has no public flow.
   */
  private val accountInfo = MutableStateFlow<AccountIdentifiersResponse?>(null)
  private val _anniversaryChallenge = MutableStateFlow<AnniversaryChallenge?>(null)
  override val anniversaryChallenge: Flow<AnniversaryChallenge?> = _anniversaryChallenge
  private val _anniversaryChallengeCurrent = MutableStateFlow<AnniversaryChallengeCurrent?>(null)
  override val anniversaryChallengeCurrent: Flow<AnniversaryChallengeCurrent?> = _anniversaryChallengeCurrent
  /**
   * Keyed by ranking type, then by period number. A Success entry is never refetched, while a
   * Failure or missing entry is fetched again on the next request.
   */
  private val _anniversaryChallengePreviousRankings =
    MutableStateFlow<Map<ChallengePreviousRankingType, Map<Int, ChallengePreviousRanking>>>(emptyMap())
  private val _anniversaryChallengeContestUrl = MutableStateFlow<UrlPath?>(null)
  override val anniversaryChallengeContestUrl: Flow<UrlPath?> = _anniversaryChallengeContestUrl
  /**
   * The whole Cache wrapper is kept so that shouldUpdate can judge freshness; observers see only
   * the wrapped value.
   */
  private val _newYearDetails = MutableStateFlow<Cache<NewYearDetails>?>(null)
  override val newYearDetails: Flow<NewYearDetails?> = _newYearDetails.map { it?.value }
  /**
   * With this default AllTime period, fetchReferralProgram takes its else branch and requests
   * without dates.
   */
  private val _referralFilter = MutableStateFlow(
    ReferralFilter(ReferralFilter.ReceiveStatus.All, ReferralFilter.Period.AllTime)
  )
  override val referralFilter: Flow<ReferralFilter> = _referralFilter

  /**
   * Each access builds a new flow over appPreferences.data, and filterNotNull drops emissions with
   * no banner value.
   */
  override val closedReferralBanner: Flow<ReferralBanner>
    get() = ReferralBannerFlow(appPreferences.data).filterNotNull()

  override fun anniversaryChallengePreviousRankings(
    type: ChallengePreviousRankingType
  ): Flow<List<ChallengePreviousRanking>> {
    // An unknown type yields an empty list. Values come in insertion order because Map.plus keeps
    // it, so periods are listed in the order they were first stored, not sorted by number.
    return _anniversaryChallengePreviousRankings.map { rankings ->
      rankings[type]?.values?.toList().orEmpty()
    }
  }

  override suspend fun fetchAnniversaryChallenge() {
    // The contest URL is overwritten only when the response carries one, so an earlier URL
    // survives a response without it.
    withContext(Dispatchers.IO) {
      val response = moreApi.getAnniversaryChallenge()
      _anniversaryChallenge.value = response.toDomainModel()
      response.challengeContestsUrl?.let {
        _anniversaryChallengeContestUrl.value = UrlPath(it)
      }
    }
  }

  override suspend fun fetchAnniversaryChallengeCurrent(userUid: User.Uid) {
    withContext(Dispatchers.IO) {
      val response = moreApi.getAnniversaryChallengeCurrent()
      _anniversaryChallengeCurrent.value = response.toDomainModel(UserId(userUid.value))
    }
  }

  /**
   * The participation flag from the previous state is passed into the mapping. When there was
   * none, as on the first load, the next contest is fetched so participation can be merged in.
   */
  override suspend fun fetchBestOfTheBestDetails() {
    val accountCurrency = accountCurrency.first()
    val alreadyParticipates = _currentBestOfTheBestDetails.value?.participatesFollowingCompetition
    val details = moreApi.getBestOfTheBestDetails()
    _currentBestOfTheBestDetails.value = details.toDomainModel(alreadyParticipates, accountCurrency)
    if (alreadyParticipates == null) {
      fetchNextBestOfTheBestDetails()
    }
  }

  override suspend fun fetchCompletedAnniversaryChallenge(
    type: ChallengePreviousRankingType,
    period: ClosedRange<LocalDate>,
    periodNumber: Int,
    throwErrorOnFailure: Boolean
  ) {
    // A period that already succeeded is not requested again.
    if (_anniversaryChallengePreviousRankings.value[type]?.get(periodNumber) is ChallengePreviousRanking.Success) return
    // A missing or non-numeric stored id becomes 0.
    val userId = UserId(sessionStore.read("id")?.toLongOrNull() ?: 0L)
    val previousRanking = runCatching {
      val periodName = when (type) {
        ChallengePreviousRankingType.Week -> "week"
        ChallengePreviousRankingType.Month -> "month"
        ChallengePreviousRankingType.Year -> "year"
      }
      // The range is sent as formatted start and inclusive end dates, together with the period
      // name.
      moreApi.getChallengeCompleted(
        periodName, PERIOD_DATE_FORMAT.format(period.start), PERIOD_DATE_FORMAT.format(period.endInclusive)
      )
    }.onSuccess {
      // On success the shared contest URL is updated as a side effect before mapping.
      it.challengeContestsUrl?.let { url ->
        _anniversaryChallengeContestUrl.value = UrlPath(url)
      }
    }.fold(
      onSuccess = { it.toDomainModel(type, periodNumber, userId) },
      onFailure = { ChallengePreviousRanking.Failure(periodNumber) }
    )

    // When throwing, nothing is stored. Otherwise the Failure is stored for this period and a
    // later call retries it.
    if (previousRanking is ChallengePreviousRanking.Failure && throwErrorOnFailure) error("previous anniversaryChallenge fetching failed")

    // Only this type's entry for periodNumber is replaced, and the other periods and types are
    // kept. update retries its lambda if the value changes concurrently.
    _anniversaryChallengePreviousRankings.update { old ->
      old + (type to (old[type].orEmpty() + (periodNumber to previousRanking)))
    }
  }

  override suspend fun fetchContests() {
    val details = moreApi.getContests()
    // An empty list throws IllegalStateException and leaves the previous contests unchanged.
    check(details.contestModels.isNotEmpty()) { "no contests received" }
    _contests.value = details.toDomainModel()
  }

  override suspend fun fetchNewYearDetails(cacheStrategy: CacheStrategy, page: Int) {
    val cache = _newYearDetails.value
    // The page-specific cache key and the strategy decide whether to refresh. When no refresh is
    // needed the method returns without a request.
    val validity = cache.shouldUpdate(page.newYearCacheKey(), cacheStrategy)
    if (!validity) return
    val response = moreApi.getNewYearDetails(page.toLong())
    // Entries without a date are dropped.
    val numbers = response.data.mapNotNull { number ->
      number.date?.let {
        NewYearDetails.Number(NewYearDetails.Number.Id(number.value), number.account, it, number.isLots)
      }
    }
    _newYearDetails.update {
      val details = NewYearDetails(
        promoUrl = UrlPath(response.newYearUrl),
        numbers = (if (page == 1) null else cache?.value?.numbers).orEmpty() + numbers,
        pagination = response.pagination.toDomainModel()
      )
      // Wrapping the details keeps a Cache for the next shouldUpdate check.
      NewYearCache(details)
    }
  }

  override suspend fun fetchNextBestOfTheBestDetails() {
    val details = _currentBestOfTheBestDetails.value
    val accountCurrency = accountCurrency.first()
    // Without current details this is a no-op. With them, the next contest's data is merged into
    // the current details via checkParticipationFollowingCompetition.
    if (details != null) {
      val nextContestDetails = moreApi.getBestOfTheBestDetails(ratingType = ContestTypeTime.Type.Next.id)
      _currentBestOfTheBestDetails.value =
        nextContestDetails.checkParticipationFollowingCompetition(details, accountCurrency)
    }
  }

  override suspend fun fetchNextBestOfTheBestParticipantsPage(participantsParams: ParticipantsParams) {
    val accountCurrency = accountCurrency.first()
    // Pages go to the current or the previous rating depending on the flag. If that rating is not
    // loaded yet the method returns silently, because addParticipants needs the existing details
    // to append to.
    if (!participantsParams.isPreviousRating) {
      val oldDetails = _currentBestOfTheBestDetails.value ?: return
      val newDetails = moreApi.getBestOfTheBestDetails(page = participantsParams.page)
      _currentBestOfTheBestDetails.value = newDetails.addParticipants(oldDetails, accountCurrency)
    } else {
      val oldDetails = _previousBestOfTheBestDetails.value ?: return
      val newDetails = moreApi.getBestOfTheBestDetails(
        page = participantsParams.page, ratingType = ContestTypeTime.Type.Previous.id
      )
      _previousBestOfTheBestDetails.value = newDetails.addParticipants(oldDetails, accountCurrency)
    }
  }

  /**
   * Unlike fetchBestOfTheBestDetails, this never chains a next-contest fetch.
   */
  override suspend fun fetchPreviousBestOfTheBestDetails() {
    val details = _previousBestOfTheBestDetails.value
    val alreadyParticipates = details?.participatesFollowingCompetition
    val accountCurrency = accountCurrency.first()
    val previousContestDetails = moreApi.getBestOfTheBestDetails(ratingType = ContestTypeTime.Type.Previous.id)
    _previousBestOfTheBestDetails.value =
      previousContestDetails.toDomainModel(alreadyParticipates, accountCurrency)
  }

  override suspend fun fetchReferralProgram() {
    // Dates are ISO strings ending today. Year starts on January 1 and Month on the 1st. Week uses
    // minusDays(6), giving seven days inclusive, so today the 10th means the 4th to the 10th.
    val response = when (_referralFilter.value.period) {
      ReferralFilter.Period.Year -> moreApi.getBringFriend(
        "${LocalDate.now().year}-01-01", LocalDate.now().toString()
      )
      ReferralFilter.Period.Month -> moreApi.getBringFriend(
        LocalDate.now().withDayOfMonth(1).toString(), LocalDate.now().toString()
      )
      ReferralFilter.Period.Week -> moreApi.getBringFriend(
        LocalDate.now().minusDays(6).toString(), LocalDate.now().toString()
      )
      is ReferralFilter.Period.YourRange -> moreApi.getBringFriend(
        (_referralFilter.value.period as ReferralFilter.Period.YourRange).dateFrom.toString(),
        (_referralFilter.value.period as ReferralFilter.Period.YourRange).dateTo.toString()
      )
      else -> moreApi.getBringFriend()
    }
    // The response is mapped together with the filter read at this point.
    _referralProgram.value = response.toDomainModel(_referralFilter.value)
  }

  override suspend fun fetchSocials() {
    val details = moreApi.getSocialNetworks()
    _socialNetworks.value = details.networks.map { it.toDomainModel() }
  }

  override suspend fun filtering(referralFilter: ReferralFilter) {
    // The filter is set before fetching because fetchReferralProgram reads its period from this
    // flow.
    _referralFilter.value = referralFilter
    fetchReferralProgram()
  }

  override suspend fun getAnniversaryNetworkSubLink(type: String): UrlPath {
    val url = moreApi.getAnniversarySocialNetworkSub(type).result.link
    return UrlPath(url)
  }

  override suspend fun readAccountDetails(): Account? {
    // Only a true result gives Real, so false or null falls back to Demo.
    val accountMode = when (sessionStore.getData { it.isRealTradingMode() }) {
      true -> Account.Mode.Real
      else -> Account.Mode.Demo
    }
    // Until a participation request has stored identifiers, no network call is made and null is
    // returned.
    val accountInfo = accountInfo.value ?: return null
    val details = moreApi.getAccountDetails(
      accountInfo.accountNumber, accountInfo.server
    )
    return details.toDomainModel(accountMode)
  }

  override suspend fun readPartnersLinks(): PartnersLinks {
    val details = moreApi.getPartnersLinks()
    return details.toDomainModel()
  }

  override suspend fun sendParticipationRequest(accountType: String) {
    // The response is kept so that readAccountDetails can look up the account by number and
    // server.
    accountInfo.value = moreApi.sendBestOfTheBestParticipationRequest(accountType)
  }

  override suspend fun setBannerStatusClosed() {
    // Writes to the same appPreferences store whose data backs closedReferralBanner.
    appPreferences.edit(bannerStatusClosedEdit)
  }
}

/*
 * Loads contest, challenge, referral, social and account data from ContestApi and publishes each
 * result in its own StateFlow, which the MoreRepository interface exposes to readers. Each load
 * method is a suspend call that requests the API, maps the response with the converter and mapper
 * functions, and then overwrites or merges the matching state. Contest details and the previous
 * contest must be loaded by loadContestDetails or loadPreviousContest before loadNextContest or
 * navigateContest can change them. The New Year contest is generated locally when a mock
 * configuration is resolved and requested otherwise. loadAccountInfo depends on
 * loadAnniversaryStatus having stored account identifiers first.
 */
package api

import accounts.toAccount
import com.garmetor.common.data.entity.PaginationResponse
import com.garmetor.jaldalia.feature.more.data.entity.AccountIdentifiersResponse
import com.garmetor.jaldalia.feature.more.data.entity.ContestModel
import com.garmetor.jaldalia.feature.more.data.entity.ContestsResponse
import com.garmetor.jaldalia.feature.more.data.entity.NewYearContestResponse
import content.RefreshMode
import content.RichText
import converters.contestIconRes
import converters.mapCurrentPrize
import converters.mapNewYearContest
import converters.mapWinners
import app.fendemex.NewYearContestMockConfig
import domain.MoreRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import loading.LoadState
import loading.LoadableStore
import loading.shouldLoad
import mapper.mapContestDetails
import mapper.mapMyRating
import mapper.mapReferralResponse
import mapper.mergeContestDetails
import app.contest.prize.ContestDates
import app.contest.prize.CurrentPrizeFactory
import app.competition.ActivityStatus
import model.AnniversaryContest
import model.BestOfTheBestContest
import model.ChallengeParticipant
import model.ContestDetails
import model.ContestNavigation
import model.LastSevenDays
import model.MonthToDate
import model.NewYearContest
import model.NewYearContestData
import app.competition.PartnersLinks
import model.Period
import model.PeriodAnniversary
import model.PeriodAnniversaryComplete
import model.PeriodAnniversaryEmpty
import model.PeriodAnniversaryFailed
import model.PeriodAnniversaryLoaded
import model.RatingDirection
import app.competition.ReferralFilter
import model.ReferralRewards
import model.SimpleContest
import app.competition.SocialLink
import model.YearToDate
import currency2.Money
import money.UsdCurrency
import period.Range
import app.flow9.PreferenceStore
import app.auth.remote.SessionRepository
import states.LoadedState
import text.displayName
import trading.AccountMode
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random

/**
 * preferenceStore serves both as the LoadableStore and as the source of storeUpdates;
 * sessionRepository supplies the login name, the user id and the account that the load methods
 * read.
 */
class ContestRepository(
    private val api: ContestApi,
    preferenceStore: PreferenceStore,
    private val sessionRepository: SessionRepository,
    currentPrizeFactory: CurrentPrizeFactory,
) : MoreRepository {

    /**
     * Last configuration seen by resolveCurrentContest; a mismatch with a newly resolved one
     * clears newYearContestState.
     */
    private var mockConfig: NewYearContestMockConfig? = null

    private val store: LoadableStore = preferenceStore

    /**
     * Emits the session's name; methods take its current value with first() and pass it to the
     * mappers.
     */
    private val loginFlow = sessionRepository.observe { it.name }

    private val socialsState = MutableStateFlow<List<SocialLink>?>(null)
    override val socials: StateFlow<List<SocialLink>?> = socialsState

    /**
     * Holds NewYearContest, BestOfTheBestContest, AnniversaryContest and SimpleContest items in
     * API order, so the element type is Any.
     */
    private val contestsState = MutableStateFlow<List<Any>>(emptyList())
    override val contests: StateFlow<List<Any>> = contestsState

    private val contestDetailsState = MutableStateFlow<ContestDetails?>(null)
    override val contestDetails: StateFlow<ContestDetails?> = contestDetailsState

    private val previousContestState = MutableStateFlow<ContestDetails?>(null)
    override val previousContest: StateFlow<ContestDetails?> = previousContestState

    override val bringFriendState = MutableStateFlow<ReferralRewards?>(null)

    /**
     * Filled only by loadAnniversaryStatus and read by loadAccountInfo, which returns null while
     * it is empty.
     */
    private val accountIdentifiersState = MutableStateFlow<AccountIdentifiersResponse?>(null)

    private val partnerLinksState = MutableStateFlow<PartnersLinks?>(null)
    override val partnerLinks: StateFlow<PartnersLinks?> = partnerLinksState

    private val currentContestState = MutableStateFlow<ContestModel?>(null)
    override val currentContest: StateFlow<ContestModel?> = currentContestState

    /**
     * Keyed by period and then by id, so loads for different ids of one period accumulate instead
     * of replacing each other.
     */
    override val anniversaryChallenge =
        MutableStateFlow<Map<Period, Map<Int, PeriodAnniversary>>>(emptyMap())

    private val commentState = MutableStateFlow<RichText?>(null)
    override val comment: StateFlow<RichText?> = commentState

    /**
     * Null means nothing is loaded or resolveCurrentContest has reset it; shouldLoad decides from
     * this value whether a page must be requested.
     */
    private val newYearContestState = MutableStateFlow<LoadState<NewYearContestData>?>(null)

    override val newYearContest = newYearContestState.map { it?.value }

    override val storeUpdates = preferenceStore.updates.map { it }

    /**
     * Its period picks the date range in loadBringFriendRewards, and the whole filter is passed to
     * mapReferralResponse.
     */
    override val filterState = MutableStateFlow(ReferralFilter())

    override suspend fun loadContestDetails() {
        // The participation flag is read before the state is overwritten so the mapper gets the
        // old value; null means details were never loaded, and only then is loadNextContest
        // called, which needs the state just set.
        val login = loginFlow.first()
        val currentLoggedIn = contestDetailsState.value?.participates
        val response = api.getBestOfTheBest()
        val rating = mapContestDetails(response, currentLoggedIn, login)
        contestDetailsState.value = rating
        if (currentLoggedIn != null) {
            return
        } else {
            loadNextContest()
        }
    }

    override suspend fun loadAnniversaryChallenge(period: Period, range: Range, id: Int, isPrevious: Boolean) {
        val oldResults: Map<Period, Map<Int, PeriodAnniversary>> = anniversaryChallenge.value
        // A period that has already been loaded is not requested again.
        if (oldResults[period]?.get(id) is PeriodAnniversaryComplete) {
            return
        }
        // A missing or non-numeric user id becomes 0, so the place lookup below then compares user
        // ids against "0".
        val token = sessionRepository.getUserData("id")?.toLongOrNull() ?: 0L
        val result = runCatching {
            api.getChallenge(
                path = when (period) {
                    Period.Week -> "week"
                    Period.Month -> "month"
                    Period.Year -> "year"
                },
                dateFrom = challengeDateFormatter.format(range.start),
                dateTo = challengeDateFormatter.format(range.end),
            )
        }
        // The comment state changes only on success with a non-null comment; otherwise an earlier
        // comment stays.
        result.onSuccess { response ->
            response.comment?.let { commentState.value = RichText(it) }
        }
        val newAnniversaryEntry: PeriodAnniversary = result.fold(
            onSuccess = { response ->
                if (mapWinners(response) != null || response.ratings.isNotEmpty()) {
                    PeriodAnniversaryLoaded(
                        id,
                        period,
                        mapWinners(response),
                        response.ratings.map {
                            ChallengeParticipant(it.place, it.userId.toLong(), it.name, it.avatarUrl, it.result)
                        },
                        response.ratings.firstOrNull { it.userId == token.toString() }?.place
                            ?: response.winners.firstOrNull { it.userId == token.toString() }?.place,
                    )
                } else {
                    PeriodAnniversaryEmpty(id, period)
                }
            },
            onFailure = { PeriodAnniversaryFailed(id) },
        )

        // For a previous period a failure throws before the update, so the map keeps its earlier
        // entry; for other periods the failure is stored as PeriodAnniversaryFailed.
        if (newAnniversaryEntry is PeriodAnniversaryFailed && isPrevious) {
            error("previous anniversaryChallenge fetching failed")
        }
        // Merges into the period's inner map, e.g. {Week: {1: A}} plus id 2 gives {Week: {1: A, 2:
        // B}}.
        anniversaryChallenge.update { results ->
            results + (period to ((results[period] ?: emptyMap()) + (id to newAnniversaryEntry)))
        }
    }

    override suspend fun loadNewYearContests() {
        // Resolving first may clear the loaded New Year page state when the configuration changed.
        val newYearMock = resolveCurrentContest()

        var response = api.getContests()
        if (newYearMock != null) {
            val active = newYearMock.active
            val daysLeft = if (active) {
                // Whole days until ContestDates.end, truncated (36 hours gives 1) and clamped at
                // zero once the end has passed; an inactive configuration gets 0.
                ChronoUnit.DAYS.between(LocalDateTime.now(), ContestDates.end).let { if (it < 0L) 0L else it }
            } else {
                0L
            }
            val newYearModel = ContestModel(
                daysLeft = daysLeft,
                startDate = ContestDates.start,
                endDate = ContestDates.end,
                status = if (active) "active" else "completed",
                currentPrize = CurrentPrizeFactory.createCurrentPrize(newYearMock),
            )
            val contestModels = response.contestModels
            // An existing "new-year" model is replaced in place; otherwise the built model goes
            // first, e.g. [best-of-the-best] becomes [new-year, best-of-the-best].
            response = ContestsResponse(
                if (contestModels.any { it.marker == "new-year" }) {
                    contestModels.map { if (it.marker == "new-year") newYearModel else it }
                } else {
                    listOf(newYearModel) + contestModels
                }
            )
        }
        // Throwing here leaves contestsState at its previous value.
        if (response.contestModels.isEmpty()) {
            error("no contests received")
        }
        // Only page 1 is fetched, and only its rules are used; any failure except cancellation
        // leaves newYearData null, and the contest is still listed without rules. Cancellation is
        // rethrown so the coroutine stops.
        val newYearData = if (response.contestModels.any { it.marker == "new-year" }) {
            try {
                mapNewYearContest(fetchNewYearContest(newYearMock, 1))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // Models lacking either date are dropped; the marker picks the item type, and any unknown
        // marker yields a SimpleContest.
        contestsState.value = response.contestModels.mapNotNull { model ->
            val startDate = model.startDate
            val endDate = model.endDate
            if (startDate != null && endDate != null) {
                when (model.marker) {
                    "new-year" -> if (endDate.isAfter(startDate)) {
                        // A New Year contest whose end is not after its start is dropped; its
                        // rules are kept only when their text is not blank.
                        NewYearContest(
                            model.id,
                            model.title,
                            contestIconRes(model),
                            startDate,
                            endDate,
                            model.isParticipant,
                            model.imageUrl,
                            when (model.status) {
                                "active" -> ActivityStatus.Active
                                "completed" -> ActivityStatus.Completed
                                else -> ActivityStatus.Undefined
                            },
                            model.currentPrize?.let { mapCurrentPrize(it) },
                            newYearData?.let { data ->
                                RichText(data.rules).takeIf { it.text.isNotBlank() }?.text
                            },
                        )
                    } else {
                        null
                    }
                    "best-of-the-best" -> BestOfTheBestContest(
                        model.id,
                        model.title,
                        contestIconRes(model),
                        startDate,
                        endDate,
                        model.isParticipant,
                        model.imageUrl,
                        when (model.status) {
                            "active" -> ActivityStatus.Active
                            "completed" -> ActivityStatus.Completed
                            else -> ActivityStatus.Undefined
                        },
                        model.summary ?: "",
                        model.description ?: "",
                        Money(model.prizeFund?.let { BigDecimal(it.toLong()) } ?: BigDecimal.ZERO, UsdCurrency),
                        model.daysLeft?.toInt() ?: 0,
                        model.note ?: "",
                    )
                    "20-years" -> AnniversaryContest(
                        model.id,
                        model.title,
                        contestIconRes(model),
                        startDate,
                        endDate,
                        model.isParticipant,
                        model.imageUrl,
                        when (model.status) {
                            "active" -> ActivityStatus.Active
                            "completed" -> ActivityStatus.Completed
                            else -> ActivityStatus.Undefined
                        },
                        model.summary ?: "",
                        model.description ?: "",
                        Money(model.prizeFund?.let { BigDecimal(it.toLong()) } ?: BigDecimal.ZERO, UsdCurrency),
                        model.daysLeft?.toInt() ?: 0,
                    )
                    else -> SimpleContest(
                        model.id,
                        model.title,
                        contestIconRes(model),
                        startDate,
                        endDate,
                        model.isParticipant,
                        model.imageUrl,
                        when (model.status) {
                            "active" -> ActivityStatus.Active
                            "completed" -> ActivityStatus.Completed
                            else -> ActivityStatus.Undefined
                        },
                    )
                }
            } else {
                null
            }
        }
    }

    override suspend fun loadNewYearContestPage(page: Int, refreshMode: RefreshMode) {
        val newYearMock = resolveCurrentContest()
        // shouldLoad receives the current state, a key naming the page and the refresh mode; a
        // false result skips the request.
        if (!shouldLoad(newYearContestState.value, "page - $page", refreshMode)) {
            return
        }
        val newYearData = mapNewYearContest(fetchNewYearContest(newYearMock, page))
        newYearContestState.update { state ->
            val numbers = state?.value?.numbers?.takeIf { page != 1 } ?: emptyList()
            LoadedState(
                NewYearContestData(
                    newYearData.rules,
                    numbers + newYearData.numbers,
                    newYearData.pagination,
                    newYearData.prize,
                    newYearData.status,
                    state?.value?.wins?.takeIf { page != 1 } ?: newYearData.wins,
                )
            )
        }
    }

    override suspend fun loadPreviousContest() {
        // Same pattern as loadContestDetails for the previous contest, but no next contest is
        // requested afterwards.
        val currentLoggedIn = previousContestState.value?.participates
        val login = loginFlow.first()
        val response = api.getBestOfTheBest(direction = "previous")
        previousContestState.value = mapContestDetails(response, currentLoggedIn, login)
    }

    // Builds a deterministic contest from the mock configuration instead of requesting it.
    private suspend fun fetchNewYearContest(newYearMock: NewYearContestMockConfig?, id: Int): NewYearContestResponse {
        // With a configuration the response is generated locally; without one the API is asked for
        // page id.
        if (newYearMock != null) {
            val winnersCount = newYearMock.winnersCount
            val numbersCount = newYearMock.numbersCount
            // Throws before any data is built; loadNewYearContests then lists the contest without
            // rules.
            if (newYearMock.throwException) {
                error("New Year contest mock exception")
            }
            // A fixed seed makes every call produce the same numbers, so separately requested
            // pages stay consistent with each other.
            val random = Random(20261117)
            val lastId = numbersCount.toLong()
            // Winners are 2 and 14 first, then ascending ids, limited to ids that exist; 20
            // numbers with 3 winners give {2, 14, 1}, while 10 numbers drop 14 and give {2, 1, 3}.
            val winningIds = (listOf(2L, 14L) + (1L..lastId))
                .filter { it <= lastId }
                .distinct()
                .take(winnersCount)
                .toSet()
            val numbers = ArrayList<NewYearContestResponse.Number>(numbersCount)
            for (index in 0 until numbersCount) {
                val offset = index.toLong()
                val numberId = offset + 1L
                // Target is 1 to 5 because the upper bound is exclusive.
                val target = random.nextInt(1, 6)
                // Winners skip nextBoolean through short-circuiting, so the winner set shifts
                // which random values later numbers receive.
                val collected = winningIds.contains(numberId) || random.nextBoolean()
                numbers.add(
                    NewYearContestResponse.Number(
                        numberId,
                        numberId.toString().padStart(5, '0'),
                        LocalDateTime.of(2026, 11, 12, 7, 18, 11).plusHours(offset),
                        if (collected) {
                            BigDecimal.valueOf(target.toLong())
                        } else {
                            // Uncollected progress is a random hundredths value below the target,
                            // e.g. target 3 and a draw of 157 give 1.57.
                            BigDecimal.valueOf(random.nextInt(0, target * 100).toLong()).movePointLeft(2)
                        },
                        BigDecimal.valueOf(target.toLong()),
                        collected,
                        !winningIds.contains(numberId) && index % 3 == 0,
                    )
                )
            }
            // The sort is stable, so winners come first in id order, followed by the rest in id
            // order; {2, 14, 1} gives 1, 2, 14, 3, 4 and so on.
            val sortedNumbers = numbers.sortedWith(compareByDescending { it.id in winningIds })
            val status = if (newYearMock.active) "active" else "completed"
            val prize = CurrentPrizeFactory.createCurrentPrize(newYearMock)
            // Wins are the first winnersCount sorted numbers; even positions get the dollar prize
            // and odd positions the other text.
            val wins = sortedNumbers.take(winnersCount).mapIndexed { index, number ->
                NewYearContestResponse.Win(
                    number.id,
                    number.code,
                    if (index % 2 == 0) "\$50"
                    else "\u041a\u0440\u0435\u043c \u0434\u043b\u044f \u043f\u0438\u0442\u043e\u043d\u043e\u0432",
                )
            }
            // Pages hold five numbers and the page count rounds up with a minimum of 1: 12 numbers
            // give 3 pages, page 3 holds the 11th and 12th sorted entries, and 0 numbers give one
            // empty page.
            return NewYearContestResponse(
                sortedNumbers.drop((id - 1) * 5).take(5),
                PaginationResponse(
                    id,
                    ((sortedNumbers.size + 4) / 5).let { if (it >= 1) it else 1 },
                    sortedNumbers.size,
                ),
                prize,
                status,
                wins,
            )
        }
        return api.getNewYearContest(id)
    }

    override suspend fun loadNextContest() {
        // Does nothing until details are loaded, although the login is still read first.
        val currentDetails = contestDetailsState.value
        val login = loginFlow.first()
        if (currentDetails == null) {
            return
        }
        val response = api.getBestOfTheBest(direction = "next")
        val name = displayName(login ?: "", 100, false)
        // True only when the user's rating in the next contest has a pager pointing Next; a
        // missing rating or pager gives false.
        val direction = response.contest.myRating?.let { mapMyRating(it, name).pager?.direction }
        // Ratings, summary, prize info and user rating are copied from the current details; only
        // the last value comes from the next-contest response.
        contestDetailsState.value = ContestDetails(
            currentDetails.ratings,
            currentDetails.summary,
            currentDetails.prizeInfo,
            currentDetails.userRating,
            direction == RatingDirection.Next,
        )
    }

    override suspend fun navigateContest(dir: ContestNavigation) {
        val login = loginFlow.first()
        // dir.previous selects which state is merged; each branch does nothing while its state is
        // null, so that contest must have been loaded first.
        if (!dir.previous) {
            val currentDetails = contestDetailsState.value
            val details = if (currentDetails != null) {
                mergeContestDetails(api.getBestOfTheBest(id = dir.id), currentDetails, login)
            } else {
                null
            }
            if (details != null) {
                contestDetailsState.value = details
            }
        } else {
            val currentDetails = previousContestState.value
            val details = if (currentDetails != null) {
                mergeContestDetails(api.getBestOfTheBest(dir.id, "previous"), currentDetails, login)
            } else {
                null
            }
            if (details != null) {
                previousContestState.value = details
            }
        }
    }

    override suspend fun loadBringFriendRewards() {
        // Periods other than the three below send null dates to bringFriend.
        val (dateFrom, dateTo) = when (filterState.value.period) {
            // From January 1 of the current year up to today.
            YearToDate -> {
                val nowDate = LocalDate.now()
                "${nowDate.year}-01-01" to nowDate.toString()
            }
            MonthToDate -> {
                val nowDate = LocalDate.now()
                "${nowDate.year}-${nowDate.monthValue.toString().padStart(2, '0')}-01" to nowDate.toString()
            }
            // Going back six days makes the range cover seven days when both ends are counted.
            LastSevenDays -> {
                LocalDate.now().minusDays(6L).toString() to LocalDate.now().toString()
            }
            else -> null to null
        }
        val response = api.bringFriend(dateFrom, dateTo)
        // The filter is read again after the request and passed to the mapper.
        bringFriendState.value = response.mapReferralResponse(filterState.value)
    }

    override suspend fun loadSocials() {
        socialsState.value = api.getSocialNetworks()
            .networks.map {
                val icon = it.iconUrl
                    ?.takeIf(String::isNotBlank)
                    ?.let { url ->
                        if (url.startsWith("http://") || url.startsWith("https://"))
                            url
                        else "https://$url"
                    }

                SocialLink(icon, it.link, it.name)
            }
    }

    /**
     * Returns the nested result value without storing it.
     */
    override suspend fun loadAnniversarySocialNetwork(id: String): Int {
        val response = api.getSocialNetworkSub(id)
        return response.result.result
    }

    override suspend fun loadAccountInfo(): Any? {
        val account = sessionRepository.getAccount()
        val accountManager = sessionRepository.accountManager
        // Mode "1" means real, any other number means demo, and non-numeric text is parsed as a
        // boolean, so "true" in any letter case means real; without an account the mode is Demo.
        val isReal = account?.let {
            val mode = accountManager.getUserData(it, "mode")
            mode?.toIntOrNull()?.let { value -> value == 1 } ?: java.lang.Boolean.parseBoolean(mode)
        }
        val accountMode = if (isReal == true) AccountMode.Real else AccountMode.Demo
        // Without identifiers from loadAnniversaryStatus this returns null and makes no request;
        // the mode above is worked out either way.
        val creds = accountIdentifiersState.value ?: return null
        val accountResponse = api.getAccount(creds.accountNumber, creds.server)
        return accountResponse.account.toAccount(accountMode, null, null, false)
    }

    // No mock configuration is provided here; a change resets the loaded New Year contest.
    private suspend fun resolveCurrentContest(): NewYearContestMockConfig? {
        val currentContest: NewYearContestMockConfig? = null
        // Clearing the page state makes the next shouldLoad check see null, so pages built from
        // the old configuration are not mixed with new ones.
        if (currentContest != mockConfig) {
            newYearContestState.value = null
            mockConfig = currentContest
        }
        return currentContest
    }

    override suspend fun loadPartnerLinks(): PartnersLinks {
        val partnerLinks = api.getPartnerLinks()
        // The API's partnerAndroid link is stored as ninjatraderAndroid, and the result is both
        // cached in partnerLinksState and returned.
        return partnerLinks.terminalLinks.let { links ->
            PartnersLinks(
                mt4Android = links.mt4Android,
                mt5Android = links.mt5Android,
                ctAndroid = links.ctAndroid,
                ninjatraderAndroid = links.partnerAndroid,
            )
        }.also { partnerLinksState.value = it }
    }

    override suspend fun loadAnniversaryStatus(id: String) {
        // Must run before loadAccountInfo, which reads these identifiers.
        accountIdentifiersState.value = api.getAccountIdentifiers(id)
    }
}

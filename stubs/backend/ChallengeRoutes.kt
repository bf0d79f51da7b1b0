// Stands in for the app's servers (see StandInBackend): the anniversary challenge of the "more"
// screens (its tasks, the current week, month and year ratings, a completed period's ratings and the
// subscription to a social network). Users take part from their first call; their points in a
// period come from the friends they brought who deposited (MoreStore) and the real trading
// accounts they opened and funded in it (AccountsStore).
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters

/** Who takes part in the challenge, and which networks each user subscribed to. */
object ChallengeStore {
    private val participants = linkedSetOf<Long>()
    private val subscriptions = mutableMapOf<Long, MutableSet<String>>()

    @Synchronized
    fun join(userId: Long) { participants += userId }

    @Synchronized
    fun participants(): List<Long> = participants.toList()

    @Synchronized
    fun subscribe(userId: Long, network: String) { subscriptions.getOrPut(userId) { mutableSetOf() } += network }

    @Synchronized
    fun subscribed(userId: Long, network: String): Boolean = network in subscriptions[userId].orEmpty()
}

private val CHALLENGE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private const val REFERRAL_POINTS = 10
private const val DEPOSIT_POINTS_PER_USD = 10
internal val PRIZES = mapOf("week" to listOf(100, 50, 25), "month" to listOf(500, 250, 100), "year" to listOf(5000, 2500, 1000))

/** The week, month and year that hold [day]. */
private fun challengePeriod(type: String, day: LocalDate): ClosedRange<LocalDate> = when (type) {
    "week" -> day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))..day.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
    "month" -> day.withDayOfMonth(1)..day.with(TemporalAdjusters.lastDayOfMonth())
    else -> day.withDayOfYear(1)..day.with(TemporalAdjusters.lastDayOfYear())
}

/** Deposit, trading and referral points of a user in a period. */
private fun points(userId: Long, period: ClosedRange<LocalDate>): Triple<Int, Int, Int> {
    val referral = synchronized(MoreStore) { MoreStore.referralsOf(userId).count { it.deposited && it.regDate.toLocalDate() in period } }
    val deposit = synchronized(AccountsStore) {
        AccountsStore.of(userId).filter { it.real && it.created.toLocalDate() in period }.fold(BigDecimal.ZERO) { sum, it -> sum + it.equity }
    }
    return Triple(deposit.toInt() / DEPOSIT_POINTS_PER_USD, 0, referral * REFERRAL_POINTS)
}

private fun total(userId: Long, period: ClosedRange<LocalDate>) = points(userId, period).let { it.first + it.second + it.third }

/** The participants of a period, best first, with their places. */
private fun ranking(period: ClosedRange<LocalDate>): List<Triple<BackendStore.User, Int, Int>> =
    ChallengeStore.participants().mapNotNull(StandInBackend.store::userById)
        .map { it to total(it.id, period) }.sortedByDescending { it.second }
        .mapIndexed { i, (user, points) -> Triple(user, points, i + 1) }

private fun challengeUser(entry: Triple<BackendStore.User, Int, Int>) = buildJsonObject {
    put("client_uid", entry.first.id.toString())
    put("username", entry.first.login)
    put("avatar", JsonNull)
    put("points", entry.second.toString())
    put("rating", entry.third)
}

private fun periodJson(period: ClosedRange<LocalDate>) = buildJsonObject {
    put("start", period.start.atStartOfDay().format(CHALLENGE_TIME))
    put("end", period.endInclusive.atTime(23, 59, 59).format(CHALLENGE_TIME))
}

private fun pointsJson(userId: Long, period: ClosedRange<LocalDate>) = points(userId, period).let { (deposit, trading, referral) ->
    buildJsonObject {
        putJsonObject("deposit") { put("points", deposit) }
        putJsonObject("trading") { put("points", trading) }
        putJsonObject("referral") { put("points", referral) }
    }
}

private fun current(user: BackendStore.User): JsonObject {
    val today = LocalDate.now(SERVER_OFFSET)
    val periods = listOf("week", "month", "year").associateWith { challengePeriod(it, today) }
    val rankings = periods.mapValues { (_, period) -> JsonArray(ranking(period).map(::challengeUser)) }
    return buildJsonObject {
        putJsonObject("current") {
            put("current_week", periodJson(periods.getValue("week")))
            put("current_week_point", total(user.id, periods.getValue("week")))
            put("number_current_week", today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR))
            put("number_current_month", today.monthValue)
            put("current_month", periodJson(periods.getValue("month")))
            put("current_month_point", total(user.id, periods.getValue("month")))
            put("year_range", periodJson(periods.getValue("year")))
            put("current_year_point", total(user.id, periods.getValue("year")))
            putJsonObject("ratings_all") { rankings.forEach { (type, list) -> put("${type}_ratings", list) } }
            rankings.forEach { (type, list) -> put(type, list) }
            periods.forEach { (type, period) -> put("${type}_points", pointsJson(user.id, period)) }
        }
        putJsonObject("prize_list") { PRIZES.forEach { (type, prizes) -> put(type, JsonArray(prizes.map { JsonPrimitive("$it USD") })) } }
    }
}

private fun contestsUrl(call: BackendCall) = "${call.request.requestUrl?.newBuilder("/")?.build()}challenge/contests"

/** How many times a week each task earns its points (as the challenge's page states them). */
private val WEEKLY_TIMES = mapOf(
    "trading" to 10, "user_deposit_250" to 2, "user_deposit_500" to 2,
    "referral_deposit_250" to 3, "referral_deposit_500" to 3, "trading_referral" to 5,
)

/** How many times the user did [task] in [week]: trades closed, real accounts funded with at least [value], friends who deposited or trade. */
private fun timesDone(userId: Long, task: String, value: Float, week: ClosedRange<LocalDate>): Int {
    val referrals = synchronized(MoreStore) { MoreStore.referralsOf(userId).filter { it.regDate.toLocalDate() in week } }
    val accounts = synchronized(AccountsStore) { AccountsStore.of(userId).toList() }
    return when (task) {
        "trading" -> accounts.sumOf { account ->
            ClosedTrades.history(account).count { historyTime(it.closeTime).toLocalDate() in week }
        }
        "user_deposit_250", "user_deposit_500" -> accounts.count { it.real && it.created.toLocalDate() in week && it.equity >= BigDecimal(value.toDouble()) }
        "trading_referral" -> referrals.count { it.trading }
        else -> referrals.count { it.deposited }
    }
}

private fun challenge(call: BackendCall, user: BackendStore.User): JsonObject = buildJsonObject {
    val week = challengePeriod("week", LocalDate.now(SERVER_OFFSET))
    put("current_week", periodJson(week))
    put("tasks", JsonArray(listOf(
        Triple("trading", 1f, 1), Triple("user_deposit_250", 250f, 25), Triple("user_deposit_500", 500f, 50),
        Triple("referral_deposit_250", 250f, REFERRAL_POINTS), Triple("referral_deposit_500", 500f, 2 * REFERRAL_POINTS), Triple("trading_referral", 1f, 1),
    ).map { (name, value, points) ->
        // The weekly limit is what is left of the task's times this week.
        val left = (WEEKLY_TIMES.getValue(name) - timesDone(user.id, name, value, week)).coerceAtLeast(0)
        buildJsonObject { put("name", name); put("value", value); put("points", points); put("weekly_limit", left) }
    }))
    putJsonObject("tasks_event") {
        putJsonObject("social_network") { put("is_close", false); put("is_current_week", true); put("is_display", true); put("points", 5) }
        putJsonObject("list") {
            MoreStore.networks.forEach { network ->
                val key = network.name.lowercase()
                val done = ChallengeStore.subscribed(user.id, key)
                putJsonObject(key) { put("is_close", done); put("is_current_week", true); put("title", network.name); put("points", 5); put("status", if (done) 1 else 0) }
            }
        }
        put("installing_application", JsonNull)
        put("publishing_post", JsonNull)
        put("reels_publication", JsonNull)
    }
    put("challenge_contests_url", contestsUrl(call))
}

/** A completed period: its three best (once three took part) and the user's own place. */
private fun completed(call: BackendCall, user: BackendStore.User): MockResponse {
    val type = call.query["type"]?.takeIf { it in PRIZES } ?: return error(200, "BAD_TYPE", "Unknown challenge: ${call.query["type"]}")
    val start = runCatching { LocalDate.parse(call.query["start"]) }.getOrNull()
    val end = runCatching { LocalDate.parse(call.query["end"]) }.getOrNull()
    if (start == null || end == null || end < start) return error(200, "BAD_PERIOD", "Unknown period")
    val ranking = ranking(start..end)
    val updated = end.atTime(23, 59, 59).format(CHALLENGE_TIME)
    fun rated(entry: Triple<BackendStore.User, Int, Int>, prize: Int?) = JsonObject(challengeUser(entry) + buildJsonObject {
        put("client_id", entry.first.id.toString())
        put("role", "client")
        put("last_update", updated)
        if (prize != null) put("prize", "$prize USD")
    })
    val prizes = PRIZES.getValue(type)
    return json(buildJsonObject {
        put("top_winners", JsonArray(if (ranking.size < prizes.size) emptyList() else ranking.take(prizes.size).map { rated(it, prizes[it.third - 1]) }))
        put("my_rating", JsonArray(ranking.filter { it.first.id == user.id }.map { rated(it, null) }))
        put("challenge_contests_url", contestsUrl(call))
    })
}

private fun challengeRoute(path: String, handler: (BackendCall, BackendStore.User) -> MockResponse) =
    route("GET", path) { call -> call.user?.let { ChallengeStore.join(it.id); handler(call, it) } ?: sessionExpired() }

internal fun challengeRoutes() {
    challengeRoute("v3/challenge") { call, user -> json(challenge(call, user)) }
    challengeRoute("v3/challenge/current") { _, user -> json(current(user)) }
    challengeRoute("v3/challenge/completed", ::completed)
    challengeRoute("v3/challenge/social-network-sub") { call, user ->
        val network = MoreStore.networks.firstOrNull { it.name.equals(call.query["type"], ignoreCase = true) }
            ?: return@challengeRoute error(200, "NOT_FOUND", "No such network: ${call.query["type"]}")
        ChallengeStore.subscribe(user.id, network.name.lowercase())
        json(buildJsonObject { putJsonObject("result") { put("link", network.link) } })
    }
}

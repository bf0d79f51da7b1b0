// Stands in for the app's servers (see StandInBackend): the contest calls of the "more" screens
// (the contests list, the best-of-the-best rating and the request to take part in it, the new-year draw's numbers; the anniversary contest's challenge is in ChallengeRoutes), answered from
// the contest calendar below and the users' trading accounts.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.route
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** The contests held, and who takes part in the best-of-the-best of which month. */
object ContestsStore {
    data class Contest(val marker: String, val title: String, val description: String, val typeAccount: String?, val prizeFund: Long?, val prizes: Long?)
    /** [startEquity]: the account's equity when it was entered, from which its profit in percent is counted. */
    data class Entry(val userId: Long, val login: Long, val server: Long, val nickname: String, val startEquity: Double)

    const val PAGE_SIZE = 20
    val contests = listOf(
        Contest("best-of-the-best", "Best of the best", "The month's most profitable traders share the prize fund", "Classic", 10_000, 10),
        Contest("new-year", "New Year", "Top up your account and get a lucky number", null, null, null),
        Contest("20-years", "20 years", "Win the week's, month's and year's challenge ratings", null,
            PRIZES.values.sumOf { it.sum() }.toLong(), PRIZES.values.sumOf { it.size }.toLong()),
    )

    /** Entries by the first day of the month of the contest they take part in. */
    private val entries = mutableMapOf<LocalDate, MutableList<Entry>>()

    @Synchronized
    fun entriesOf(month: LocalDate): List<Entry> = entries[month].orEmpty().toList()

    @Synchronized
    fun enter(month: LocalDate, entry: Entry) {
        val list = entries.getOrPut(month) { mutableListOf() }
        list.removeAll { it.userId == entry.userId }
        list += entry
    }
}

private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** A contest runs for a calendar month; the anniversary one for the year of its challenge; the new-year one from the 1st of December to the 10th of January. */
private fun period(marker: String, today: LocalDate): Pair<LocalDateTime, LocalDateTime> = when (marker) {
    "new-year" -> {
        val year = if (today.monthValue == 1) today.year - 1 else today.year
        LocalDate.of(year, 12, 1).atStartOfDay() to LocalDate.of(year + 1, 1, 10).atTime(23, 59, 59)
    }
    "20-years" -> today.withDayOfYear(1).atStartOfDay() to today.with(TemporalAdjusters.lastDayOfYear()).atTime(23, 59, 59)
    else -> today.withDayOfMonth(1).atStartOfDay() to today.with(TemporalAdjusters.lastDayOfMonth()).atTime(23, 59, 59)
}

private fun contests(): kotlinx.serialization.json.JsonObject {
    val now = serverNow()
    return buildJsonObject {
        putJsonArray("contests") {
            ContestsStore.contests.forEach { contest ->
                val (start, end) = period(contest.marker, now.toLocalDate())
                add(buildJsonObject {
                    put("competition_title", contest.title)
                    put("competition_description", contest.description)
                    put("label_prize_fund", contest.prizeFund?.let { "Prize fund" })
                    put("label_prizes", contest.prizes?.let { "Prizes" })
                    put("prize_fund", contest.prizeFund)
                    put("prizes", contest.prizes)
                    put("days_left", ChronoUnit.DAYS.between(now, end).coerceAtLeast(0))
                    put("start_date", start.format(DATE_TIME))
                    put("end_date", end.format(DATE_TIME))
                    put("new_prise_label", JsonNull)
                    put("date_to_new_prise", JsonNull)
                    put("marker", contest.marker)
                    put("is_new", ChronoUnit.DAYS.between(start, now) < 7)
                    put("type_account", contest.typeAccount)
                    put("image", "https://static.example/contests/${contest.marker}.png")
                    put("status", if (now.isBefore(start)) "planned" else if (now.isAfter(end)) "completed" else "active")
                })
            }
        }
    }
}

/** The rating of one month's best-of-the-best: its entries ordered by the equity of the account entered. */
private fun bestOfTheBest(call: BackendCall, userId: Long): okhttp3.mockwebserver.MockResponse {
    val ratingType = call.query["rating_type"] ?: "current"
    val thisMonth = LocalDate.now(SERVER_OFFSET).withDayOfMonth(1)
    val month = when (ratingType) {
        "previous" -> thisMonth.minusMonths(1)
        "next" -> thisMonth.plusMonths(1)
        "current" -> thisMonth
        else -> return error(200, "VALIDATION_ERROR", "Unknown rating type: $ratingType", "rating_type")
    }
    val page = call.query["page"]?.toLongOrNull()?.coerceAtLeast(1) ?: 1
    val rated = ContestsStore.entriesOf(month).map { entry ->
        entry to (AccountsStore.find(entry.userId, entry.login.toString(), entry.server.toString())?.equity?.toDouble() ?: 0.0)
    }.sortedByDescending { it.second }
    val pageCount = (rated.size + ContestsStore.PAGE_SIZE - 1) / ContestsStore.PAGE_SIZE
    val prizes = ContestsStore.contests.first { it.marker == "best-of-the-best" }.let { it.prizeFund!! to it.prizes!! }
    fun prizeOf(place: Int): String? = if (place <= prizes.second) (prizes.first / prizes.second).toString() else null
    val (start, end) = period("best-of-the-best", month)
    val mine = rated.indexOfFirst { it.first.userId == userId }
    return json(buildJsonObject {
        putJsonObject("result") {
            putJsonArray("rating") {
                rated.drop(((page - 1) * ContestsStore.PAGE_SIZE).toInt()).take(ContestsStore.PAGE_SIZE).forEach { (entry, equity) ->
                    add(buildJsonObject {
                        put("nickname", entry.nickname)
                        put("account_number", entry.login)
                        put("profit", entry.profitOf(equity))
                        put("risk", 0)
                        put("leverage", 500)
                        put("equity", equity)
                        put("balance", equity)
                        put("prize_amount", prizeOf(rated.indexOfFirst { it.first == entry } + 1))
                        put("avatar_name", entry.nickname.take(1).uppercase())
                        put("avatar_url", JsonNull)
                    })
                }
            }
            putJsonObject("pagination") {
                put("page", page)
                put("page_count", pageCount)
                put("page_size", ContestsStore.PAGE_SIZE)
                put("total_count", rated.size)
            }
            putJsonObject("info") {
                put("number_participants", rated.size.toString())
                put("label_status_contest", if (ratingType == "previous") "Finished" else "Registration is open")
                put("status_contest", ratingType != "previous")
                put("type_competition", ratingType)
                // Each condition is an object whose "type" names its form: a title, a list or a table.
                putJsonArray("condition_competition") {
                    add(buildJsonObject {
                        put("type", "title")
                        put("content", "Who takes part")
                    })
                    add(buildJsonObject {
                        put("type", "list")
                        putJsonArray("content") {
                            add(kotlinx.serialization.json.JsonPrimitive("A real ${ContestsStore.contests.first().typeAccount} account"))
                            add(kotlinx.serialization.json.JsonPrimitive("The highest equity at ${end.format(DATE_TIME)} wins"))
                        }
                    })
                }
                put("next_start_date", start.plusMonths(1).format(DATE_TIME))
                put("next_end_date", period("best-of-the-best", month.plusMonths(1)).second.format(DATE_TIME))
            }
            if (mine < 0) put("my_rating", JsonNull) else putJsonObject("my_rating") {
                val (entry, equity) = rated[mine]
                put("nickname", entry.nickname)
                put("account_number", entry.login)
                put("profit", entry.profitOf(equity))
                put("risk", 0)
                put("leverage", 500)
                put("equity", equity)
                put("balance", equity)
                put("avatar_url", JsonNull)
                put("avatar_name", entry.nickname.take(1).uppercase())
                put("rating", mine + 1)
                put("rating_type_time", ratingType)
                put("prize_amount", prizeOf(mine + 1))
            }
        }
    })
}

private fun ContestsStore.Entry.profitOf(equity: Double): Double = if (startEquity > 0) (equity - startEquity) * 100 / startEquity else 0.0

/** Enters the user's first real account of the asked type (its label) in the running month's contest. */
private fun takePart(call: BackendCall, user: BackendStore.User): okhttp3.mockwebserver.MockResponse {
    val type = call.query["type"].orEmpty()
    val account = AccountsStore.of(user.id).firstOrNull { it.real && it.label.equals(type, ignoreCase = true) }
        ?: return error(200, "VALIDATION_ERROR", "No real $type account to take part with", "type")
    ContestsStore.enter(LocalDate.now(SERVER_OFFSET).withDayOfMonth(1), ContestsStore.Entry(user.id, account.login, account.server, user.login, account.equity.toDouble()))
    return json(buildJsonObject {
        put("server", account.server)
        put("account_number", account.login)
    })
}

internal fun contestsRoutes() {
    route("GET", "v3/additionally/contests") { call -> call.user?.let { json(contests()) } ?: sessionExpired() }
    route("GET", "v3/additionally/best-of-the-best") { call -> call.user?.let { bestOfTheBest(call, it.id) } ?: sessionExpired() }
    route("POST", "v3/additionally/best-of-the-best") { call -> call.user?.let { takePart(call, it) } ?: sessionExpired() }
    route("GET", "v3/additionally/new-year") { call -> call.user?.let { newYear(call, it.id) } ?: sessionExpired() }
    challengeRoutes()
}

/** The new-year draw: each 100 USD on a real account is one lucky number, dated from the account's opening. */
private fun newYear(call: BackendCall, userId: Long): okhttp3.mockwebserver.MockResponse {
    val numbers = synchronized(AccountsStore) {
        AccountsStore.of(userId).filter { it.real }.flatMap { account ->
            (1..account.equity.toInt() / 100).map { n -> Triple(account, n, "%06d".format((account.login * 100 + n) % 1_000_000)) }
        }
    }
    val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val (start, end) = period("new-year", LocalDate.now(SERVER_OFFSET))
    return json(buildJsonObject {
        put("new_year_url", "${call.request.requestUrl?.newBuilder("/")?.build()}contests/new-year")
        putJsonArray("data") {
            numbers.drop((page - 1) * ContestsStore.PAGE_SIZE).take(ContestsStore.PAGE_SIZE).forEach { (account, n, value) ->
                add(buildJsonObject {
                    put("id", account.login * 100 + n)
                    put("value", value)
                    put("account", account.login.toString())
                    put("date", account.created.format(DATE_TIME))
                    put("closed_lots", "0")
                    put("required_lots", "0")
                })
            }
        }
        putJsonObject("pagination") {
            put("page", page)
            put("page_count", (numbers.size + ContestsStore.PAGE_SIZE - 1) / ContestsStore.PAGE_SIZE)
            put("total_count", numbers.size)
        }
        put("contest_state", if (serverNow() in start..end) "active" else "finished")
    })
}

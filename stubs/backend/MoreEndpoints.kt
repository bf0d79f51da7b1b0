// Stands in for the app's servers (see StandInBackend): the calls of the "more" screens
// (my friends with its referral program and partnership agreement form, social networks), answered from
// a per-user store of referrals and agreements.
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.success
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Friends that users brought, the agreements they signed, and the social networks listed. */
object MoreStore {
    data class Referral(val userName: String, val regDate: LocalDateTime, val deposited: Boolean, val trading: Boolean, val amount: BigDecimal)
    data class Network(val name: String, val link: String, val iconUrl: String?)

    /** The program's terms: the friend's first deposit, the bonus received and the friend's bonus. */
    val minDeposit = BigDecimal("100")
    val bonus = BigDecimal("25")
    val friendBonus = BigDecimal("10")

    private val referrals = mutableMapOf<Long, MutableList<Referral>>()
    private val agreements = mutableMapOf<Long, Map<String, String>>()
    val networks = mutableListOf(
        Network("Telegram", "https://t.me/cabinet", null),
        Network("YouTube", "https://youtube.com/@cabinet", null),
    )

    @Synchronized
    fun referralsOf(userId: Long): MutableList<Referral> = referrals.getOrPut(userId) { mutableListOf() }

    /** The users whose referrals include [userName]. */
    @Synchronized
    fun referrersOf(userName: String): List<Long> = referrals.filterValues { list -> list.any { it.userName == userName } }.keys.toList()

    @Synchronized
    fun sign(userId: Long, fields: Map<String, String>) { agreements[userId] = fields }

    @Synchronized
    fun hasSigned(userId: Long): Boolean = userId in agreements

    @Synchronized
    fun agreement(userId: Long): Map<String, String> = agreements[userId].orEmpty()
}

private val REG_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** Reads "2026-1-01" as well as "2026-01-01". */
private fun lenientDate(text: String?): LocalDate? = text?.split('-')?.mapNotNull { it.toIntOrNull() }
    ?.takeIf { it.size == 3 }?.let { (y, m, d) -> runCatching { LocalDate.of(y, m, d) }.getOrNull() }

private fun bringFriend(call: BackendCall, userId: Long): MockResponse {
    val from = lenientDate(call.query["date_from"])
    val to = lenientDate(call.query["date_to"])
    val friends = MoreStore.referralsOf(userId).filter {
        val day = it.regDate.toLocalDate()
        (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
    }
    val (paid, waiting) = friends.partition { it.deposited }
    val needsAgreement = !MoreStore.hasSigned(userId)
    return json(buildJsonObject {
        putJsonObject("result") {
            putJsonObject("bonus") {
                put("deposit", MoreStore.minDeposit.toPlainString())
                put("receive", MoreStore.bonus.toPlainString())
                put("friend_bonus", MoreStore.friendBonus.toPlainString())
            }
            putJsonObject("statistics") {
                put("activations", paid.size)
                put("amount_hold", waiting.fold(BigDecimal.ZERO) { sum, it -> sum + it.amount }.toPlainString())
                put("amount_received", paid.fold(BigDecimal.ZERO) { sum, it -> sum + it.amount }.toPlainString())
                put("copy_link", "${call.request.requestUrl?.newBuilder("/")?.build()}ref/$userId")
                put("conditions_link", "${call.request.requestUrl?.newBuilder("/")?.build()}bring-friend/conditions")
            }
            putJsonArray("bring_friend") {
                friends.forEach { friend ->
                    add(buildJsonObject {
                        put("reg_date", friend.regDate.format(REG_DATE))
                        putJsonObject("avatar") { put("url", JsonNull); put("name", friend.userName.take(1)) }
                        put("user_name", friend.userName)
                        put("is_deposited", friend.deposited)
                        put("is_trading", friend.trading)
                        put("amount", friend.amount.toPlainString())
                    })
                }
            }
            putJsonArray("condition") {
                add(buildJsonObject { put("type", "title"); put("content", "Bring a friend") })
                add(buildJsonObject {
                    put("type", "list")
                    putJsonArray("content") {
                        add(JsonPrimitive("Your friend deposits ${MoreStore.minDeposit.toPlainString()} USD or more"))
                        if (needsAgreement) add(JsonPrimitive("You accept the partnership agreement"))
                    }
                })
            }
            put("need_partnership_agreement", needsAgreement)
            put("need_deposit", paid.isEmpty())
        }
    })
}

internal fun moreRoutes() {
    route("GET", "v3/bring-friend") { call -> call.user?.let { bringFriend(call, it.id) } ?: sessionExpired() }
    // The partnership agreement form, with what the user signed before.
    route("GET", "v3/switch/partner") { call ->
        val signed = MoreStore.agreement(call.user?.id ?: return@route sessionExpired())
        accountForm(
            "Partnership agreement",
            formField("site", "Your website or channel", "TEXT", signed["site"], "Enter a link"),
            checkbox("agree", "I accept the partnership agreement", signed["agree"], "Accept the agreement"),
        )
    }
    route("POST", "v3/switch/partner") { call ->
        call.user?.let { MoreStore.sign(it.id, call.fields); success() } ?: sessionExpired()
    }
    route("GET", "v3/additionally/list-social-networks") { _ ->
        json(buildJsonObject {
            putJsonArray("networks") {
                MoreStore.networks.forEach { network ->
                    add(buildJsonObject {
                        put("icon_url2", network.iconUrl)
                        put("link", network.link)
                        put("name", network.name)
                    })
                }
            }
        })
    }
}

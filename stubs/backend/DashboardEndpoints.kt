// Stands in for the app's servers (see StandInBackend): the dashboard banners
// (BannersApi, GET /v3/additionally-out/banners), worked out for the signed-in user from the store:
// an unconfirmed e-mail, no demo account and no money on a real account each bring a banner, and a
// user who copies no trader gets the hint to copy one.
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

private fun banner(title: String, description: String, icon: String, actionType: String, actionTitle: String, actionUrl: String): JsonObject =
    buildJsonObject {
        put("title", title)
        put("description", description)
        put("icon", icon)
        put("action_type", actionType)
        put("action_title", actionTitle)
        put("action_url", actionUrl)
    }

internal fun dashboardRoutes() {
    route("GET", "v3/additionally-out/banners") { call ->
        val user = call.user ?: return@route sessionExpired()
        val accounts = AccountsStore.of(user.id)
        json(buildJsonObject {
            putJsonArray("banners") {
                if (!user.emailVerified) {
                    add(banner("Confirm your e-mail", "Confirm ${user.email} to keep your account safe", "shield", "webview", "Confirm", "/profile/verification"))
                }
                if (accounts.none { !it.real }) {
                    add(banner("Practise on a demo account", "Trade with virtual money first", "chart", "deeplink", "Open", "accounts"))
                }
                if (accounts.filter { it.real }.all { it.equity.signum() == 0 }) {
                    add(banner("Make your first deposit", "Top up a real account to start trading", "dollar", "deeplink", "Top up", "finance_deposit"))
                }
            }
            putJsonArray("hints") {
                if (TradersStore.copiesOf(user.id).isEmpty()) {
                    add(banner("Copy a trader", "Follow the trades of a successful trader", "star", "deeplink", "Traders", "traders"))
                }
            }
        })
    }
}

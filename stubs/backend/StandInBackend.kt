// Stands in for the app's servers: one localhost server (okhttp3 mockwebserver) whose own
// Dispatcher answers the app's Retrofit calls from the request and a small in-memory store.
// Each feature area adds the routes its screens call in a file of this folder and registers them
// in start(); the program reads the server's address through its base-URL setting.
package backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder

/**
 * One incoming call: its session token, its query parameters and, for form posts, its url-encoded
 * fields (the app's forms send a choice or date left unset as the text "null", read here as no
 * value) or multipart parts.
 */
class BackendCall(val request: RecordedRequest) {
    val query: Map<String, String?> = request.requestUrl?.let { url ->
        url.queryParameterNames.associateWith { url.queryParameter(it) }
    }.orEmpty()

    val fields: Map<String, String> = request.body.clone().readUtf8()
        .takeIf { request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true }
        ?.split('&')?.filter { it.isNotEmpty() }
        ?.associate { pair ->
            val (key, value) = (pair.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }?.filterValues { it != "null" }.orEmpty()

    /** For multipart posts, the text parts by name (file parts are read as text too). */
    val parts: Map<String, String> by lazy {
        val boundary = request.getHeader("Content-Type")?.takeIf { it.startsWith("multipart/") }
            ?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return@lazy emptyMap()
        request.body.clone().readUtf8().split("--$boundary").mapNotNull { part ->
            val (headers, body) = part.split("\r\n\r\n", limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            name to body.removeSuffix("\r\n")
        }.toMap()
    }

    /** The session token of the "token" header, or null. */
    val token: String?
        get() = request.getHeader("token")

    /** The signed-in user of the session [token], or null. */
    val user: BackendStore.User?
        get() = token?.let { StandInBackend.store.userByToken(it) }
}

object StandInBackend {
    val store = BackendStore()

    private val routes = mutableMapOf<String, (BackendCall) -> MockResponse>()
    private var server: MockWebServer? = null

    /** Adds the handler of one method and path; the path is matched without its query. */
    fun route(method: String, path: String, handler: (BackendCall) -> MockResponse) {
        routes["$method ${path.trimStart('/')}"] = handler
    }

    /** Starts the server once and returns its base URL ("http://127.0.0.1:port/"). */
    @Synchronized
    fun start(): String {
        server?.let { return it.url("/").toString() }
        signInRoutes()
        localeRoutes()
        otpRoutes()
        financesRoutes()
        accountsRoutes()
        accountFormsRoutes()
        moreRoutes()
        searchRoutes()
        dashboardRoutes()
        calendarRoutes()
        marketRoutes()
        portfolioRoutes()
        profitLossRoutes()
        tradersRoutes()
        contestsRoutes()
        profileRoutes()
        debugRoutes()
        SocketServer.socketRoutes()
        tradingSocketRoutes()
        val started = MockWebServer()
        started.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath.orEmpty().trimStart('/')
                val handler = routes["${request.method} $path"] ?: return error(404, "NOT_FOUND", "No such endpoint: $path")
                return handler(BackendCall(request))
            }
        }
        started.start()
        server = started
        return started.url("/").toString()
    }

    @Synchronized
    fun shutdown() {
        server?.shutdown()
        server = null
    }

    fun json(body: JsonElement, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    fun success(): MockResponse = json(buildJsonObject { put("status", "success") })

    /**
     * The servers' error body: status "error", a code, a message and the message per field. A refusal
     * comes with HTTP 200, the only status whose body the app maps by its code to the server's message
     * (and a form's field error to that field); 401 (an expired session) and 404 (no such endpoint or file)
     * keep their status.
     */
    fun error(httpCode: Int, code: String, message: String, field: String? = null): MockResponse =
        json(buildJsonObject {
            put("status", "error")
            put("code", code)
            put("message", message)
            put("errors", buildJsonObject { if (field != null) put(field, message) })
        }, httpCode)

    /** 401 for calls that need a signed-in user and carry no valid token. */
    fun sessionExpired(): MockResponse = error(401, "SESSION_EXPIRED", "Session expired")

    internal fun JsonObject.ok(): MockResponse = json(this)
}

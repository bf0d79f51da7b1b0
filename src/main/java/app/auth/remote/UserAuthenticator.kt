/*
 * Decides, under a lock, what to return for a response by comparing the stored token with the
 * token the response's request carried. It returns null when no token is stored or when the
 * request already carried the stored one. Otherwise it returns a rebuilt request.
 */
package app.auth.remote

import dc0.b_2
import dc0.f0_2
import dc0.k0_2
import dc0.n0
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class UserAuthenticator(val context: AccountSessionStore) : b_2 {
    /**
     * The method is synchronized on this instance, and runBlocking makes each calling thread wait
     * until the suspend check ends.
     */
    @Synchronized
    override fun a(route: n0?, response: k0_2): f0_2? {
        return runBlocking(EmptyCoroutineContext) { authenticateWithToken(response) }
    }

    private suspend fun authenticateWithToken(response: k0_2): f0_2? {
        val value2: String? = this.context.tokenStorage.readToken()
        val request = response.a
        val queryNamesAndValues = request.a.g
        var str: String? = null
        if (queryNamesAndValues != null) {
            // names and values alternate, so the names sit at even indices
            for (i in 0 until queryNamesAndValues.size step 2) {
                if ("token" == queryNamesAndValues[i]) {
                    // Only the first entry named token is used.
                    str = queryNamesAndValues[i + 1] as String?
                    break
                }
            }
        }
        val logger = nd0.b_2.a
        if (value2 == null) {
            logger.g("UserAuthenticator")
            logger.e("No token -> skip request. User was not authorized")
            return null
        }
        // For example, a stored abc with a carried xyz, or with none, rebuilds the request with
        // abc under token, while a carried abc falls through to null.
        if (value2 != str) {
            logger.g("UserAuthenticator")
            logger.e("Proceeding with current token")
            val builder = request.b()
            val urlBuilder = request.a.f()
            urlBuilder.a("token", value2)
            builder.b = urlBuilder.b()
            return builder.A()
        }
        logger.g("UserAuthenticator")
        logger.e("Refresh token is not implemented on backend")
        return null
    }
}

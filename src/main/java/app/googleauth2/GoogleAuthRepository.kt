/*
 * Tracks Google authenticator status and turns setup replies into auth results. pollListStatusAuth
 * writes the server's isAuthGoogle flag into authState, which authStateFlow exposes read-only.
 * fetchAuthGoogle maps the setup reply to an AuthResult.
 */
package app.googleauth2

import app.feature.SwitchedFlowCollector
import app.flow5.SelectorFlowMapper
import app.flow9.AccountPreferences
import authenticator.AlreadyAuthorized
import authenticator.AuthResult
import authenticator.CredentialsSuccess
import authenticator.GoogleAuthCredentials
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Репозиторий Google Auth.
 */
internal class GoogleAuthRepository(
    private val api: GoogleAuthApi,
    private val client: AccountPreferences,
) {

    /**
     * Null until the first poll; after that it holds the last reply's isAuthGoogle, which may
     * itself be null.
     */
    val authState = MutableStateFlow<Boolean?>(null)
    val authStateFlow = SelectorFlowMapper(authState.asStateFlow(), 9)
    val googleAuthLoader = SwitchedFlowCollector(client.currentPreferences, 27)
    val listStatusLoader = SwitchedFlowCollector(client.currentPreferences, 28)
    val retryLoader = SwitchedFlowCollector(client.currentPreferences, 29)

    suspend fun pollListStatusAuth() {
        authState.update { 
            api.listStatusAuth().isAuthGoogle
        }
    }

    suspend fun fetchAuthGoogle(): AuthResult {
        val response = api.authGoogle(2)
        // Only an explicit true selects AlreadyAuthorized; false or null fall through, so needOtp
        // null with setupKey K1 and no deepLink gives credentials (K1, empty deepLink).
        return if (response.needOtp == true) {
            AlreadyAuthorized
        } else {
            CredentialsSuccess(
                GoogleAuthCredentials(
                    setupKey = response.setupKey ?: "",
                    deepLink = response.deepLink ?: ""
                )
            )
        }
    }
}

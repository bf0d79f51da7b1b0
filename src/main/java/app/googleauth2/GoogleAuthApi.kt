/*
 * Declares two suspend calls, one for Google authenticator status and one for setup data, each
 * returning its parsed response.
 */
package app.googleauth2

import com.garmetor.common.feature.googleauthenticator.data.empty.AuthGoogleResponse
import com.garmetor.common.feature.googleauthenticator.data.empty.ListStatusAuthResponse
import ed0.f_2
import ed0.t_2

/**
 * API интерфейс для Google Auth.
 */
internal interface GoogleAuthApi {

    @f_2("/v3/user/list-status-auth")
    suspend fun listStatusAuth(): ListStatusAuthResponse

    /**
     * The version is sent under the key v; the repository passes 2.
     */
    @f_2("/v3/user/auth-google")
    suspend fun authGoogle(
        @t_2("v") version: Int,
    ): AuthGoogleResponse
}

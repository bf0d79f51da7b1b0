/*
 * Declares the Retrofit endpoint that loads the account list as a suspend call.
 */
package selrelin

import com.garmetor.jaldalia.feature.widget.data.selrelin.entity.SelreLinAccountsResponse
import retrofit2.http.GET

interface SelreLinApi {
    @GET("v3/accounts/get-list")
    suspend fun fetchAccounts(): SelreLinAccountsResponse
}

/*
 * Requests one page of a user's history for a login and server.
 */
package trading

import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface UserHistoryApi {

    /**
     * Page, login and server go in the URL query, while the filter map is sent as form-encoded
     * body fields.
     */
    @FormUrlEncoded
    @POST("/v3/user/get-history")
    suspend fun fetchUserHistory(
        @Query("page") page: Int,
        @Query("login") login: String,
        @Query("server") server: String,
        @FieldMap filter: Map<String, String>
    ): UserHistoryResponse
}

/*
 * Retrofit declarations of three parameterless affiliate GET calls that return the account list,
 * the hold information and the portfolio. Their paths start with a slash, so they resolve from the
 * host root and not from the base URL's path.
 */
package app.finance.history

import com.garmetor.common.feature.finances.data.entity.GetAccountsGetListResponse
import com.garmetor.common.feature.finances.data.entity.GetAffiliateHoldInformationResponse
import com.garmetor.common.feature.finances.data.entity.GetAffiliatePortfolioResponse
import retrofit2.http.GET

interface AffiliateApi {

    @GET("/v3/accounts/get-list")
    suspend fun getAccountsList(): GetAccountsGetListResponse

    @GET("/v3/affiliate/hold-information")
    suspend fun getAffiliateHoldInformation(): GetAffiliateHoldInformationResponse

    @GET("/v3/affiliate/portfolio")
    suspend fun getAffiliatePortfolio(): GetAffiliatePortfolioResponse
}

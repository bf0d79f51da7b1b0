/*
 * Declares Retrofit endpoints for the account list and for affiliate hold and portfolio data; each
 * is a parameterless suspend GET, so the caller chooses the dispatcher and receives either the
 * parsed response or an exception.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.feature.finances.data.entity.GetAccountsGetListResponse
import com.garmetor.common.feature.finances.data.entity.GetAffiliateHoldInformationResponse
import com.garmetor.common.feature.finances.data.entity.GetAffiliatePortfolioResponse
import retrofit2.http.GET

interface FinancesApi {
    @GET("/v3/accounts/get-list")
    suspend fun getAccounts(): GetAccountsGetListResponse

    @GET("/v3/affiliate/hold-information")
    suspend fun getAffiliateHoldInformation(): GetAffiliateHoldInformationResponse

    @GET("/v3/affiliate/portfolio")
    suspend fun getAffiliatePortfolio(): GetAffiliatePortfolioResponse
}

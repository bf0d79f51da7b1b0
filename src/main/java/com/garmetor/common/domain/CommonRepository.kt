/*
 * Contract for user-related data, exposed as Flows alongside suspend fetch calls that take a
 * skipCache flag. The user mode is either onboarding or registered, and awaitUserModeSet lets
 * callers wait until a mode exists before reading it.
 */
package com.garmetor.common.domain

import com.garmetor.common.domain.entity.AboutAppUrls
import com.garmetor.common.domain.entity.AffiliateUser
import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.UserAbout
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.VerificationInfo
import kotlinx.coroutines.flow.Flow

interface CommonRepository {
    val userMode: Flow<UserMode>
    val userAbout: Flow<UserAbout>
    val aboutAppUrls: Flow<AboutAppUrls>

    suspend fun awaitUserModeSet()

    fun user(): Flow<User>
    fun affiliateUser(): Flow<AffiliateUser>
    fun verificationInfo(): Flow<VerificationInfo>

    /**
     * The defaults skip the cache and leave out details, so a bare fetchUser() call still bypasses
     * the cache.
     */
    suspend fun fetchUser(skipCache: Boolean = true, withDetails: Boolean = false)
    suspend fun fetchAffiliateUser(skipCache: Boolean)
    suspend fun fetchVerificationInfo(skipCache: Boolean)

    suspend fun fetchUserAbout(skipCache: Boolean)

    suspend fun fetchAboutAppUrls()

    /**
     * The registered user's details: verification info and the about data, always fetched anew.
     */
    suspend fun fetchDetails() {
        // The two fetches run one after the other, so if the verification fetch throws, the about
        // data is not fetched.
        fetchVerificationInfo(skipCache = true)
        fetchUserAbout(skipCache = true)
    }

    suspend fun readToken(): String?
    suspend fun readIsPortfolioSuccessful(): Boolean?

    suspend fun switchPartnerModeOn()
    suspend fun switchPartnerModeOff()
    suspend fun switchToRealMode()
}

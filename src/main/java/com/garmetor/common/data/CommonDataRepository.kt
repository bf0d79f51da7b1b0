/*
 * Keeps user-related state for the app. Affiliate, verification, about and app-URL data are
 * fetched from the APIs into in-memory state flows, while the fetched user is written property by
 * property into the session store, from which the user and user-mode flows are read. Each exposed
 * flow drops null, so collectors receive nothing until the first fetch. fetchUser signals
 * completion with a replayed event that awaitUserModeSet waits on, and only after that, if asked,
 * loads details in registered user mode.
 */
package com.garmetor.common.data

import com.garmetor.common.data.entity.UserModel
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.common.data.mappers.userMapper
import com.garmetor.common.data.mappers.userModeMapper
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.runInRegisteredUserMode
import com.garmetor.common.domain.entity.AboutAppUrls
import com.garmetor.common.domain.entity.AffiliateUser
import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.UserAbout
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.VerificationInfo
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import timber.log.Timber

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class CommonDataRepository @Inject constructor(
    private val userApi: UserApi,
    private val verificationApi: VerificationApi,
    private val sessionStore: SessionStore,
) : CommonRepository {
    /**
     * encodeDefaults makes default-valued properties appear in the encoded user, so they are saved
     * too; explicitNulls makes null properties appear as JsonNull, so their keys are saved with a
     * null value rather than skipped.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = false
        encodeDefaults = true
        explicitNulls = true
    }

    private val verificationInfo = MutableStateFlow<VerificationInfo?>(null)
    private val affiliateUser = MutableStateFlow<AffiliateUser?>(null)
    private val _userAbout = MutableStateFlow<UserAbout?>(null)
    /**
     * With replay = 1 the last event is kept, so awaitUserModeSet called after any completed
     * fetchUser returns at once instead of waiting for another fetch.
     */
    private val userModeSetEvents = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 5,
    )

    override val userAbout: Flow<UserAbout> = _userAbout.filterNotNull()

    override fun affiliateUser(): Flow<AffiliateUser> = affiliateUser.filterNotNull()

    override val userMode: Flow<UserMode> = sessionStore.data(userModeMapper).distinctUntilChanged()

    /**
     * Suspends until the first event is emitted or replayed; the result is discarded.
     */
    override suspend fun awaitUserModeSet() {
        userModeSetEvents.firstOrNull()
    }

    override suspend fun fetchAffiliateUser(skipCache: Boolean) {
        withContext(Dispatchers.IO) {
            // Returns the cached value unless skipCache is set; only a missing value triggers a
            // request.
            if (!skipCache && affiliateUser.value != null) return@withContext

            val user = userApi.getUserAffiliate()
            affiliateUser.update { user.toDomainModel() }
        }
    }

    override suspend fun fetchUser(skipCache: Boolean, withDetails: Boolean) {
        withContext(Dispatchers.IO) {
            // The cache check here is whether a session exists, not an in-memory value; when it is
            // skipped, this call emits no event, so waiters depend on an earlier replayed one.
            if (!skipCache && sessionStore.sessionExists()) return@withContext

            val response = userApi.getUser()
            val userJson = json.encodeToJsonElement(UserModel.serializer(), response.user)
            val jsonObject = userJson.jsonObject

            // Each top-level property is saved under its serialized name: a primitive as its bare
            // content (string abc as abc, number 5 as 5), an object or array as its JSON text,
            // JsonNull as null. An IllegalArgumentException for one key is logged and the loop
            // goes on, so the other keys are still saved.
            for ((key, value) in jsonObject) {
                try {
                    val strValue = when (value) {
                        is JsonNull -> null
                        is JsonPrimitive -> value.content
                        is JsonObject -> value.toString()
                        is JsonArray -> value.toString()
                        else -> value.toString()
                    }

                    sessionStore.save(key, strValue)
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "Unable to serialize user property $key: $value")
                }
            }

            // For example, an empty subUsers list saves the string false.
            val hasLinkedAccounts = response.user.subUsers.isNotEmpty()
            // Saved before the event, so a resumed waiter reads this key as written.
            sessionStore.save("has_linked_accounts", hasLinkedAccounts.toString())

            userModeSetEvents.emit(Unit)
        }
        // Read after the user, whose mode the details wait for.
        if (withDetails) runInRegisteredUserMode { fetchDetails() }
    }

    private val _aboutAppUrls = MutableStateFlow<AboutAppUrls?>(null)

    /**
     * Like the other flows, this one emits nothing until the first fetch.
     */
    override val aboutAppUrls: Flow<AboutAppUrls> = _aboutAppUrls.filterNotNull()

    override suspend fun fetchAboutAppUrls() {
        // Unlike the other fetches, there is no cache check, and it runs on the caller's
        // dispatcher.
        _aboutAppUrls.value = userApi.getAboutAppUrls().toDomainModel()
    }

    override suspend fun fetchUserAbout(skipCache: Boolean) {
        if (skipCache || _userAbout.value == null) {
            val response = userApi.getUserAbout()
            _userAbout.value = response.toDomainModel()
        }
    }

    override suspend fun readIsPortfolioSuccessful(): Boolean {
        // Both values are stored strings; if either is missing or not a number, the result is
        // false.
        val equity = sessionStore.read("account_equity")?.toBigDecimalOrNull()
        val depositToConvert = sessionStore.read("deposit_total")?.toBigDecimalOrNull()

        if (equity == null || depositToConvert == null) return false

        // Strictly greater: equity 1000.00 against deposit 1000 compares equal and yields false,
        // while 1200.50 against 1000 yields true.
        return equity > depositToConvert
    }

    override suspend fun readToken(): String? {
        return sessionStore.token
    }

    override suspend fun switchPartnerModeOff() = userApi.switchPartnerModeOff()

    override suspend fun switchPartnerModeOn() = userApi.switchPartnerModeOn()

    override suspend fun switchToRealMode() = userApi.switchToRealMode()

    /**
     * The mapper reads the stored keys; null results are dropped, so nothing is emitted until a
     * mapped user exists.
     */
    override fun user(): Flow<User> = sessionStore.data(::userMapper).filterNotNull()

    override fun verificationInfo(): Flow<VerificationInfo> =
        verificationInfo.filterNotNull()

    override suspend fun fetchVerificationInfo(skipCache: Boolean) {
        withContext(Dispatchers.IO) {
            if (!skipCache && verificationInfo.value != null) return@withContext

            val verification = verificationApi.getVerification()
            verificationInfo.update { verification.toDomainModel() }
        }
    }
}

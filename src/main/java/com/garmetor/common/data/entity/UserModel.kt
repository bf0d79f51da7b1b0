/*
 * Holds one user profile as decoded from a snake_case JSON object through kotlinx.serialization.
 * Each @SerialName ties a property to its wire key, and properties without one, such as address,
 * city, email, mode, username and zone, use the property name itself as the key. The compiler
 * plugin builds one serializer for the whole class, and the nested sub_users array is decoded
 * element by element with SubUserModel's own serializer. Because subUsers is a non-null list, an
 * account with no sub-users must still send an empty array rather than null or an absent key.
 * Being a data class, equality, hashCode and copy cover every constructor property.
 */
package com.garmetor.common.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property without a default must appear in the JSON, or decoding fails with a missing-field
 * error; a nullable type only means the key may carry null, unless the Json instance sets
 * explicitNulls to false. Only "email_status" has a default, so when that key is absent
 * isEmailVerified is false, while an explicit null stays null. The custom serializers on currency,
 * age, registration date and affiliate agreement replace the default decoding for those keys.
 */
@Serializable
data class UserModel(
    @SerialName("access_to_trading")val accessToTrading: Boolean?,
    @Serializable(with = CurrencySerializer::class) @SerialName("account_currency") val accountCurrency: String?,
    @SerialName("account_digits") val accountDigits: Long?,
    @SerialName("account_equity") val accountEquity: Float?,
    @SerialName("account_factor") val accountFactor: Double?,
    @SerialName("account_leverage") val accountLeverage: Long?,
    @SerialName("account_login") val accountLogin: Long?,
    @SerialName("account_margin_free") val accountMarginFree: Float?,
    @SerialName("account_readonly") val accountReadonly: Boolean?,
    @SerialName("account_server") val accountServer: Long?,
    val address: String?,
    @Serializable(with = PolymorphicValueSerializer::class) val age: PolymorphicValue?,
    @SerialName("avatar_name") val avatarName: String?,
    @SerialName("avatar_url") val avatarUrl: String?,
    @SerialName("birth_date") val birthDate: String?,
    @SerialName("bring_friend_amount") val bringFriendAmount: Long,
    val city: String?,
    @SerialName("count_push_notification") val countPushNotification: Long?,
    val country: String?,
    @SerialName("country_name") val countryName: String?,
    @SerialName("deposit_count") val depositCount: Long,
    @SerialName("deposit_total") val depositTotal: Double,
    val email: String,
    @SerialName("email_status") val isEmailVerified: Boolean? = false,
    @SerialName("full_name") val fullName: String?,
    @SerialName("id") val id: Long,
    @SerialName("is_affiliate_transfer") val isAffiliateTransfer: Boolean?,
    @SerialName("is_bring_friend_available") val isBringFriendAvailable: Boolean?,
    @SerialName("is_bring_friend_available_section") val isBringFriendAvailableSection: Boolean?,
    @SerialName("is_confirmed") val isConfirmed: Boolean?,
    @SerialName("is_cqf_active") val isCqfActive: Boolean?,
    @SerialName("is_cqf_available") val isCqfAvailable: Boolean?,
    @SerialName("is_ct_available") val isCtAvailable: Boolean?,
    @SerialName("is_demo_tour") val isDemoTour: Boolean?,
    @SerialName("is_eu") val isEu: Boolean,
    @SerialName("is_guest") val isGuest: Boolean?,
    @SerialName("is_onboarding") val isOnboarding: Boolean?,
    @SerialName("is_partner_ui") val isPartnerUi: Boolean?,
    @SerialName("is_trader") val isTrader: Boolean?,
    @SerialName("is_verified") val isVerified: Boolean?,
    @SerialName("is_vip") val isVip: Boolean?,
    val language: String?,
    val mode: Long,
    @SerialName("need_verify_deposit") val needVerifyDeposit: Boolean?,
    @SerialName("need_verify_profile") val needVerifyProfile: Boolean?,
    @SerialName("node_url") val nodeUrl: String?,
    val phone: String?,
    val postcode: String?,
    @Serializable(with = LocalDateTimeSerializer::class) @SerialName("reg_date") val regDate: LocalDateTime?,
    val region: String?,
    @SerialName("registration_type") val registrationType: String?,
    @SerialName("sub_users") val subUsers: List<SubUserModel>,
    @SerialName("swap_free") val swapFree: Long?,
    @SerialName("time_offset") val timeOffset: String,
    @SerialName("time_stamp") val timeStamp: Long,
    val title: String?,
    @SerialName("uid") val uid: Long,
    val username: String,
    val zone: Long,
    @SerialName("is_twitter_watcher") val isTwitterWatcher: Boolean?,
    @SerialName("verification_status") val verificationStatus: String,
    @Serializable(with = ExpectedBooleanSerializer::class) @SerialName("is_affiliate_agreement") val isAffiliateAgreement: Boolean?
) {
    // The explicit empty companion gives the serialization plugin a place for the generated
    // serializer() function, so callers can write UserModel.serializer(). It also lets other code
    // declare extension functions or values on UserModel.Companion and call them as if they were
    // static members. No members are added here, so it carries no state of its own.
    companion object
}

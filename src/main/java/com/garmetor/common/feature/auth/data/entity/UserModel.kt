/*
 * Holds one user and trading-account record decoded from a JSON payload with
 * kotlinx.serialization, which builds the generated serializer from the annotations below. Each
 * @SerialName maps a snake_case JSON key onto a camelCase property, and properties without it use
 * their own name as the key. The age value is not read as a plain primitive but through
 * PolymorphicValueSerializer into a PolymorphicValue. The class only carries data, with no
 * behaviour of its own.
 */
package com.garmetor.common.feature.auth.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default settings, kotlinx.serialization requires a JSON key for every property that has no
 * default value, nullable ones included. Only email_status and startTimeStamp may be left out. A
 * JSON null for a non-null property fails decoding; these are id, username, uid, title, mode,
 * bring_friend_amount, time_stamp and time_offset. If startTimeStamp is absent,
 * System.currentTimeMillis() is evaluated when the object is built, so it holds the local decode
 * time. For example, a payload without email_status decodes with isEmailVerified set to false.
 */
@Serializable
data class UserModel(
    val id: Long,
    val username: String,
    val uid: Long,
    val title: String,
    val email: String?,
    val phone: String?,
    val country: String?,
    val postcode: String?,
    val region: String?,
    val city: String?,
    val address: String?,
    val language: String?,
    val mode: Long,
    @SerialName("registration_type")
    val registrationType: String?,
    @SerialName("reg_date")
    val regDate: String?,
    @Serializable(with = PolymorphicValueSerializer::class)
    val age: PolymorphicValue?,
    @SerialName("is_verified")
    val isVerified: Boolean?,
    @SerialName("is_partner_ui")
    val isPartnerUi: Boolean?,
    @SerialName("is_confirmed")
    val isConfirmed: Boolean?,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("is_demo_tour")
    val isDemoTour: Boolean?,
    @SerialName("is_onboarding")
    val isOnboarding: Boolean?,
    @SerialName("is_trader")
    val isTrader: Boolean?,
    @SerialName("is_eu")
    val isEu: Boolean?,
    @SerialName("is_vip")
    val isVip: Boolean?,
    @SerialName("is_guest")
    val isGuest: Boolean?,
    @SerialName("swap_free")
    val swapFree: Long?,
    @SerialName("avatar_name")
    val avatarName: String?,
    @SerialName("country_name")
    val countryName: String?,
    @SerialName("full_name")
    val fullName: String?,
    @SerialName("birth_date")
    val birthDate: String?,
    @SerialName("account_server")
    val accountServer: Long?,
    @SerialName("account_login")
    val accountLogin: Long?,
    @SerialName("account_currency")
    val accountCurrency: String?,
    @SerialName("account_factor")
    val accountFactor: Double?,
    @SerialName("account_digits")
    val accountDigits: Long?,
    @SerialName("account_leverage")
    val accountLeverage: Long?,
    @SerialName("account_readonly")
    val accountReadonly: Boolean?,
    @SerialName("account_equity")
    val accountEquit: Float?,
    @SerialName("account_margin_free")
    val accountMarginFree: Float?,
    @SerialName("need_verify_deposit")
    val needVerifyDeposit: Boolean?,
    @SerialName("need_verify_profile")
    val needVerifyProfile: Boolean?,
    @SerialName("access_to_trading")
    val accessToTrading: Boolean?,
    @SerialName("node_url")
    val nodeUrl: String?,
    @SerialName("count_push_notification")
    val countPushNotification: Long?,
    @SerialName("is_twitter_watcher")
    val isTwitterWatcher: Boolean?,
    @SerialName("is_affiliate_transfer")
    val isAffiliateTransfer: Boolean?,
    @SerialName("is_bring_friend_available")
    val isBringFriendAvailable: Boolean?,
    @SerialName("bring_friend_amount")
    val bringFriendAmount: Long,
    @SerialName("is_cqf_available")
    val isCqfAvailable: Boolean?,
    @SerialName("is_cqf_active")
    val isCqfActive: Boolean?,
    @SerialName("is_ct_available")
    val isCtAvailable: Boolean?,
    @SerialName("time_stamp")
    val timeStamp: Long,
    @SerialName("time_offset")
    val timeOffset: String,

    // Необязательные поля со значениями по умолчанию
    @SerialName("email_status")
    val isEmailVerified: Boolean? = false,
    @SerialName("startTimeStamp")
    val startTimeStamp: Long = System.currentTimeMillis()
)

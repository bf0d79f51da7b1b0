/*
 * Decodes a JSON body whose only top-level key, "user", holds one user's profile. The outer
 * wrapper hands that object to the nested UserResponse. Most UserResponse fields are read through
 * a custom serializer named in their annotation, not the default one for their type. All
 * key-to-value handling for these fields therefore sits in those serializers.
 */
package com.garmetor.common.data.entity

import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedIntSerializer
import com.garmetor.core.data.network.serialization.ExpectedLongSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * There is no default for the "user" property, so under the default Json configuration, input
 * without that key fails to decode instead of producing an empty response.
 */
@Serializable
data class GetUserAffiliateResponse(
    @SerialName("user") val user: UserResponse,
) {

    /**
     * Some keys map to different Kotlin names, such as "country" to countryCode. No property has a
     * default value, so each key must be present under the default Json configuration. Only
     * avatarName, accountDigits, isActive and avatarUrl are typed to accept null; the other fields
     * must come out of their serializers non-null.
     */
    @Serializable
    data class UserResponse(
        @SerialName("id")
        @Serializable(with = ExpectedLongSerializer::class)
        val id: Long,
        @SerialName("uid")
        @Serializable(with = ExpectedLongSerializer::class)
        val uid: Long,
        @SerialName("username")
        @Serializable(with = ExpectedStringSerializer::class)
        val username: String,
        @SerialName("email")
        @Serializable(with = ExpectedStringSerializer::class)
        val email: String,
        @SerialName("phone")
        @Serializable(with = ExpectedStringSerializer::class)
        val phone: String,
        @SerialName("country")
        @Serializable(with = ExpectedStringSerializer::class)
        val countryCode: String,
        @SerialName("country_name")
        @Serializable(with = ExpectedStringSerializer::class)
        val countryName: String,
        @SerialName("avatar_name")
        @Serializable(with = ExpectedStringSerializer::class)
        val avatarName: String?,
        @SerialName("account_currency")
        @Serializable(with = CurrencySerializer::class)
        val accountCurrency: String,
        @SerialName("account_digits")
        @Serializable(with = ExpectedIntSerializer::class)
        val accountDigits: Int?,
        @SerialName("is_active")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val isActive: Boolean?,
        @SerialName("avatar_url")
        @Serializable(with = ExpectedStringSerializer::class)
        val avatarUrl: String?,
        @SerialName("is_verified")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val isVerified: Boolean,
        @SerialName("is_confirmed")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val isConfirmed: Boolean,
        @SerialName("is_questionnaire_filled")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val isQuestionnaireFilled: Boolean,
        @SerialName("is_show_link")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val isShowLink: Boolean,
    )
}

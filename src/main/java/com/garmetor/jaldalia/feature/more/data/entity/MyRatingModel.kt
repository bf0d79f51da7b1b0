/*
 * Carries one account's rating entry as decoded from JSON, with snake_case keys mapped to
 * camelCase properties.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only avatarUrl, rating and prizeAmount accept null; decoding fails if any other field arrives as
 * JSON null. prizeAmount is a String, while profit, equity and balance are Double.
 */
@Serializable
data class MyRatingModel(

    @SerialName("nickname")
    val nickname : String,

    @SerialName("account_number")
    val accountNumber : Long,

    @SerialName("profit")
    val profit : Double,

    @SerialName("risk")
    val risk : Long,

    @SerialName("leverage")
    val leverage : Long,

    @SerialName("equity")
    val equity : Double,

    @SerialName("balance")
    val balance : Double,

    @SerialName("avatar_url")
    val avatarUrl : String?,

    @SerialName("avatar_name")
    val avatarName : String,

    @SerialName("rating")
    val rating : Long?,

    @SerialName("rating_type_time")
    val ratingTypeTime : String,

    @SerialName("prize_amount")
    val prizeAmount : String?
)

/*
 * Declares the string identifiers that name each field of the transfer forms, grouped by the kind
 * of input they belong to.
 */
package com.garmetor.common.feature.finances.domain.entity

const val CURRENCY_FORM_FIELD_ID = "currency"
const val CARD_FORM_FIELD_ID = "card"
const val USER_TIME_FORM_FIELD_ID = "user_time"
const val USER_DATE_FORM_FIELD_ID = "user_date"
const val PROMO_CODE_FORM_FIELD_ID = "promo_code"
const val AMOUNT_FORM_FIELD_ID = "amount"

const val ACCOUNT_FORM_FIELD_ID = "account"
const val PURSE_FORM_FIELD_ID = "purse"

const val BANK_ID_FORM_FIELD_ID = "bank_id"

/**
 * Card detail fields use short identifiers, which are distinct from the card selector value above.
 */
const val CARD_HOLDER_FORM_FIELD_ID = "holder"
const val CARD_NUMBER_FORM_FIELD_ID = "number"
const val CARD_EXPIRATION_DATE_FORM_FIELD_ID = "expire"
const val CARD_CVV_FORM_FIELD_ID = "cvv"

const val ACCOUNT_FROM_FORM_FIELD_ID = "account_from"
const val ACCOUNT_TO_FORM_FIELD_ID = "account_to"
const val TRANSFER_FORM_FIELD_ID = "transfer"
const val REFERRAL_FORM_FIELD_ID = "referral"

/*
 * Defines the string keys that storage code reads and writes entries under; @file:JvmName makes
 * these constants static fields of a Java class named SessionStoreKt.
 */
@file:JvmName("SessionStoreKt")

package com.garmetor.core.data.storage

const val TIME_OFFSET_KEY = "time_offset"
const val ZONE = "zone"
const val MODE_KEY = "mode"
const val IS_ONBOARDING_KEY = "is_onboarding"
const val IS_TRADER_KEY = "is_trader"
const val PUSH_TOKEN_KEY = "push_token"
const val IS_VERIFIED_KEY = "is_verified"
const val IS_EU_KEY = "is_eu"
const val IS_VIP_KEY = "is_vip"
const val IS_DEMO_TOUR_KEY = "is_demo_tour"

/**
 * The stored string differs from the constant's name here; renaming the constant is harmless, but
 * changing the string leaves entries already saved under the old key unreachable.
 */
const val IS_PARTNER_KEY = "is_affiliate_agreement"
const val IS_BRING_FRIEND_AVAILABLE_KEY = "is_bring_friend_available_section"
const val IS_AFFILIATE_TRANSFER_AVAILABLE_KEY = "is_affiliate_transfer"
const val BRING_FRIEND_AMOUNT_KEY = "bring_friend_amount"
const val HAS_LINKED_ACCOUNTS_KEY = "has_linked_accounts"
const val UID_KEY = "uid"
const val ID_KEY = "id"
const val SUB_USERS_KEY = "sub_users"
const val VERIFICATION_STATUS_KEY = "verification_status"
const val IS_CQF_AVAILABLE_KEY = "is_cqf_available"
const val IS_CONFIRMED_KEY = "is_confirmed"
const val IS_GUEST_KEY = "is_guest"
/**
 * The constant names and their strings diverge here as well, so look entries up by the string
 * value, not by guessing it from the constant name.
 */
const val IS_PARTNER_MODE_KEY = "is_partner_ui"
const val DEPOSIT_TOTAL_KEY = "deposit_total"

const val AVATAR_URL_KEY = "avatar_url"
const val AVATAR_NAME_KEY = "avatar_name"
const val USERNAME_KEY = "username"
const val EMAIL_KEY = "email"
const val PHONE_KEY = "phone"
const val COUNTRY_KEY = "country"
const val COUNTRY_NAME_KEY = "country_name"
const val REG_DATE_KEY = "reg_date"
const val FULL_NAME_KEY = "full_name"

const val ACCOUNT_CURRENCY_KEY = "account_currency"
const val ACCOUNT_SERVER_KEY = "account_server"
const val ACCOUNT_LOGIN_KEY = "account_login"
const val ACCOUNT_DIGITS_KEY = "account_digits"
const val ACCOUNT_EQUITY_KEY = "account_equity"

/*
 * Turns a raw deeplink key into a Deeplink target, returning null for anything unrecognised so
 * callers can drop unknown links. The JvmName annotation fixes the Java-facing class name for
 * these top-level functions as DeeplinkKt.
 */
@file:JvmName("DeeplinkKt")

package com.garmetor.common.app.domain.deeplink

/**
 * Matching is whole-string and case-sensitive, so "Trade" or " trade" gives null. Keys are not
 * one-to-one with targets: both "screen_deposit" and "finance_deposit" give Finances.Deposit, so a
 * target cannot be mapped back to a single key.
 */
fun String.mapDeepLink(): Deeplink? = when (this) {
    //Main
    "accounts" -> Deeplink.Accounts
    "traders" -> Deeplink.Traders
    "search" -> Deeplink.Search
    "support" -> Deeplink.Support
    "chats" -> Deeplink.Chats
    "portfolio" -> Deeplink.Portfolio

    // Dashboard
    "dashboard" -> Deeplink.Dashboard.Main
    "dashboard_trading_signals" -> Deeplink.Dashboard.Signals
    "dashboard_economic_calendar" -> Deeplink.Dashboard.Calendar

    // Market
    "trade" -> Deeplink.Market.Main
    "trade_analytics" -> Deeplink.Market.Analytics

    //Profile
    "profile_verification" -> Deeplink.Profile.Main
    "profile_security" -> Deeplink.Profile.Security
    "profile_authentication" -> Deeplink.Profile.Authentication
    "profile_devices" -> Deeplink.Profile.Devices
    "profile_settings" -> Deeplink.Profile.Settings
    "screen_verification_phone" -> Deeplink.Profile.Verification.Phone
    "screen_verification_email" -> Deeplink.Profile.Verification.Email
    "screen_verification_name" -> Deeplink.Profile.Verification.Name
    "screen_verification_address" -> Deeplink.Profile.Verification.Address
    "screen_verification_sumsub" -> Deeplink.Profile.Verification.Sumsub

    // Finances
    "finance" -> Deeplink.Finances.Main
    "screen_deposit" -> Deeplink.Finances.Deposit
    "finance_deposit" -> Deeplink.Finances.Deposit
    "finance_withdraw" -> Deeplink.Finances.Withdraw
    "finance_internal_transfer" -> Deeplink.Finances.InternalTransfer
    "finance_affiliate_transfer" -> Deeplink.Finances.AffiliateTransfer

    // More
    "additionally" -> Deeplink.More.Main
    "additionally_bring_a_friend" -> Deeplink.More.BringFriend
    "20-years" -> Deeplink.More.Challenge
    "additionally_contest" -> Deeplink.More.Contests

    else -> null
}

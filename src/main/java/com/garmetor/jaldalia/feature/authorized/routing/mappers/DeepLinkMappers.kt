/*
 * Translates a parsed deeplink into two independent navigation values for the authorized area:
 * bottomBarSection gives the bottom-bar section, and toFlowState gives the flow to open.
 * toFlowState hands each feature's nested deeplink to a per-feature mapper below, while Chats,
 * Support, Traders, Accounts, Search and Portfolio map to fixed states. No when here has an else
 * branch, so a new deeplink subtype must be mapped in each of them before the code compiles.
 */
package com.garmetor.jaldalia.feature.authorized.routing.mappers

import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.common.feature.bottombar.BottomBarSection
import com.garmetor.common.feature.bottombar.CabinetBottomBarSection
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.market.routing.MarketFlowState
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState

/**
 * Finances, Profile, More, Accounts and Search have no section of their own and fall back to
 * Dashboard. For example, a Portfolio deeplink yields the Portfolio section, but an Accounts
 * deeplink yields Dashboard; Support shares the Chats section.
 */
val Deeplink.bottomBarSection: BottomBarSection
    get() = when (this) {
        is Deeplink.Dashboard -> CabinetBottomBarSection.Dashboard
        is Deeplink.Market -> CabinetBottomBarSection.Market
        is Deeplink.Finances -> CabinetBottomBarSection.Dashboard
        is Deeplink.Profile -> CabinetBottomBarSection.Dashboard
        is Deeplink.Chats -> CabinetBottomBarSection.Chats
        is Deeplink.Support -> CabinetBottomBarSection.Chats
        is Deeplink.Traders -> CabinetBottomBarSection.Traders
        is Deeplink.More -> CabinetBottomBarSection.Dashboard
        is Deeplink.Accounts -> CabinetBottomBarSection.Dashboard
        is Deeplink.Search -> CabinetBottomBarSection.Dashboard
        is Deeplink.Portfolio -> CabinetBottomBarSection.Portfolio
    }

/**
 * The section above and this flow need not match: Deeplink.Finances.Withdraw gives the Dashboard
 * section but the Finances flow with Withdrawal state. Portfolio always opens the Trades state,
 * and Accounts always opens the accounts list.
 */
fun Deeplink.toFlowState(): AuthorizedFlowState.Flow = when (this) {
    is Deeplink.Dashboard -> AuthorizedFlowState.Flow.Dashboard(
        state = toDashboardFlowState(),
    )
    is Deeplink.Market -> AuthorizedFlowState.Flow.Market(
        state = toMarketFlowState(),
    )
    is Deeplink.Finances -> AuthorizedFlowState.Flow.Finances(
        state = toFinancesFlowState(),
    )
    is Deeplink.Profile -> AuthorizedFlowState.Flow.Profile(
        state = toProfileFlowState(),
    )
    is Deeplink.Chats -> AuthorizedFlowState.Flow.Chats(
        state = ChatsFlowState.Default,
    )
    is Deeplink.Support -> AuthorizedFlowState.Flow.Chats(
        state = ChatsFlowState.Support,
    )
    is Deeplink.Traders -> AuthorizedFlowState.Flow.Traders(
        state = TradersFlowState.Default,
    )
    is Deeplink.More -> AuthorizedFlowState.Flow.More(
        state = toMoreFlowState(),
    )
    is Deeplink.Accounts -> AuthorizedFlowState.Flow.Accounts.List
    is Deeplink.Search -> AuthorizedFlowState.Flow.GlobalSearch
    is Deeplink.Portfolio -> AuthorizedFlowState.Flow.Portfolio(PortfolioFlowState.Trades)
}

/**
 * Each dashboard sub-deeplink becomes the DashboardFlowState of the same name.
 */
fun Deeplink.Dashboard.toDashboardFlowState(): DashboardFlowState = when (this) {
    is Deeplink.Dashboard.Main -> DashboardFlowState.Main
    is Deeplink.Dashboard.Calendar -> DashboardFlowState.Calendar
    is Deeplink.Dashboard.Signals -> DashboardFlowState.Signals
}

fun Deeplink.Market.toMarketFlowState(): MarketFlowState = when (this) {
    is Deeplink.Market.Main -> MarketFlowState.Main
    is Deeplink.Market.Analytics -> MarketFlowState.Analytics
}

/**
 * Main maps to Root rather than a same-named state. Deposit builds a new TopUp with default
 * arguments, unlike the accounts mapper, which uses TopUpDemoOrRealAccount for its top-up.
 */
fun Deeplink.Finances.toFinancesFlowState(): FinancesFlowState = when (this) {
    is Deeplink.Finances.Main -> FinancesFlowState.Root
    is Deeplink.Finances.Deposit -> FinancesFlowState.TopUp()
    is Deeplink.Finances.Withdraw -> FinancesFlowState.Withdrawal
    is Deeplink.Finances.InternalTransfer -> FinancesFlowState.InternalTransfer
    is Deeplink.Finances.AffiliateTransfer -> FinancesFlowState.AffiliateTransfer
}

/**
 * Name and Address both become Verification, with Identity or Address as the type. Phone and Email
 * go to CredentialVerification instead, and Sumsub gets its own state.
 */
fun Deeplink.Profile.toProfileFlowState(): ProfileFlowState = when (this) {
    is Deeplink.Profile.Main -> ProfileFlowState.Main
    is Deeplink.Profile.Verification.Sumsub -> ProfileFlowState.Sumsub
    is Deeplink.Profile.Settings -> ProfileFlowState.Settings
    is Deeplink.Profile.Security -> ProfileFlowState.Security
    is Deeplink.Profile.Authentication -> ProfileFlowState.Authentication
    is Deeplink.Profile.Devices -> ProfileFlowState.Devices
    is Deeplink.Profile.Verification.Name -> ProfileFlowState.Verification(VerificationType.Identity)
    is Deeplink.Profile.Verification.Address -> ProfileFlowState.Verification(VerificationType.Address)
    is Deeplink.Profile.Verification.Phone -> ProfileFlowState.CredentialVerification(CredentialVerificationType.PhoneNumber)
    is Deeplink.Profile.Verification.Email -> ProfileFlowState.CredentialVerification(CredentialVerificationType.Email)
}

/**
 * Each More sub-deeplink maps to the MoreFlowState of the same name.
 */
fun Deeplink.More.toMoreFlowState(): MoreFlowState = when (this) {
    is Deeplink.More.Main -> MoreFlowState.Main
    is Deeplink.More.Challenge -> MoreFlowState.Challenge
    is Deeplink.More.BringFriend -> MoreFlowState.BringFriend
    is Deeplink.More.Contests -> MoreFlowState.Contests
}

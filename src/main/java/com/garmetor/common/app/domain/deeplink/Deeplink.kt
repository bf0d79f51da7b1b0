/*
 * Defines the closed set of in-app navigation targets: sealed groups for the dashboard, market,
 * profile, finances and more sections, each with a Main entry and sub-screens, plus standalone
 * top-level objects. Because every interface is sealed and every leaf is a data object, a when
 * over Deeplink can be exhaustive, and targets compare by equality with readable toString output.
 */
package com.garmetor.common.app.domain.deeplink

sealed interface Deeplink {
    sealed interface Dashboard : Deeplink {
        data object Main : Dashboard
        data object Signals : Dashboard
        data object Calendar : Dashboard
    }

    sealed interface Market : Deeplink {
        data object Main : Market
        data object Analytics : Market
    }

    sealed interface Profile : Deeplink {
        data object Main : Profile
        data object Security : Profile
        data object Authentication : Profile
        data object Devices : Profile
        data object Settings : Profile

        /**
         * Verification nests inside Profile, so Verification.Phone is also a Profile; a when
         * branch on Profile catches it unless Verification is matched first.
         */
        sealed interface Verification : Profile {
            data object Phone : Verification
            data object Email : Verification
            data object Name : Verification
            data object Address : Verification
            data object Sumsub : Verification
        }
    }

    sealed interface Finances : Deeplink {
        data object Main : Finances
        data object Deposit : Finances
        data object Withdraw : Finances
        data object InternalTransfer : Finances
        data object AffiliateTransfer : Finances
    }

    sealed interface More : Deeplink {
        data object Main : More
        data object BringFriend : More
        data object Challenge : More
        data object Contests : More
    }

    data object Accounts : Deeplink
    data object Traders : Deeplink
    data object Support : Deeplink
    data object Chats : Deeplink
    data object Search : Deeplink
    data object Portfolio : Deeplink
}

/*
 * Names the two screens from which navigation to activation can start.
 */
package com.garmetor.jaldalia.feature.account.ui.navigation

enum class ToActivationNavigateFrom {
    AccountDetails,
    TraderList,
}

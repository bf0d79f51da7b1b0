/*
 * Two possible outcomes of the profile flow: Dismissed or Logout.
 */
package com.garmetor.jaldalia.feature.profile.routing

enum class ProfileFlowResult {
    Dismissed,
    Logout,
}

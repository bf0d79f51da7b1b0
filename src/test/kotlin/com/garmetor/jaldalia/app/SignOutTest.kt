package com.garmetor.jaldalia.app

import android.content.Intent
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in, the profile's logout leads back to the onboarding start, and signing in again reaches the dashboard. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun afterTheProfilesLogoutTheUserSignsInAgain() {
        with(SignedInApp()) {
            controller.newIntent(Intent().putExtra("deep_link_value", "profile_verification"))
            assertTrue(settle { models().any { it is ProfileViewModel } && clickable("Logout") != null })
            click("Logout")
            assertTrue(settle { clickable("User logout confirm") != null })
            click("User logout confirm")
            assertTrue("back at the onboarding start", settle { models().any { it is OnboardingViewModel } && clickable("Onboarding log in action") != null })
            controller.pause().stop().destroy()
        }
        with(SignedInApp()) {
            assertTrue("dashboard after the second sign-in", settle { "Total funds" in texts() })
        }
    }
}

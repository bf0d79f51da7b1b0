package com.garmetor.jaldalia.feature.profile

import backend.StandInBackend
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.app.fields
import com.garmetor.jaldalia.app.openLink
import com.garmetor.jaldalia.app.type
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's jobs from the launcher, signed in on the stand-in backend, as a user clicks and types them. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /** Opens the profile (the verification link opens its first tab) and its tab [tab]. */
    private fun SignedInApp.openProfile(tab: String) {
        openLink("profile_verification")
        assertTrue("the profile", settle { models().any { it is ProfileViewModel } && clickable(tab) != null })
        click(tab)
    }

    @Test
    fun aWrongOldPasswordShowsTheServersMessageAndTheRightOneChangesThePassword() = with(SignedInApp()) {
        val demo = StandInBackend.store.findUser("demo")!!
        try {
            openProfile("Safety")
            assertTrue(settle { clickable("Change password") != null })
            click("Change password")
            assertTrue("the password form", settle { fields().size == 3 })
            listOf("Wrong1234", "Newpass123", "Newpass123").forEachIndexed(::type)
            click("Continue action")
            assertTrue("the server's refusal under the old password", settle { "Wrong password" in texts() })
            type(0, "Demo12345")
            click("Continue action")
            assertTrue("changed, back at the profile", settle { demo.password == "Newpass123" && "Change password success" in texts() })
        } finally {
            demo.password = "Demo12345"
        }
    }
}

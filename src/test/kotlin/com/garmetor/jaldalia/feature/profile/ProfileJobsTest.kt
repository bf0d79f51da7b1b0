package com.garmetor.jaldalia.feature.profile

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.ProfileStore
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the profile (the verification link opens its first tab) and its tab [tab]. */
internal fun SignedInApp.openProfile(tab: String) {
    openLink("profile_verification")
    assertTrue("the profile", settle { models().any { it is ProfileViewModel } && clickable(tab) != null })
    click(tab)
}

/** The profile's jobs from the launcher, signed in on the stand-in backend, as a user clicks and types them. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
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

    @Test
    fun theProfileTabListsThePersonalDataRows() = with(SignedInApp()) {
        openLink("profile_verification")
        val rows = listOf("demo@example.com", "Phone", "Personality confirmation", "Address confirmation", "Nickname")
        assertTrue("the personal data rows", settle { models().any { it is ProfileViewModel } && rows.all { it in texts() } })
        signOut()
    }

    @Test
    fun thePersonalDataFormWithNoDateOfBirthShowsTheServersFieldError() = with(SignedInApp()) {
        openLink("screen_verification_name")
        assertTrue("the personal data form", settle { fields().size == 2 && clickable("Continue action") != null })
        type(0, "Ann")
        type(1, "Lee")
        click("Continue action")
        assertTrue("the refusal under the date of birth", settle { "Fill in this field" in texts() })
        assertTrue(ProfileStore.form(StandInBackend.store.findUser("demo")!!.id, "identity").isEmpty())
        signOut()
    }

    @Test
    fun theDateOfBirthPickerClosesOnOkAlsoWhenTheDateIsKept() = with(SignedInApp()) {
        openLink("screen_verification_name")
        assertTrue("the personal data form", settle { "Date of birth" in texts() })
        // The first Ok sets today's date; the second keeps it.
        repeat(2) {
            val nodes = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            val label = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Date of birth" } }
            nodes.drop(label).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("the picker opens", settle { clickable("Ok") != null })
            click("Ok")
            assertTrue("the picker closes", settle { clickable("Ok") == null })
        }
        signOut()
    }

    @Test
    fun theNotificationSwitchesReadAsSentOnceNotificationsArePermitted() = with(SignedInApp()) {
        // The launcher's notifications prompt was skipped; the user then allows them in the system settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openProfile("Settings")
        assertTrue(settle { clickable("Notifications") != null })
        click("Notifications")
        assertTrue("e-mail and push on", settle {
            texts().windowed(4).contains(listOf("Notifications item email", "State on short", "Notifications item push", "State on short"))
        })
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue("back at the profile", settle { clickable("Profile") != null })
        click("Profile")
        signOut()
    }
}

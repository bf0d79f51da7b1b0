package com.garmetor.jaldalia.feature.profile

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import backend.ProfileStore
import backend.StandInBackend
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.app.fields
import com.garmetor.jaldalia.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's settings jobs from the launcher, signed in on the stand-in backend, as a user clicks and types them. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsJobsTest {
    private val demo = StandInBackend.store.findUser("demo")!!

    /** Lets the app run until [done] holds, putting off the rating prompt that may cover the screen. */
    private fun SignedInApp.until(done: () -> Boolean) = settle { clickable("Later button")?.let { click("Later button") }; done() }

    private fun SignedInApp.go(text: String) {
        assertTrue(text, until { clickable(text) != null })
        click(text)
    }

    private fun SignedInApp.back() = controller.get().onBackPressedDispatcher.onBackPressed()

    /** Clicks the first switch or checkbox that the screen draws at or after the text [label]. */
    private fun SignedInApp.toggle(label: String) {
        val nodes = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }
        val at = nodes.indexOfFirst { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        nodes.drop(at).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aTakenNicknameShowsTheServersMessageAndAFreeOneIsSet() = with(SignedInApp()) {
        val taken = StandInBackend.store.findUser("marta") ?: StandInBackend.store.addUser("marta", "marta@example.com", "Marta12345")
        try {
            openProfile("Profile")
            go("Nickname")
            assertTrue("the nickname form", until { fields().size == 1 })
            type(0, taken.login)
            go("Apply")
            assertTrue("the server's refusal", until { "This nickname is taken" in texts() })
            type(0, "ann_lee")
            go("Apply")
            assertTrue("set, back at the profile", until { demo.login == "ann_lee" && "Set nickname success" in texts() })
            signOut()
        } finally {
            demo.login = "demo"
        }
    }

    @Test
    fun theChosenTimeZoneDatesTheExampleTrade() = with(SignedInApp()) {
        openProfile("Settings")
        go("Profile time zone settings title")
        go("Profile time zone settings ralvo vo option server")
        assertTrue("server time", until { texts().count { it.endsWith("(GMT+2)") } == 3 })
        go("Profile time zone settings ralvo vo option local")
        assertTrue("local time", until { texts().count { it.endsWith("(GMT)") } == 3 })
        back()
        go("Profile")
        signOut()
    }

    @Test
    fun theOtherSessionsAreListedAndOneIsEnded() = with(SignedInApp()) {
        StandInBackend.store.newToken(demo)
        openProfile("Safety")
        go("Devices")
        assertTrue("the other sessions", until { texts().any { it.startsWith("Session ") } })
        val sessions = StandInBackend.store.tokensOf(demo).size
        val session = texts().first { it.startsWith("Session ") }
        go(session)
        go("Disconnect")
        go("Cancel")
        assertEquals(sessions, StandInBackend.store.tokensOf(demo).size)
        go("Disconnect")
        go("Finish confirmation")
        assertTrue("ended", until {
            "Device details disconnect device success template $session" in texts() && session !in texts()
        })
        assertEquals(sessions - 1, StandInBackend.store.tokensOf(demo).size)
        back()
        go("Profile")
        signOut()
    }

    @Test
    fun theDeleteProfileScreenAsksForAConfirmationThenSupport(): Unit = with(SignedInApp()) {
        openProfile("Safety")
        go("Security delete account")
        assertTrue("the switch", until { "Delete account switch title" in texts() })
        assertTrue(clickable("Delete account request on delete button title") == null)
        toggle("Delete account switch title")
        go("Delete account request on delete button title")
        go("Cancel verb")
        go("Delete account request on delete button title")
        go("Send")
        assertTrue("the support room", until { "Support service" in texts() && "Delete account switch title" !in texts() })
        back()
        assertTrue("back at the delete-profile screen", until { "Delete account switch title" in texts() && "Support service" !in texts() })
        back()
        go("Profile")
        signOut()
    }

    /** The e-mail notification switch [label]: its checkbox, drawn on the label's line. */
    private fun SignedInApp.emailSwitch(label: String): SemanticsNode? {
        val nodes = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }
        val text = nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } ?: return null
        return nodes.firstOrNull { SemanticsProperties.ToggleableState in it.config && it.boundsInRoot.center.y in text.boundsInRoot.top..text.boundsInRoot.bottom }
    }

    /** Whether the e-mail switch [label] is drawn, in [state]. */
    private fun SignedInApp.emailSwitchIs(label: String, state: ToggleableState) = emailSwitch(label)?.config?.getOrNull(SemanticsProperties.ToggleableState) == state

    @Test
    fun aNotificationSwitchTurnedOffIsKept() {
        val kept = ProfileStore.form(demo.id, "notifications")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
        // A device always has an Android ID, which the settings are sent with.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-1")
        try {
            with(SignedInApp()) {
                openProfile("Settings")
                go("Notifications")
                go("Notifications item email")
                // Each screen is used once it has slid in, as a user sees it: the one it covers is gone.
                assertTrue("the switches", until { "Notifications title" !in texts() && emailSwitchIs("News", ToggleableState.On) })
                emailSwitch("News")!!.config[SemanticsActions.OnClick].action!!.invoke()
                assertTrue("turned off", until { emailSwitchIs("News", ToggleableState.Off) })
                back()
                go("Continue action")
                assertTrue("left unsaved", until { clickable("Notifications item email") != null && "News" !in texts() })
                go("Notifications item email")
                assertTrue("unchanged", until { "Notifications title" !in texts() && emailSwitchIs("News", ToggleableState.On) })
                assertTrue(kept.isEmpty())
                emailSwitch("News")!!.config[SemanticsActions.OnClick].action!!.invoke()
                go("Save")
                assertTrue("kept, back at the categories", until {
                    kept["email_news"] == "0" && kept["email_analytics"] == "1" && clickable("Notifications item email") != null && "News" !in texts()
                })
                go("Notifications item email")
                assertTrue("read back off", until {
                    "Notifications title" !in texts() && emailSwitchIs("News", ToggleableState.Off) && emailSwitchIs("Analytics", ToggleableState.On)
                })
                back()
                assertTrue("the categories", until { clickable("Notifications item email") != null && "News" !in texts() })
                back()
                go("Profile")
                signOut()
            }
        } finally {
            kept.clear()
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, androidId)
        }
    }
}

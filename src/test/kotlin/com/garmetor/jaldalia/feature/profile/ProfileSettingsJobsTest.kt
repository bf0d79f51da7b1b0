package com.garmetor.jaldalia.feature.profile

import android.accounts.AccountManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import backend.ProfileStore
import backend.StandInBackend
import com.garmetor.common.app.data.storage.GeneralPreferences
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeViewModel
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.app.clickDescribed
import com.garmetor.jaldalia.app.fields
import com.garmetor.jaldalia.app.type
import kotlinx.coroutines.runBlocking
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's settings jobs from the launcher, signed in on the stand-in backend, as a user clicks and types them. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsJobsTest {
    private val demo = StandInBackend.store.findUser("demo")!!

    /**
     * The app's settings store ("general"), where the theme and the language are kept. Its delegate
     * keeps the store of the first app of the test process, so every later test's app reads it,
     * where a fresh install on a device starts from an empty one: the values found before each test
     * are given back after it.
     */
    private lateinit var settings: GeneralPreferences
    private val chosen = listOf(stringPreferencesKey("NightMode"), stringPreferencesKey("APP_LOCALE"))
    private lateinit var found: Map<Preferences.Key<String>, String?>

    @Before
    fun noteSettings() {
        settings = GeneralPreferences(RuntimeEnvironment.getApplication())
        found = runBlocking { chosen.associateWith { settings.get(it) } }
    }

    @After
    fun giveBackSettings() = runBlocking {
        settings.edit { preferences -> found.forEach { (key, value) -> if (value == null) preferences.remove(key) else preferences[key] = value } }
    }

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

    /** Whether the screen's background at its left edge is dark. */
    private fun SignedInApp.darkBackground() = screen.render().use { image ->
        val color = Bitmap.makeFromImage(image).getColor(2, image.height * 3 / 4)
        Color.getR(color) + Color.getG(color) + Color.getB(color) < 3 * 128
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

    /**
     * Whether [shown] is drawn and [closed] is not: a screen that is opened or closed is drawn beside
     * the other until its transition ends, and a tap meanwhile can leave a screen that takes no more.
     */
    private fun SignedInApp.alone(shown: String, closed: String) = shown in texts() && closed !in texts()

    /** The texts of the settings' row [title] (its title and value). */
    private fun SignedInApp.row(title: String) = clickable(title)?.config?.getOrNull(SemanticsProperties.Text)?.map { it.text }

    @Test
    fun theChosenThemeIsAppliedAndTheSystemsOneChosenAgain() = with(SignedInApp()) {
        val tab = "Profile time zone settings title"
        openProfile("Settings")
        go("Theme")
        assertTrue("the themes", until { alone("Theme light", tab) })
        back()
        assertTrue("dismissed: light, as the system's", until { alone(tab, "Theme light") && row("Theme") == listOf("Theme", "Auto") && !darkBackground() })
        go("Theme")
        assertTrue("the themes", until { alone("Theme light", tab) })
        go("Theme dark")
        assertTrue("dark, back at the settings", until { alone(tab, "Theme light") && row("Theme") == listOf("Theme", "Dark") && darkBackground() })
        go("Theme")
        assertTrue("the themes", until { alone("Theme light", tab) })
        go("System default")
        assertTrue("the system's again: light", until { alone(tab, "Theme light") && row("Theme") == listOf("Theme", "Auto") && !darkBackground() })
        go("Profile")
        signOut()
    }

    @Test
    fun aChosenLanguageNamesTheLanguagesInItAndTheSystemsOneIsChosenAgain() = with(SignedInApp()) {
        val tab = "Profile time zone settings title"
        val system = "Settings language like system settings"
        openProfile("Settings")
        go("Language")
        assertTrue("the languages, named in English", until { alone(system, tab) && clickable("Indonesia") != null && "Indonesian" in texts() })
        clickDescribed("search icon")
        assertTrue("the search", until { fields().size == 1 })
        type(0, "Indonesain")
        assertTrue("misspelt", until { "No results" in texts() })
        type(0, "Indo")
        go("Indonesia")
        assertTrue("named in Indonesian, still found by the query", until { clickable("Indonesia") != null && "Indonesian" !in texts() && "Inggris" !in texts() })
        clickDescribed("Close")
        assertTrue("named in Indonesian", until { "Inggris" in texts() && "Indonesian" !in texts() })
        go(system)
        assertTrue("named in the system's English again", until { "Indonesian" in texts() && "Inggris" !in texts() })
        back()
        assertTrue("back at the settings", until { alone(tab, system) && row("Language") == listOf("Language", "System default") })
        go("Profile")
        signOut()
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

    /** Types [pin] on the PIN change screen, as its keyboard does (the screen draws its title only). */
    private fun SignedInApp.typePin(pin: String) =
        pin.forEach { models().filterIsInstance<PinChangeViewModel>().single().intents.addDigit(it.toString()) }

    /** The PIN that the app keeps with the signed-in account. */
    private fun storedPin(): String? {
        val accounts = AccountManager.get(RuntimeEnvironment.getApplication())
        return accounts.getUserData(accounts.getAccountsByType(RuntimeEnvironment.getApplication().packageName).single(), "pin")
    }

    @Test
    fun aChangedPinIsKeptAndReported() = with(SignedInApp()) {
        openProfile("Safety")
        go("Pin code and biometry")
        go("Quick access settings change pin")
        assertTrue("the current PIN asked", until { "Change pin current pin title" in texts() })
        typePin("1234")
        assertTrue("the new PIN asked", until { "Change pin new pin title" in texts() })
        typePin("5678")
        assertTrue("the new PIN asked again", until { "Set pin title repeat pin" in texts() })
        typePin("5678")
        assertTrue("changed and reported", until { "Change pin success" in texts() })
        assertEquals("5678", storedPin())
        go("Profile")
        signOut()
    }

    @Test
    fun aPinChangeEndedByTheResetReportsNoChange() = with(SignedInApp()) {
        openProfile("Safety")
        go("Pin code and biometry")
        go("Quick access settings change pin")
        assertTrue("the current PIN asked", until { "Change pin current pin title" in texts() })
        // The screen draws its title only: the forgotten-PIN action is sent as its button does.
        models().filterIsInstance<PinChangeViewModel>().single().intents.resetPin()
        go("Reset")
        var reported = false
        assertTrue("signed out", until {
            reported = reported || "Change pin success" in texts()
            clickable("Onboarding log in action") != null
        })
        assertTrue("no change reported", !reported && "Change pin success" !in texts())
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

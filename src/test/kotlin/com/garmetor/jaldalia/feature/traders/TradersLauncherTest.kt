package com.garmetor.jaldalia.feature.traders

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.PartnerCopiersBlock
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component.CurrentSettings
import com.garmetor.uikit.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Signed in on the stand-in backend, from the launcher: the traders list, the dashboard's traders card and copying a trader;
 * and parts of my trader profile drawn on their own.
 */
@RunWith(RobolectricTestRunner::class)
class TradersLauncherTest {
    /** Runs [test] signed in, then logs out (see [SignedInApp.signOut]). */
    private fun signedIn(test: SignedInApp.() -> Unit) = with(SignedInApp()) {
        try { test() } catch (failure: Throwable) { runCatching { signOut() }; throw failure }
        signOut()
    }

    private fun SignedInApp.nodes() = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }

    /** Taps the last drawn clickable with [text] (the dashboard's traders card comes after its instruments card). */
    private fun SignedInApp.clickLast(text: String) = nodes().last { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Waits until [done] holds, else fails naming [what] and the drawn texts. */
    private fun SignedInApp.shown(what: String, done: () -> Boolean) {
        if (!settle(done)) throw AssertionError("$what not shown: ${texts()}")
    }

    /** Scrolls the screen's lists down, as the user does, until [done] holds. */
    private fun SignedInApp.scrollTo(what: String, done: () -> Boolean) = shown(what) {
        done() || nodes().filter { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
            .onEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 300f) }.let { false }
    }

    private fun SignedInApp.openPopularTraders() {
        click("Traders")
        shown("the traders tab") { clickable("Popular") != null }
        click("Popular")
        shown("the popular traders") { clickable("Orion") != null && "Vega" in texts() }
    }

    @Test
    fun theTradersTabListsPopularTraders() = signedIn { openPopularTraders() }

    @Test
    fun theDashboardsTradersCardListsPopularTraders() = signedIn {
        // The card is further down the dashboard; it opens on the empty favourites.
        scrollTo("the traders card") { "Empty favorites" in texts() }
        clickLast("Popular")
        shown("the card's popular traders") { "Orion" in texts() && "Vega" in texts() }
    }

    @Test
    fun theUserCopiesATraderSeesTheCopyInThePortfolioAndStopsIt() = signedIn {
        openPopularTraders()
        click("Orion")
        shown("the trader's profile") { clickable("Trader profile start copying") != null }
        click("Trader profile start copying")
        val amount = { nodes().firstOrNull { SemanticsActions.SetText in it.config } }
        val type = { text: String ->
            amount()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            // The field draws the amount followed by its currency.
            shown("the amount $text") { amount()?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.takeWhile { it.isDigit() } == text }
        }
        shown("the copy form") { amount() != null }
        // Below the trader's least amount (10 USD) the copy is refused with the server's message.
        type("5")
        click("Copying setup start copying button")
        shown("the refusal") { "The least amount is 10 USD" in texts() }
        // A step adds to the amount: 5 and 10 make 15.
        click("+ 10")
        shown("the amount 15") { amount()?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.takeWhile { it.isDigit() } == "15" }
        click("Copying setup start copying button")
        // Back on the profile, copying; the app's rating prompt, if it came up, is put off.
        shown("copying") {
            clickable("Later button")?.let { click("Later button") }
            clickable("Trader profile stop copying") != null && clickable("Copying setup start copying button") == null && clickable("Later button") == null
        }
        // Back to the list; the rating prompt may come up late and take a back press of its own, so
        // back is pressed again while the profile stays (every 2 s of the app's clock).
        var rounds = 0
        shown("the bottom bar") {
            clickable("Later button")?.let { click("Later button") }
            if (rounds++ % 20 == 0 && clickable("Trader profile stop copying") != null) controller.get().onBackPressedDispatcher.onBackPressed()
            clickable("Portfolio") != null
        }
        click("Portfolio")
        scrollTo("the copy in the portfolio") { "@Orion" in texts() && clickable("Stop") != null }
        click("Stop")
        shown("the confirmation") { clickable("Stop copying sheet button") != null }
        click("Stop copying sheet button")
        shown("the copy gone") { "@Orion" !in texts() && "Portfolio empty coping trades title" in texts() }
    }

    /** Draws [content] on its own in an activity, after its first frame and what that frame started. */
    private fun drawn(content: @Composable () -> Unit): ComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { content() } }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return view.apply { render(); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theCurrentSettingsLabelTheMinimumStartPrice() {
        val view = drawn { CurrentSettings(isEnabled = true, showFullName = true, partnersContributionPercentage = 10, minInvestment = null, minStartPrice = 50) }
        val texts = view.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), "Copying min deposit" in texts && "50 $" in texts && "Traders my profile full name full name" !in texts)
    }

    @Test
    fun thePartnersBlockSelectsTheTabThatItsPagerSettlesOn() {
        val selected = mutableListOf<ReferralProgramTabs>()
        val view = drawn { PartnerCopiersBlock({}, { selected += it }, ReferralProgramTabs.Referrals, Copiers.Partners("USD", emptyList(), emptyList()), {}, {}) }
        view.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }.first { SemanticsActions.ScrollToIndex in it.config }
            .config[SemanticsActions.ScrollToIndex].action!!(1)
        repeat(3) { view.render(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf(ReferralProgramTabs.Partners), selected)
    }
}

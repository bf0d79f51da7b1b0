package com.garmetor.jaldalia.feature.more

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.AccountsStore
import backend.ContestsStore
import backend.MoreStore
import backend.StandInBackend
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.app.openLink
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge.AnniversaryChallengeViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.BestOfTheBestViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.NewYearViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers.NewYearNumbersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneOffset

/** The More screen's jobs from the launcher, signed in on the stand-in backend, as a user clicks them. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    @Test
    fun thePartnersScreenListsThePlatformsAndOpensTheirStorePage() = with(SignedInApp()) {
        openLink("additionally")
        assertTrue("the More screen", settle { models().any { it is MoreViewModel } && clickable("Apps and partners") != null })
        click("Apps and partners")
        val rows = listOf("Apps and partners meta trader4", "Apps and partners meta trader5", "Apps and partners partner app")
        assertTrue("the platforms and our app", settle { rows.all { it in texts() } })
        click("Apps and partners meta trader5")
        var opened: Intent? = null
        assertTrue("the store page", settle { opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; opened != null })
        assertEquals("https://play.google.com/store/search?q=mt5&c=apps", opened!!.dataString)
        signOut()
    }

    @Test
    fun theAnniversaryTasksCountTheirTimesWithinTheirWeeklyLimit() = with(SignedInApp()) {
        openLink("20-years")
        val times = Regex("limit times available (-?\\d+) (\\d+)")
        fun counts() = texts().mapNotNull { times.find(it)?.destructured?.let { (used, limit) -> used.toInt() to limit.toInt() } }
        assertTrue("the tasks", settle { models().any { it is AnniversaryViewModel } && counts().size == 6 })
        assertTrue(counts().toString(), counts().all { (used, limit) -> used in 0..limit })
        // The friend's 500 deposit task names the same amount as the user's own 500 deposit task.
        fun amount(title: String) = texts().single { it.startsWith(title) }.removePrefix(title)
        assertEquals(amount("Contests anniversary challenge user deposit500 title "), amount("Contests anniversary challenge referral deposit500 title "))
        signOut()
    }

    /** Runs [test] signed in, then logs out (see [SignedInApp.signOut]) and closes the app, whose screen would go on drawing. */
    private fun signedIn(test: SignedInApp.() -> Unit) = with(SignedInApp()) {
        try {
            try { test() } catch (failure: Throwable) { runCatching { signOut() }; throw failure }
            signOut()
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** Settles until [done], answering the app's rating prompt with "later" whenever it shows. */
    private fun SignedInApp.until(done: () -> Boolean) = settle { clickable("Later button")?.let { click("Later button") }; done() }

    /** Opens the More screen from its link and taps its row [row]. */
    private fun SignedInApp.openMore(row: String) {
        openLink("additionally")
        assertTrue("the More screen", until { models().any { it is MoreViewModel } && clickable(row) != null })
        click(row)
    }

    /** The next activity that the app started (a browser, the share sheet), once it did. */
    private fun SignedInApp.started(): Intent {
        var started: Intent? = null
        assertTrue("an activity started", until { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null })
        return started!!
    }

    private fun SignedInApp.nodes() = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }

    /** Scrolls the screen's lists to their item [index] (those that have one), as a swipe does. */
    private fun SignedInApp.scrollTo(index: Int) = nodes().filter { SemanticsActions.ScrollToIndex in it.config }
        .forEach { runCatching { it.config[SemanticsActions.ScrollToIndex].action!!(index) } }

    /** The contests list, from the More screen's row, scrolled to the contest [title] at [index]; taps it. */
    private fun SignedInApp.openContest(title: String, index: Int) {
        openMore("Contests")
        assertTrue("the contests", until { models().any { it is ContestsViewModel } && clickable("Best of the best") != null })
        assertTrue(until { scrollTo(index); clickable(title) != null })
        click(title)
    }

    /** What the last dialog window (a full-screen result) draws. */
    private fun dialogTexts(): List<String> {
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: return emptyList()
        return views(root).filterIsInstance<AbstractComposeView>().flatMap { it.semanticsOwners }.flatMap { it.getAllSemanticsNodes(true) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
    }

    @Test
    fun theAboutScreenOpensADocumentAndSharesTheApp() = signedIn {
        openMore("More cell about app")
        assertTrue("the version and the documents", until { "1.0(debug)" in texts() && clickable("Privacy policy") != null })
        click("Privacy policy")
        val pages = { (0 until screen.childCount).map(screen::getChildAt).filterIsInstance<WebView>().map { shadowOf(it).lastLoadedUrl.orEmpty() } }
        assertTrue("the policy's page", until { pages().any { it.endsWith("/docs/privacy-policy") } })
        controller.get().onBackPressed()
        assertTrue(until { clickable("More about app button") != null })
        click("More about app button")
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("https://play.google.com/store/apps/details?id=${RuntimeEnvironment.getApplication().packageName}", text)
    }

    @Test
    fun aMoreRowOpensItsScreenAgainAfterComingBack() = signedIn {
        val rows = listOf("Apps and partners meta trader4", "Apps and partners meta trader5")
        openMore("Apps and partners")
        assertTrue("the partners", until { rows.all { it in texts() } })
        controller.get().onBackPressed()
        assertTrue("the More screen", until { rows.none { it in texts() } && clickable("Apps and partners") != null })
        click("Apps and partners")
        assertTrue("the partners again", until { rows.all { it in texts() } })
    }

    @Test
    fun theSocialsScreenOpensANetworksPage() = signedIn {
        openMore("We in social")
        assertTrue("the networks", until { MoreStore.networks.all { clickable(it.name) != null } })
        click("YouTube")
        val page = started()
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://youtube.com/@cabinet", page.dataString)
    }

    @Test
    fun theBestOfTheBestTakesPartWithTheUsersRealAccount() = signedIn {
        openContest("Best of the best", 0)
        assertTrue("the contest", until { models().any { it is BestOfTheBestViewModel } && clickable("Contest details request button") != null })
        click("Contest details request button")
        assertTrue("the request", until { clickable("Participation request button") != null })
        click("Participation request button")
        assertTrue("taken part", until { "Participation request success title" in dialogTexts() })
        val demo = StandInBackend.store.findUser("demo")!!.id
        assertTrue(ContestsStore.entriesOf(LocalDate.now(ZoneOffset.ofHours(2)).withDayOfMonth(1)).any { it.userId == demo })
        // Leaving the result goes back to the More screen.
        ShadowDialog.getLatestDialog().onBackPressed()
        assertTrue("the More screen", until { clickable("Apps and partners") != null })
    }

    @Test
    fun theNewYearDrawListsTheUsersNumbersAndOpensItsPromoPage() = signedIn {
        val demo = StandInBackend.store.findUser("demo")!!.id
        // One number for each 100 USD on a real account.
        val count = AccountsStore.of(demo).filter { it.real }.sumOf { it.equity.toInt() / 100 }
        openContest("New Year", 1)
        assertTrue("the numbers", until { models().any { it is NewYearViewModel } && count.toString() in texts() && "000101" in texts() })
        // The list's arrow, drawn with no label, opens all the numbers.
        nodes().first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue("all the numbers", until { models().any { it is NewYearNumbersViewModel } && "000106" in texts() })
        controller.get().onBackPressed()
        assertTrue(until { clickable("Contests new year challenge to promo page") != null })
        click("Contests new year challenge to promo page")
        assertTrue(started().dataString!!.endsWith("/contests/new-year"))
    }

    @Test
    fun theAnniversaryChallengeShowsTheUsersPlaceAndItsRewards() = signedIn {
        openContest("20 years", 2)
        assertTrue(until { clickable("Contests anniversary challenge challenges tab item") != null })
        click("Contests anniversary challenge challenges tab item")
        val weekly = "Contests anniversary challenge weekly challenge title"
        assertTrue("the challenges", until { clickable(weekly) != null })
        click(weekly)
        assertTrue("the week's challenge", until {
            models().any { it is AnniversaryChallengeViewModel } && "Contests anniversary challenge rewards upon completion" in texts() && "Me label" in texts()
        })
        val title = nodes().single { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "Contest details current rating" } }
        assertTrue("the rating card's title has a height", title.size.height > 0)
    }
}

package com.garmetor.jaldalia.app

import backend.AccountsStore
import backend.StandInBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dashboard's account switch from the launcher, signed in on the stand-in backend as a user with
 * a funded real account and a demo one (a user of its own, so that the demo user's accounts stay as
 * seeded for later tests): the account chip's list sets the demo account primary, the dashboard then
 * shows its funds, and the finances' demo top-up shows its balance and credits it; the real account
 * chosen again shows its own funds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AccountSwitchTest {
    @Test
    fun theDashboardShowsTheChosenAccountsFundsAndTheDemoTopUpCreditsIt() {
        val user = StandInBackend.store.addUser("switch${System.nanoTime()}", "switch${System.nanoTime()}@example.com", "Secret123")
        synchronized(AccountsStore) { AccountsStore.seed(user.id); AccountsStore.open(user.id, false, "mt4_classic") }
        with(SignedInApp(login = user.login)) {
            choose("Classic", "mt4_classic")
            shows("the demo account's funds") { "Total funds" in texts() && "$10,000.00" in texts() && "$2,500.00" !in texts() }
            openLink("finance")
            shows("the finances") { clickable("Replenish demo account") != null }
            click("Replenish demo account")
            shows("the demo top-up with its balance") { "10 000.00 $" in texts().map { it.replace('\u00a0', ' ') } && fields().isNotEmpty() }
            type(0, "2500")
            click("Replenish")
            shows("the top-up done") { "Common done" in texts() }
            openLink("dashboard")
            shows("the demo account's funds with the top-up") { "Total funds" in texts() && "$12,500.00" in texts() }
            choose("mt4_classic", "Classic")
            shows("the real account's funds") { "Total funds" in texts() && "$2,500.00" in texts() && "$12,500.00" !in texts() }
            signOut()
        }
    }

    /** Opens the dashboard's account chip [chip] and chooses the account [account] in its list. */
    private fun SignedInApp.choose(chip: String, account: String) {
        shows("the account chip") { clickable(chip) != null }
        click(chip)
        shows("the accounts") { "My accounts" in texts() && clickable(account) != null }
        click(account)
    }

    /**
     * Waits until [done] has held for five frames (a screen that has just come in takes its clicks once
     * its transition has run), the app's feedback prompt put off when it shows; fails with what the screen shows.
     */
    private fun SignedInApp.shows(what: String, done: () -> Boolean) {
        var frames = 0
        assertTrue("$what; the screen shows ${texts()}", settle {
            clickable("Later button")?.let { click("Later button") }
            frames = if (done()) frames + 1 else 0
            frames == 5
        })
    }
}

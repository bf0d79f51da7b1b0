package com.garmetor.jaldalia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetViewModel
import com.garmetor.common.feature.auth.ui.screen.validation.EmailVerificationViewModel
import com.garmetor.common.feature.otp.ui.OtpViewModel
import backend.StandInBackend
import backend.sentOtpCode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fresh install signs in with login and password: onboarding's log in, the form, the e-mail check (a wrong code first), the PIN set, the dashboard. */
@RunWith(RobolectricTestRunner::class)
class CredentialsSignInTest {
    @Test
    fun aFreshInstallSignsInWithLoginAndPassword() = with(SignedInApp(session = false)) {
        val demo = StandInBackend.store.findUser("demo")!!
        assertTrue("onboarding", settle { clickable("Onboarding log in action") != null })
        click("Onboarding log in action")
        val fields = { screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.filter { SemanticsActions.SetText in it.config } }
        assertTrue("the credentials form", settle { models().any { it is CredentialsLoginViewModel } && fields().size == 2 })
        // A form still loading what it shows drops what is typed: typed again every two seconds until
        // both fields hold the texts, cleared first (a text field passes on only a text that differs
        // from the last one it passed).
        val credentials = listOf("demo", "Demo12345")
        val typed = { fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.length } == credentials.map { it.length } }
        var typedAt = 0L
        assertTrue("the credentials typed", settle {
            if (!typed() && System.currentTimeMillis() - typedAt > 2000) {
                if (typedAt != 0L) fields().forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString("")) }
                fields().zip(credentials).forEach { (node, text) -> node.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
                typedAt = System.currentTimeMillis()
            }
            typed()
        })
        models().filterIsInstance<CredentialsLoginViewModel>().single().submitForm()
        // The demo user's e-mail is not verified yet: the e-mail check asks for the code sent to it.
        val codeSent = settle { models().any { it is OtpViewModel } && sentOtpCode(demo.id, "email") != null }
        assertTrue("the e-mail code: ${texts()}", codeSent)
        assertTrue(models().any { it is EmailVerificationViewModel })
        val otp = { models().filterIsInstance<OtpViewModel>().single() }
        // A wrong code first, tapped on the screen's keypad: refused with the server's message, the digits cleared.
        assertTrue("the keypad: ${texts()}", settle { clickable("0") != null && clickable("1") != null })
        sentOtpCode(demo.id, "email")!!.forEach { click(if (it == '0') "1" else "0") }
        assertTrue("the wrong code's message: ${texts()}", settle { "Wrong code" in texts() && otp().state.code.isEmpty() })
        sentOtpCode(demo.id, "email")!!.forEach { click(it.toString()) }
        assertTrue("the PIN set after the e-mail check", settle { models().any { it is PinSetViewModel } })
        assertTrue(demo.emailVerified)
        val pinSet = { models().filterIsInstance<PinSetViewModel>().single() }
        "1234".forEach { pinSet().intents.addDigit(it.toString()) }
        assertTrue("the PIN's repeat", settle { pinSet().state.firstCode != null })
        "1234".forEach { pinSet().intents.addDigit(it.toString()) }
        // The notifications prompt is skipped.
        assertTrue("the dashboard", settle { clickable("Skip")?.let { click("Skip") }; "Total funds" in texts() })
    }
}

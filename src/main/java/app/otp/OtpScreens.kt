/*
 * Compose helpers for the OTP screen. The two render functions draw something only for a crypto
 * UniversalAuth scheme. They treat the "email" type as step 1 of 2 and any other type as step 2,
 * one as a step indicator and the other as a numbered title. OtpScreen gets its OtpViewModel from
 * the flow cache, shows the bottom sheet for it and attaches a FlowObserverEffect. stripHtmlTags
 * is shared with ViewStateReducer, which uses it to clean API error text.
 */
package app.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.auth.keys.AuthKey
import app.auth.keys.UniversalAuth
import app.flow.FlowAnimations
import app.flow.FlowCache
import app.flow.LocalFlowObserver
import app.form.ComposeLambda
import app.resources.StringResources
import app.trade.ui2.FlowObserverEffect
import app.ui.compose2.CabinetComposables
import app.ui.compose2.StepIndicator
import app.ui.locals.iconSettings
import app.util3.ModalBottomSheet
import com.litefinance.cabinet.R

object OtpScreens {
    @Composable
    fun renderSchemeMessage(scheme: AuthKey, modifier: Modifier) {
        // Any scheme that is not a UniversalAuth returns early and emits no UI at all.
        val universalAuth = scheme as? UniversalAuth ?: return
        if (universalAuth.isCrypto) {
            // The comparison is exact. A type string differing only in case is not "email", so it
            // falls into step 2.
            val isEmail = universalAuth.type == "email"
            StepIndicator(
                totalSteps = 2,
                currentStep = if (isEmail) 1 else 2,
                modifier = modifier
            )
        }
    }

    @Composable
    fun renderNumberedTitle(scheme: AuthKey) {
        val universalAuth = scheme as? UniversalAuth ?: return
        if (universalAuth.isCrypto) {
            val isEmail = universalAuth.type == "email"
            CabinetComposables.Quinary.TitleSubtitle(
                title = StringResources.stringResource(
                    R.string.numberedTitle,
                    if (isEmail) 1 else 2,
                    2
                )
            )
        }
    }

    @Composable
    fun OtpScreen(
        scheme: AuthKey,
        koin: OtpViewModel = run {
            val store = FlowCache.observer.current
            val animationName = FlowAnimations.animationName(FlowAnimations.codec.current)
            // The lookup is keyed only on the store, so a later change of scheme or animation name
            // does not fetch a different view model while the store stays the same.
            remember(store) {
                // With createIfNotExists set, a missing entry is created with scheme as its
                // initial parameter. The cast throws ClassCastException if the cached entry is not
                // an OtpViewModel.
                store.getOrCreate(
                    animationName = animationName,
                    kClass = OtpViewModel::class,
                    createIfNotExists = true,
                    initialParams = *arrayOf(scheme)
                ) as OtpViewModel
            }
        }
    ) {
        val haveCrypto = !iconSettings.current

        val cc = ComposeLambda(8, scheme)
        val observer = LocalFlowObserver.current
        ModalBottomSheet.show(koin, haveCrypto, cc)

        // The effect object is rebuilt only when the view model or the flow observer changes, not
        // on every recomposition.
        val listener = remember(koin, observer) {
            FlowObserverEffect(koin, observer, 18)
        }
        LaunchedEffect(koin, listener)
    }

    fun stripHtmlTags(s: String): String {
        // This removes every run from '<' to the next '>', so "<b>Code</b> sent" becomes "Code
        // sent". An unmatched '<' stays. The Regex is compiled again on each call.
        return Regex("<[^>]*>").replace(s, "")
    }
}

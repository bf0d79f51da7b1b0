/*
 * Renders the content for one dialog event. It caches two values in composer slots: an
 * ActionInvoker bound to the presenter's dismissEventPresentation, which goes to ActionButton, and
 * a primary-action lambda. It then emits a layout node with a 16-unit spaced column policy and the
 * built modifier. Inside that node it places a horizontally padded SettingsColumn with the
 * presenter's content, followed by MessageStateScreen.
 */
package app.trading.ui

import app.flow.transform.AccountModePresenter
import app.flow.transform.DialogEvent
import app.menu.ActionLabels
import app.menu.DefaultClient
import app.menu.GenericAction
import app.menu.MenuActionListener
import app.menu.UiMessage
import app.ui.compose2.MessageStateScreen
import app.ui.compose2.SettingsColumn
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui2.ActionButton
import app.ui2.ClickableModifiers
import app.wallet.intents.PresenterContentLambda
import form.ActionInvoker

class DismissEventComposable : DialogEvent {

    override fun enterTransition(): a1.e1_2 {
        return a1.y0_2.d(null, 3)
    }

    override fun exitTransition(): a1.d1_2 {
        return a1.y0_2.c(null, 3)
    }

    override fun content(presenter: AccountModePresenter, composer: c2.n_2, changed: Int) {
        composer.d0(-2114131098)
        val presenterChanged = composer.g(presenter)
        var action = composer.O()
        val empty = c2.j_2.a
        // The stored slot value is reused unless presenter changed or the slot still holds the
        // c2.j_2.a sentinel, so the invoker is built once per presenter rather than on every pass.
        if (presenterChanged || action === empty) {
            action = ActionInvoker(
                0,
                presenter,
                AccountModePresenter::class.java,
                "dismissEventPresentation",
                "dismissEventPresentation()V",
                0,
                5
            )
            composer.o0(action)
        }
        ActionButton(0, composer, (action as m80.e_2<*>) as Function0<Unit>, false)
        val listener = composer.k(DefaultClient.client) as MenuActionListener
        val base = o2.m_2.a
        // The modifier chains clickable, a background colour read from the theme local, and then
        // d_2.c.
        val bg = androidx.compose.foundation.a_2.b(
            ClickableModifiers.clickable(base),
            (composer.k(ThemeTextStyles.localTextStyle) as ThemeColors).background, v2.k0_2.a
        ).j(androidx.compose.foundation.layout.d_2.c)
        val policy = i1.v_2.a(i1.j_2.g(16f), o2.c_2.m, composer, 6)
        val hash = composer.P
        val ctx = composer.m()
        val mod = o2.a_2.c(composer, bg)
        // Emit the layout node: measure policy, composition locals, key hash and modifier
        val ctor = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(ctor)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, policy, n3.j_2.f)
        c2.b_2.B(composer, ctx, n3.j_2.e)
        val hashSetter = n3.j_2.g
        // The hash is written only when composer.O is set or the stored value differs from it.
        if (composer.O || composer.O() != hash) {
            a1.a_2.w(
                hash,
                composer,
                hash,
                hashSetter
            )
        }
        c2.b_2.B(composer, mod, n3.j_2.d)
        SettingsColumn(
            androidx.compose.foundation.layout.a_2.o(
                16f,
                0.0f,
                2,
                base
            ),
            null,
            k2.c_2.e(
                712288982, true, PresenterContentLambda(
                    presenter, 3
                ), composer
            ),
            null,
            composer,
            390,
            10
        )
        val message = TradingErrors.eventMessage
        val label = ActionLabels.primary
        // Uses or rather than ||, so both change checks run on every pass, and the lambda is
        // rebuilt when either presenter or listener changes.
        val lambdaChanged = composer.g(presenter) or composer.g(listener)
        var lambdaVal = composer.O()
        if (lambdaChanged || lambdaVal === empty) {
            lambdaVal = DeletedTradeNetworkModelCompanion(presenter, listener, 0)
            composer.o0(lambdaVal)
        }
        // Only the primary action is replaced; the title, description, secondary action and image
        // all come from TradingErrors.eventMessage.
        val primaryAction = GenericAction(label, lambdaVal as Function0<Unit>)

        // The screen content expects a single [UiMessage]
        val data = UiMessage(
            message.title,
            message.description,
            primaryAction,
            message.secondaryAction,
            message.image
        )
        MessageStateScreen(
            data,
            null,
            null,
            composer,
            0,
            6
        )
        composer.q(true)
        composer.q(false)
    }
}

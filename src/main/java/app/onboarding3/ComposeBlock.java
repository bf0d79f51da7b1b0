/*
 * Dispatches a two-argument call to one of thirty bodies chosen by kind, casting content to the
 * type that body needs. Most bodies read the version int and pass bit 0 and a low-bits test to
 * composer.T. When T returns true they invoke content with the same composer and 0, otherwise they
 * call W, and they return Unit.INSTANCE. Kinds 4, 6 and 7 skip that test, make one call between d0
 * with a fixed key and q(false), and return null. Kinds 5, 8 and 9 take another ComposeBlock as
 * content.
 */
package app.onboarding3;

import app.actions.ActionsContentLambda;
import app.screen.ScreenEffectLambda;
import app.widget.configure.ConfigureScreen;
import app.widget.configure.ContentLambda;
import app.widget.configure.ScreenDispatcher;
import app.widget.configure.WidgetConfigureMarker;
import app.widget.configure.WidgetKindHolder;
import app.navigation7.NavScreens;
import app.viewstate.ViewStateText;
import app.widget.state.WidgetContent;
import app.account2.ActionFunction2;
import app.trade.close.ComposeLambda;
import app.ui.content2.BodyContentLambda;
import authenticator.GoogleAuthCredentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final and set once, so a given instance always takes the same branch with the
 * same content.
 */
public final class ComposeBlock implements Function2 {

    /**
     * Values 0 to 28 have their own case; anything else, negative or 29 and above, falls to
     * default.
     */
    public final int kind;
    /**
     * Its type is checked only by the cast inside invoke, so a wrong pairing with kind fails there
     * with ClassCastException, not at construction.
     */
    public final Object content;

    /**
     * Accepts any pair without checks; since casting null succeeds, a null content is not caught
     * here or by the casts in invoke.
     */
    public ComposeBlock(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * composer must be a c2.n_2 and version a Number in every branch, or the first two casts throw
     * before anything else runs.
     */
    @Override
    public final Object invoke(Object composer, Object version) {
        // Worked values for the guard most branches use: version 0 gives T(0, true), version 2
        // gives T(0, false) because 2 & 3 equals 2, and version 3 gives T(1, true).
        switch (kind) {
            case 0: {
                c2.n_2 composer2 = (c2.n_2) composer;
                // Only the low two bits of this int reach the guard; higher bits have no effect on
                // which path is taken.
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionsContentLambda) content).invoke(composer2, 0);
                } else {
                    // Reached only when T returns false; content is then not invoked during this
                    // call.
                    composer2.W();
                }
                // Guarded branches return Unit.INSTANCE whichever path T chose.
                return Unit.INSTANCE;
            }
            // Kinds 0 to 3 share one shape and differ only in the content type cast before the
            // call.
            case 1: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((MetaTraderOption) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Kind 2 is the only body that expects a ScreenEffectLambda.
            case 2: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ScreenEffectLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Kind 3 is the only body that expects a FromAccountLambda.
            case 3: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((FromAccountLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // No T guard here: the navigation call runs on every invocation, between
            // d0(1829005169) and q(false), with null and 2 as its other arguments.
            case 4: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                composer2.d0(1829005169);
                NavScreens.showNavScreen((GoogleAuthCredentials) content, null, composer2, 2);
                // Must follow d0 in this branch; kinds 6 and 7 keep the same d0 then q(false)
                // order around their single call.
                composer2.q(false);
                // Returns null rather than Unit.INSTANCE, as kinds 6 and 7 also do, so callers
                // that look at the result can tell these branches apart.
                return null;
            }
            // content is another ComposeBlock invoked with version 0, so if its own kind is
            // guarded it passes T(0, true), since 0 & 3 is 0 and not 2.
            case 5: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ComposeBlock) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // content is cast to WidgetConfigureMarker and then to WidgetKindHolder, so it must
            // satisfy both; the kind read from it, not this.kind, goes to
            // WidgetContent.WidgetModel.
            case 6: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                composer2.d0(-1774001317);
                WidgetContent.WidgetModel(((WidgetKindHolder) ((WidgetConfigureMarker) content)).kind, null, composer2, 2);
                composer2.q(false);
                return null;
            }
            // content must be a String, or null, which the cast lets through, and is handed
            // unchanged to ViewStateText.Content.
            case 7: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                composer2.d0(301238132);
                ViewStateText.Content((String) content, null, composer2, 2);
                composer2.q(false);
                return null;
            }
            // Same body as kind 5; chaining ComposeBlocks through kinds 5, 8 or 9 adds one invoke
            // level per link.
            case 8: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ComposeBlock) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ComposeBlock) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Kind 10 is the only one that expects a ConfigureScreen.
            case 10: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ConfigureScreen) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Kinds 11, 19, 22 through 25 and 27 all expect an ActionFunction2 and behave
            // identically.
            case 11: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionFunction2) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Kinds 12, 16 and 18 share this ScreenDispatcher body.
            case 12: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ScreenDispatcher) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Kinds 13, 20, 21 and 28 share this ComposeLambda body.
            case 13: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ComposeLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Kinds 0, 14, 15 and 17 all expect an ActionsContentLambda and are interchangeable
            // for that content.
            case 14: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionsContentLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionsContentLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ScreenDispatcher) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionsContentLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ScreenDispatcher) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionFunction2) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ComposeLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ComposeLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionFunction2) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionFunction2) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionFunction2) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionFunction2) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Kind 26 is the only one that expects a ContentLambda.
            case 26: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ContentLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ActionFunction2) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((ComposeLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            // Catches every kind without a case, such as -1 or 29, and expects a
            // BodyContentLambda, so a kind outside 0 to 28 paired with other content fails here
            // with ClassCastException.
            default: {
                c2.n_2 composer2 = (c2.n_2) composer;
                int $changed = ((Number) version).intValue();
                if (composer2.T($changed & 1, ($changed & 3) != 2)) {
                    ((BodyContentLambda) content).invoke(composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

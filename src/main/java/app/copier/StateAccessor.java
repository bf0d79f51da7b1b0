/*
 * Single Function1 class in which kind selects one of thirty small actions. Most kinds register a
 * filter or transform paired with a handler on an ActionDispatcher and return Unit. The others
 * extract a value from the argument: the content of a ComponentHolder, a form state, a tab name, a
 * launcher key or a navigator from an app component. Each case casts its argument unchecked, so an
 * argument of the wrong type throws ClassCastException.
 */
package app.copier;

import app.nav.stack.ActionDispatcher;

import app.list.filter.ListFilter;
import app.list.filter.NoOpListPairAction;

import app.copy.ListPairAction;
import app.copy.ListTrimmer;

import app.dispatch3.ListPairComparer;
import app.dispatch3.ListTransform;

import app.calendar2.PromoComponents;

import app.coroutines2.ContentState;
import app.coroutines2.WalletForm;

import app.menu.MenuMarker;
import app.menu.SuccessState;

import app.questionnaire.CoroutineLauncher;

import app.di7.AppComponent2;
import app.di7.BaseModule;

import app.compose.util.LazyListHelpers;

import app.lazylist.ListScope;

import app.chats.ChatsTab;

import authflow.RalvoVoIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateAccessor implements Function1 {
    /**
     * Kinds 0 to 28 have explicit cases; any other value falls to the default registration.
     */
    public final int kind;

    public StateAccessor(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Returns the content directly instead of Unit.
                return ((ComponentHolder)obj).content;
            // Kinds 1 to 10 register a ListFilter, paired with RalvoVoIntents for kinds 1 to 5 and
            // with NoOpListPairAction for kinds 6 to 10.
            case 1:
                ((ActionDispatcher)obj).register(new ListFilter(18), new RalvoVoIntents(10));
                break;
            case 2:
                ((ActionDispatcher)obj).register(new ListFilter(16), new RalvoVoIntents(6));
                break;
            case 3:
                ((ActionDispatcher)obj).register(new ListFilter(17), new RalvoVoIntents(8));
                break;
            case 4:
                ((ActionDispatcher)obj).register(new ListFilter(14), new RalvoVoIntents(0));
                break;
            case 5:
                ((ActionDispatcher)obj).register(new ListFilter(15), new RalvoVoIntents(3));
                break;
            case 6:
                ((ActionDispatcher)obj).register(new ListFilter(9), new NoOpListPairAction(25));
                break;
            case 7:
                ((ActionDispatcher)obj).register(new ListFilter(10), new NoOpListPairAction(26));
                break;
            case 8:
                ((ActionDispatcher)obj).register(new ListFilter(11), new NoOpListPairAction(27));
                break;
            case 9:
                ((ActionDispatcher)obj).register(new ListFilter(12), new NoOpListPairAction(28));
                break;
            case 10:
                ((ActionDispatcher)obj).register(new ListFilter(13), new NoOpListPairAction(29));
                break;
            case 11:
                WalletForm walletForm;
                // Kind 11 resolves to SuccessState.INSTANCE both for a state that is not a
                // WalletForm and for a WalletForm with a null formState, so it never returns null.
                ContentState contentState = (ContentState)obj;
                if (contentState instanceof WalletForm)
                    walletForm = (WalletForm)contentState;
                else
                    walletForm = null;

                MenuMarker successState;
                if (walletForm != null) {
                    successState = walletForm.formState;
                    if (successState != null)
                        return successState;
                }
                successState = SuccessState.INSTANCE;
                
                return successState;
            case 12:
                // The argument is an Integer position in ChatsTab.ENTRIES, and the result is the
                // enum name of the tab at that position.
                return ((ChatsTab)ChatsTab.ENTRIES.get((Integer)obj)).name();
            case 13:
                return ((CoroutineLauncher)obj).key;
            case 14:
                // Kinds 14 to 18 cast the argument to AppComponent2, so a BaseModule of any other
                // implementation fails. Kinds 15 and 17 both return navigationRouter, and kinds 16
                // and 18 both return chatsNavigator.
                return ((AppComponent2)((BaseModule)obj)).authNavigator();
            case 15:
                return ((AppComponent2)((BaseModule)obj)).navigationRouter();
            case 16:
                return ((AppComponent2)((BaseModule)obj)).chatsNavigator();
            case 17:
                return ((AppComponent2)((BaseModule)obj)).navigationRouter();
            case 18:
                return ((AppComponent2)((BaseModule)obj)).chatsNavigator();
            case 19:
                // Kind 19 adds one entry to the lazy list scope, with PromoComponents.emptyContent
                // as its content.
                LazyListHelpers.addWithDefaultKey(
                        (ListScope)obj,
                        5,
                        null,
                        PromoComponents.emptyContent,
                        6
                );
                break;
            case 20:
                ((ActionDispatcher)obj).register(ListTransform.DROP_FIRST_ALT, new ListPairComparer(8));
                break;
            case 21:
                ((ActionDispatcher)obj).register(new ListTransform(4), new ListPairComparer(10));
                break;
            case 22:
                ((ActionDispatcher)obj).register(new ListTransform(3), new ListPairComparer(0));
                break;
            case 23:
                ((ActionDispatcher)obj).register(ListTransform.DROP_FIRST, new ListPairComparer(6));
                break;
            case 24:
                ((ActionDispatcher)obj).register(ListTransform.DROP_FIRST_ALT2, new ListPairComparer(9));
                break;
            case 25:
                ((ActionDispatcher)obj).register(new ListTrimmer(4), new ListPairAction(5));
                break;
            case 26:
                ((ActionDispatcher)obj).register(new ListTrimmer(3), new ListPairAction(4));
                break;
            case 27:
                ((ActionDispatcher)obj).register(new ListTrimmer(6), new ListPairAction(16));
                break;
            case 28:
                ((ActionDispatcher)obj).register(new ListTrimmer(2), new ListPairAction(3));
                break;
            default:
                ((ActionDispatcher)obj).register(ListTrimmer.DEFAULT, new ListPairAction(2));
                break;
        }
        // Registration and list kinds reach this point; every value-returning kind has already
        // returned.
        return Unit.INSTANCE;
    }
}

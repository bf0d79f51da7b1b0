/*
 * Single ComposableContent whose kind picks one of several small composable bodies. Most kinds
 * draw a chip via ButtonKt.chipWithLabel with a fixed string resource (repeat operation, done,
 * close, retry, save or update app). Kind 4 draws a 24-unit spacer, kind 7 shows the search route
 * for a created Search, and kind 0 draws nothing. Each drawing branch reads the Compose change
 * flags in the third argument and either runs its body or calls skipToGroupEnd, so a recomposition
 * with unchanged input keeps the earlier output.
 */
package app.wallet.screen;

import app.ui.compose2.ButtonKt;

import app.ui.compose2.ComposeComponentsKt;

import androidx.compose.runtime.Composer;

import resources.StringResources;

import com.litefinance.cabinet.R;

import layout.TabScope;

import lifecycle.state.Created;

import app.contest.ui.Search;

import support.MapHashing;

import app.globalsearch.SearchScreens;

import functions.ComposableContent;

import kotlin.Unit;

public final class ActionButtons implements ComposableContent {
    /**
     * kind is fixed at construction. Values 0 to 7 have their own case, and any other value falls
     * through to the update-app chip.
     */
    public final int kind;

    public ActionButtons(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts its two ViewState arguments and the Unit but draws nothing.
                // WalletViewModel passes this kind to IntentBinder.bind.
                ViewState viewState = (ViewState) obj;
                ViewState viewState2 = (ViewState) obj2;
                Unit unit = (Unit) obj3;
                return Unit.INSTANCE;
            case 1:
                app.ui.compose2.ViewState viewState3 = (app.ui.compose2.ViewState) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // Zero bits under mask 6 mean the caller left this argument's change status
                // unknown, so the composer is asked and ORs in 4 for changed or 2 for same.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changed(viewState3) ? 4 : 2;
                }
                // The first argument to shouldExecute is false only when the flags under mask 19
                // equal 18. For example, flags 0 with an unchanged state become 2, and 2 & 19 = 2,
                // so true is passed and the chip is drawn.
                if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
                    String strStringResource = StringResources.stringResource(R.string.repeatOperation, composer);
                    // iIntValue & 14 forwards only this argument's flag bits to chipWithLabel. The
                    // nulls and the trailing 6 are the same in every chip case.
                    ButtonKt.chipWithLabel(viewState3, strStringResource, null, null, composer, iIntValue & 14, 6);
                } else {
                    // skipToGroupEnd lets the composer keep what it emitted for this group last
                    // time instead of rebuilding it.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                app.ui.compose2.ViewState viewState4 = (app.ui.compose2.ViewState) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer2.changed(viewState4) ? 4 : 2;
                }
                if (composer2.shouldExecute((iIntValue2 & 19) != 18, iIntValue2 & 1)) {
                    String strStringResource2 = StringResources.stringResource(R.string.done, composer2);
                    ButtonKt.chipWithLabel(viewState4, strStringResource2, null, null, composer2, iIntValue2 & 14, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                app.ui.compose2.ViewState viewState5 = (app.ui.compose2.ViewState) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                if ((iIntValue3 & 6) == 0) {
                    iIntValue3 |= composer3.changed(viewState5) ? 4 : 2;
                }
                if (composer3.shouldExecute((iIntValue3 & 19) != 18, iIntValue3 & 1)) {
                    String strStringResource3 = StringResources.stringResource(R.string.close, composer3);
                    ButtonKt.chipWithLabel(viewState5, strStringResource3, null, null, composer3, iIntValue3 & 14, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                TabScope tabScope = (TabScope) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = ((Number) obj3).intValue();
                // Kind 4 never reads its TabScope, so it does no changed check of its own. It
                // tests only the flags under mask 17 against 16.
                if (composer4.shouldExecute((iIntValue4 & 17) != 16, iIntValue4 & 1)) {
                    ComposeComponentsKt.FixedSpacer(24, null, composer4, 6);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                app.ui.compose2.ViewState viewState6 = (app.ui.compose2.ViewState) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue5 = ((Number) obj3).intValue();
                if ((iIntValue5 & 6) == 0) {
                    iIntValue5 |= composer5.changed(viewState6) ? 4 : 2;
                }
                if (composer5.shouldExecute((iIntValue5 & 19) != 18, iIntValue5 & 1)) {
                    String strStringResource4 = StringResources.stringResource(R.string.retry, composer5);
                    ButtonKt.chipWithLabel(viewState6, strStringResource4, null, null, composer5, iIntValue5 & 14, 6);
                    // Retry is the only chip followed by a 16-unit spacer, drawn inside the same
                    // executed branch.
                    ComposeComponentsKt.FixedSpacer(16, null, composer5, 6);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                app.ui.compose2.ViewState viewState7 = (app.ui.compose2.ViewState) obj;
                Composer composer6 = (Composer) obj2;
                int iIntValue6 = ((Number) obj3).intValue();
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= composer6.changed(viewState7) ? 4 : 2;
                }
                if (composer6.shouldExecute((iIntValue6 & 19) != 18, iIntValue6 & 1)) {
                    String strStringResource5 = StringResources.stringResource(R.string.save, composer6);
                    ButtonKt.chipWithLabel(viewState7, strStringResource5, null, null, composer6, iIntValue6 & 14, 6);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Created created = (Created) obj;
                Composer composer7 = (Composer) obj2;
                ((Number) obj3).intValue();
                Search search = (Search) created.instance;
                // The throw happens only for a null instance, because a value that is not a Search
                // already fails the cast above.
                if (!(search instanceof Search)) {
                    throw MapHashing.illegalState(169026430, composer7, false);
                }
                // The search route sits inside a replace group, and the endReplaceGroup after it
                // keeps the composer's group nesting balanced.
                composer7.startReplaceGroup(169029400);
                SearchScreens.SearchRoute(search.viewModel, composer7, 0);
                composer7.endReplaceGroup();
                return Unit.INSTANCE;
            default:
                app.ui.compose2.ViewState viewState8 = (app.ui.compose2.ViewState) obj;
                Composer composer8 = (Composer) obj2;
                int iIntValue7 = ((Number) obj3).intValue();
                if ((iIntValue7 & 6) == 0) {
                    iIntValue7 |= composer8.changed(viewState8) ? 4 : 2;
                }
                if (composer8.shouldExecute((iIntValue7 & 19) != 18, iIntValue7 & 1)) {
                    // Any kind without its own case, such as 8 or a negative value, draws the
                    // update-app chip.
                    String strStringResource6 = StringResources.stringResource(R.string.updateApp_action_update, composer8);
                    ButtonKt.chipWithLabel(viewState8, strStringResource6, null, null, composer8, iIntValue7 & 14, 6);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays one of ten composable calls from three stored arguments, a change mask and a defaults
 * value, chosen at invoke time by classId. Each case reads first, second and third with casts
 * fixed for that case, so the constructor and classId must agree, or invoke throws
 * ClassCastException. In every case except 8, second holds a Modifier; case 8 keeps a Function0
 * there, so only the all-Object constructor can build it. Each branch forwards changed with bit 0
 * set, through updateChangedFlags, passes defaults unchanged, and returns Unit.
 */
package app.ui.compose2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * changed is forwarded as changed | 1 in every branch; defaults is passed as given.
     */
    public final int changed;
    public final int defaults;
    /**
     * Values 0 to 8 have their own cases; any other value, negatives included, runs SlotsLayout in
     * the default branch.
     */
    public final int classId;

    /**
     * Stores arguments by position; it is the only constructor that can put a non-Modifier into
     * second, as case 8 needs.
     */
    public DispatchLambda2(Object first, Object second, Object third, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                app.menu.UiMessage uiMessage = (app.menu.UiMessage) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                i1.h_2 screenState = (i1.h_2) this.third;
                c2.n_2 composer = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                // Example of the shared flag step: a stored changed of 0 reaches
                // updateChangedFlags as 1.
                ButtonKt.MessageStateScreen(uiMessage, modifier, screenState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.Modifier modifier1 = (androidx.compose.ui.Modifier) this.second;
                // The classId 1 constructor puts alignment in first and the Modifier in second, so
                // the reads here are swapped against the call's parameter order.
                o2.d_2 alignment = (o2.d_2) this.first;
                k2.b_2 content = (k2.b_2) this.third;
                c2.n_2 composer1 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                ButtonKt.renderLayoutContainer(modifier1, alignment, content, composer1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                DormantOption dormantOption = (DormantOption) this.first;
                i1.t_2 scope = (i1.t_2) this.third;
                androidx.compose.ui.Modifier modifier8 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer9 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                dormantOption.Content(scope, modifier8, composer9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                List list = (List) this.first;
                Function1 onSelect = (Function1) this.third;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer2 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                // ItemPicker takes the flags, defaults and composer before its data arguments,
                // unlike the other callees; the list, onSelect and Modifier still come from first,
                // third and second.
                app.account.ui.ItemPickerKt.ItemPicker(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, composer2, list, onSelect, modifier2);
                return Unit.INSTANCE;
            case 4:
                accounts.AccountSelection accountSelection = (accounts.AccountSelection) this.first;
                Function0 onAccountClick = (Function0) this.third;
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer3 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.account.ui.ItemPickerKt.AccountCard(accountSelection, onAccountClick, modifier3, composer3, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 5:
                Function0 onConfirm = (Function0) this.first;
                Function0 onDismiss = (Function0) this.third;
                androidx.compose.ui.Modifier modifier4 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer4 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                pickers.PickerActionsKt.PickerActions(onConfirm, onDismiss, modifier4, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                app.ralvovo.model.TradesTab tradesTab = (app.ralvovo.model.TradesTab) this.first;
                androidx.compose.ui.Modifier modifier5 = (androidx.compose.ui.Modifier) this.second;
                tabs.TabKind tabKind = (tabs.TabKind) this.third;
                c2.n_2 composer5 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                tradetabs.TradesTabsKt.TabContent(tradesTab, modifier5, tabKind, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 7:
                app.chartui.InstrumentUi instrumentUi = (app.chartui.InstrumentUi) this.first;
                Function0 onInstrumentClick = (Function0) this.third;
                androidx.compose.ui.Modifier modifier6 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer6 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                instrumentlist.InstrumentRowKt.InstrumentRow(instrumentUi, onInstrumentClick, modifier6, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 8:
                String title = (String) this.first;
                // Here second holds the click handler rather than a Modifier, and InfoRow receives
                // no Modifier.
                Function0 onRowClick = (Function0) this.second;
                String value = (String) this.third;
                c2.n_2 composer7 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                int rowChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                info.InfoRowKt.InfoRow(title, onRowClick, value, composer7, rowChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                // The two content slots sit in first and third; the Modifier from second goes
                // between them in the call.
                k2.b_2 composableLambdaImpl = (k2.b_2) this.first;
                k2.b_2 composableLambdaImpl2 = (k2.b_2) this.third;
                androidx.compose.ui.Modifier modifier7 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer8 = (c2.n_2) composerArg;
                ((Number) changedArg).intValue();
                layouts.SlotsLayoutKt.SlotsLayout(composableLambdaImpl, composableLambdaImpl2, modifier7, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the Modifier last but stores it in second, so cases built here read it back from
     * second while first and third carry the data; classId is passed in, not fixed.
     */
    public DispatchLambda2(Object first, Object third, androidx.compose.ui.Modifier modifier, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.third = third;
        this.second = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes classId at 1, the renderLayoutContainer branch, so this shape cannot reach a
     * mismatched case.
     */
    public DispatchLambda2(androidx.compose.ui.Modifier modifier, o2.d_2 alignment, k2.b_2 content, int changed, int defaults) {
        this.classId = 1;
        this.second = modifier;
        this.first = alignment;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}

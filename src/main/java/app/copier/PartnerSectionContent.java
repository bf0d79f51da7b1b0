/*
 * One Function2 class stands in for three composable lambdas, and kind picks which one runs. Kind
 * 0 renders the history tab, kind 1 the current trades and any other value the partners header.
 * Each branch reads data from the shared ComponentHolder and wires CopierIntents callbacks into
 * the child composables. Every branch wraps its output in start/end group pairs with distinct
 * keys, so the composer can tell which path ran. A section that is null still emits an empty
 * group.
 */
package app.copier;

import app.zalmevik.ui2.ZalmeVikComposablesKt;
import app.zalmevik.ui2.DatePanel;

import app.ralvovo.model.CurrentTradesPage;
import app.ralvovo.model.History;
import app.ralvovo.model.Partners;
import app.ralvovo.model.TradesTab;

import app.modifier.ModifierChain;
import app.modifier.ModifierCompanion;

import app.task.ComposeContext;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PartnerSectionContent implements Function2 {
    /**
     * 0 selects history, 1 selects current trades, and any other value selects partners.
     */
    public final int kind;
    public final ComponentHolder uiState;
    public final CopierIntents callbacks;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                int changed = ((Number) obj2).intValue();
                // The second argument is false only when the low two bits of changed are exactly
                // 2, for example changed 6; changed 3 gives true. When shouldRun returns false the
                // whole group is skipped and nothing is emitted.
                if (!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipGroup();
                    return Unit.INSTANCE;
                }
                History history = this.uiState.history;
                // A null history emits only an empty group, which keeps the group structure the
                // same shape as in the loaded case.
                if (history != null) {
                    composer.startGroup(850382579);
                    // An empty list shows the History placeholder instead of an empty panel.
                    if (history.list.isEmpty()) {
                        composer.startGroup(850862397);
                        ModifierChain modifierO = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.foundation.layout.d_2.c);
                        ZalmeVikComposablesKt.EmptyTabState(TradesTab.History, modifierO, null, composer, 54, 4);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(850442254);
                        // The date panel gets the history list and its paging state.
                        // requestNextPage is used to load more entries, and openCopyingFromHistory
                        // is the handler for opening an item.
                        DatePanel.renderDatePanel(24576, this.uiState.historyState, composer, history.list, this.callbacks.requestNextPage, this.callbacks.openCopyingFromHistory, androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1.0f)));
                        composer.endGroup(false);
                    }
                    // This closes the outer group opened for a non-null history, after either
                    // inner branch has run.
                    composer.endGroup(false);
                } else {
                    composer.startGroup(846564092);
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                int changed2 = ((Number) obj2).intValue();
                if (!composer2.shouldRun(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.skipGroup();
                    return Unit.INSTANCE;
                }
                // The same layout as history applies here: null gives an empty group, an empty
                // list gives the Now placeholder, and otherwise a copiers list opens copier
                // details on selection.
                CurrentTradesPage currentTradesPage = this.uiState.currentTrades;
                if (currentTradesPage != null) {
                    ArrayList arrayList1 = currentTradesPage.list;
                    composer2.startGroup(1065185109);
                    if (arrayList1.isEmpty()) {
                        composer2.startGroup(1065521738);
                        ModifierChain modifierO2 = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.foundation.layout.d_2.c);
                        ZalmeVikComposablesKt.EmptyTabState(TradesTab.Now, modifierO2, null, composer2, 54, 4);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(1065244908);
                        ZalmeVikComposablesKt.CopiersList(arrayList1, this.callbacks.openCopierDetails, androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1.0f)), composer2, 384);
                        composer2.endGroup(false);
                    }
                    composer2.endGroup(false);
                } else {
                    composer2.startGroup(1060541061);
                    composer2.endGroup(false);
                }
                return Unit.INSTANCE;
            default:
                ComposeContext composer3 = (ComposeContext) obj;
                int changed3 = ((Number) obj2).intValue();
                if (!composer3.shouldRun(changed3 & 1, (changed3 & 3) != 2)) {
                    composer3.skipGroup();
                    return Unit.INSTANCE;
                }
                Partners partners = this.uiState.partners;
                if (partners != null) {
                    composer3.startGroup(1409755722);
                    // While loading, only two nested empty groups are emitted and no header is
                    // shown.
                    if (this.uiState.isLoading) {
                        composer3.startGroup(-1379987843);
                        composer3.startGroup(-1385361600);
                        composer3.endGroup(false);
                        composer3.endGroup(false);
                    } else {
                        composer3.startGroup(-1379200505);
                        // The header receives the selected tab and the partners data, plus
                        // callbacks for changing tab, opening copier details and opening partner
                        // details.
                        ZalmeVikComposablesKt.TabsHeader(this.callbacks.changeTab, this.uiState.selectedTab, partners, this.callbacks.openCopierDetails, this.callbacks.openPartnerDetails, composer3, 0);
                        composer3.endGroup(false);
                    }
                    composer3.endGroup(false);
                } else {
                    composer3.startGroup(1409755721);
                    composer3.endGroup(false);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the field order: holder, intents, then kind.
     */
    public PartnerSectionContent(ComponentHolder componentHolder, CopierIntents copierIntents, int i) {
        this.kind = i;
        this.uiState = componentHolder;
        this.callbacks = copierIntents;
    }
}

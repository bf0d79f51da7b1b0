/*
 * Holds two captured arguments, a changed-flag value and a kind, and when invoked with a Composer
 * and an Integer calls one of four composable functions with them. Kind 0 calls
 * TraderDetailsSections.generalInfoSection, 1 calls TransactionDetailsKt.detailsContent, 2 calls
 * TransactionDetailsKt.itemDetailRow, and any other value calls ComponentRenderer.renderComponent.
 * owner and content become the first two arguments, the composer from invoke the third, and the
 * stored flags the fourth. Every branch returns Unit.
 */
package app.profile2;

import components.ComponentRenderer;

import content.ComposableContent;

import app.ralvovo.model.TraderDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.chart.model.Summary;

import app.flow.transform.AccountModePresenter;

import androidx.compose.runtime.Composer;

import app.transaction2.TransactionDetailsKt;

import widgets.ComponentInfo;

public final class ComposableCallWrapper
implements Function2 {
    /**
     * Selects the branch in invoke. owner and content must hold the types that branch casts to, or
     * invoke throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object content;
    /**
     * Changed bits captured at construction and reused on every invoke, so repeated calls pass the
     * same flags.
     */
    public final int changedFlags;

    public ComposableCallWrapper(Object owner, Object content, int changedFlags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                TraderDetails traderDetails = (TraderDetails) this.owner;
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The lowest bit is set before the flags go through updateChangedFlags, so stored
                // flags of 6 become 7. Branches 1, 2 and default do the same.
                TraderDetailsSections.generalInfoSection(traderDetails, modifier, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                AccountModePresenter accountModePresenter = (AccountModePresenter) this.owner;
                Summary summary = (Summary) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                TransactionDetailsKt.detailsContent(accountModePresenter, summary, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Summary summary = (Summary) this.owner;
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                TransactionDetailsKt.itemDetailRow(summary, modifier, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                ComponentInfo componentInfo = (ComponentInfo) this.owner;
                ComposableContent composableContent = (ComposableContent) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ComponentRenderer.renderComponent(componentInfo, composableContent, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

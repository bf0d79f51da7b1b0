/*
 * Composable content that renders a title and value pair. invoke passes the stored title, value
 * and modifier, together with the given composer, to one of six composables chosen by index. The
 * flags come from RuntimeHelpers.updatedFlags, with 1 for indices 0 to 2 and 385 for index 3 and
 * above. As a result, the flags each composable receives depend only on the index.
 */
package app.wallet.intents;

import accountheader.AccountHeader;

import accounts.AccountsScreen;

import addwallet.AddWallet;

import auth.AuthAlert;

import composeruntime.RuntimeComposer;
import composeruntime.RuntimeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.UiModifier;

import sections.SectionComposables;

public final class StringContentLambda implements Function2 {
    public final int index;
    public final String title;
    public final String value;
    public final UiModifier modifier;

    public StringContentLambda(String title, String value, UiModifier modifier, int flags, int index) {
        this.index = index;
        this.title = title;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        RuntimeComposer composer = (RuntimeComposer) composerArg;
        ((Integer) changedArg).getClass();
        switch (index) {
            case 0:
                {
                    int flags = RuntimeHelpers.updatedFlags(1);
                    RemoveWalletBanner.BannerRow(title, this.value, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RuntimeHelpers.updatedFlags(1);
                    AuthAlert.showForwardContent(title, this.value, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = RuntimeHelpers.updatedFlags(1);
                    AccountsScreen.LabeledValue(title, this.value, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int flags = RuntimeHelpers.updatedFlags(385);
                    AccountHeader.TitleSection(title, this.value, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int flags = RuntimeHelpers.updatedFlags(385);
                    AddWallet.TransferDetailRow(title, this.value, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            // Index 5 and any larger index render TitledSection.
            default:
                {
                    int flags = RuntimeHelpers.updatedFlags(385);
                    SectionComposables.TitledSection(title, this.value, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Supplies the bodies of many small UI lambdas through one Function3 class whose variant, fixed in
 * the constructor, selects the body on each invoke. Every body casts receiver, composerObject and
 * changedObject to the types its case expects, so a caller passing the wrong receiver type for its
 * variant gets a ClassCastException. Cases 0 and 1 pick a screen by the runtime type of a wallet
 * or deposit child. Cases 7 and 13 return a recoloured ButtonColors copy. The rest draw a button
 * label, text, icon, section header or vertical space and return Unit.INSTANCE. Every case other
 * than 0, 1, 7 and 13 gates its drawing on composer.T and otherwise calls composer.W.
 */
package app.cabinet.ui;

import com.litefinance.cabinet.R;

import design.ButtonContentKt;
import design.ButtonContentScope;
import design.IconPlacement;
import design.SpacerKt;

import kotlin.Unit;

import app.text3.o0_2;

import app.screen3.a6_2;
import app.screen3.z1_2;

public final class ContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Values 0 to 28 each have a case. Any other value, negative ones included, falls to the
     * default body, which draws the deleteAccount request title in the negative color.
     */
    public final int variant;

    public ContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        // variant is final, so a given instance runs the same body on every call.
        switch (variant) {
            case 0:
                {
                    n9.a_2 child = (n9.a_2) receiver;
                    // The cast of changedObject that follows is kept only for its check. A
                    // non-Integer throws ClassCastException and null throws NullPointerException,
                    // while the value itself is never read in this case.
                    c2.n_2 composer = (c2.n_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // child.b is read as a WalletChild, so a value of another type throws
                    // ClassCastException here, before any branch is tried.
                    wallet.WalletChild instance = (wallet.WalletChild) child.b;
                    // Each branch brackets its screen call between composer.d0 and
                    // composer.q(false), and each d0 gets a constant used by no other branch. The
                    // unmatched throw below has its own distinct constant too.
                    if (instance instanceof wallet.ReplenishmentChild) {
                        composer.d0(-985035824);
                        // WalletScreens serves only replenishment and withdrawal. Every other
                        // wallet child goes to a screen function in its own class.
                        WalletScreens.ReplenishmentScreen(((wallet.ReplenishmentChild) instance).component, composer, 0);
                        composer.q(false);
                    } else if (instance instanceof wallet.WithdrawalChild) {
                        composer.d0(-985033235);
                        WalletScreens.WithdrawalScreen(((wallet.WithdrawalChild) instance).component, composer, 0);
                        composer.q(false);
                    } else if (instance instanceof wallet.AddWalletChild) {
                        composer.d0(-985030977);
                        wallet.AddWalletChild addWallet = (wallet.AddWalletChild) instance;
                        // The AddWallet, CryptoNetwork, Details and Verification children also
                        // pass their config to the screen. The remaining wallet children pass only
                        // component.
                        addwallet.AddWalletScreenKt.AddWalletScreen(addWallet.component, addWallet.config, composer, 0);
                        composer.q(false);
                    } else if (instance instanceof wallet.CryptoNetworkChild) {
                        composer.d0(-985027665);
                        wallet.CryptoNetworkChild cryptoNetwork = (wallet.CryptoNetworkChild) instance;
                        network.CryptoNetworkScreenKt.CryptoNetworkScreen(cryptoNetwork.component, cryptoNetwork.config,
                                composer, 0);
                        composer.q(false);
                    } else if (instance instanceof wallet.DetailsChild) {
                        composer.d0(-985024413);
                        wallet.DetailsChild walletDetails = (wallet.DetailsChild) instance;
                        details.WalletDetailsScreenKt.WalletDetailsScreen(walletDetails.component, walletDetails.config,
                                composer, 0);
                        composer.q(false);
                    } else if (instance instanceof wallet.MethodSelectionChild) {
                        composer.d0(-985020979);
                        // The trailing 6 and 0 are passed unchanged. Only the mode separates this
                        // call from the one in case 1, which passes MethodSelectionMode.Deposit.
                        app.method.select.MethodSelectionScreenKt.MethodSelectionScreen(methods.MethodSelectionMode.AddWallet,
                                ((wallet.MethodSelectionChild) instance).component, composer, 6, 0);
                        composer.q(false);
                    } else if (instance instanceof wallet.VerificationChild) {
                        composer.d0(-985015638);
                        wallet.VerificationChild walletVerification = (wallet.VerificationChild) instance;
                        verification.VerificationScreenKt.VerificationScreen(walletVerification.component,
                                walletVerification.config, composer, 0);
                        composer.q(false);
                    } else {
                        // WalletListChild is tested last. A WalletChild subtype that matches none
                        // of the eight checks reaches the throw, so the invoke ends with an
                        // exception instead of returning Unit.
                        if (!(instance instanceof wallet.WalletListChild)) {
                            throw errors.WhenBranches.unmatched(-985037730, composer, false);
                        }
                        composer.d0(-985012564);
                        walletlist.WalletListScreenKt.WalletListScreen(((wallet.WalletListChild) instance).component,
                                composer, 0);
                        composer.q(false);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    n9.a_2 child = (n9.a_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // This is the same dispatch as case 0, but over DepositChild.
                    // deposit.CryptoNetworkChild is a separate type from the wallet one and opens
                    // DepositNetworkScreen. deposit.ReplenishmentChild opens ReplenishmentScreen,
                    // not the WalletScreens variant.
                    deposit.DepositChild instance = (deposit.DepositChild) child.b;
                    if (instance instanceof deposit.ReplenishmentChild) {
                        composer.d0(-1939662651);
                        replenishment.ReplenishmentScreenKt.ReplenishmentScreen(
                                ((deposit.ReplenishmentChild) instance).component, composer, 0);
                        composer.q(false);
                    } else if (instance instanceof deposit.CardScanChild) {
                        composer.d0(-1939659879);
                        cardscan.CardScanScreenKt.CardScanScreen(((deposit.CardScanChild) instance).component, composer,
                                0);
                        composer.q(false);
                    } else if (instance instanceof deposit.CryptoDepositChild) {
                        composer.d0(-1939657314);
                        crypto.CryptoDepositScreenKt.CryptoDepositScreen(
                                ((deposit.CryptoDepositChild) instance).component, composer, 0);
                        composer.q(false);
                    } else if (instance instanceof deposit.CryptoNetworkChild) {
                        composer.d0(-1939654363);
                        depositnetwork.DepositNetworkScreenKt.DepositNetworkScreen(
                                ((deposit.CryptoNetworkChild) instance).component, composer, 0);
                        composer.q(false);
                    } else if (instance instanceof deposit.WebResultChild) {
                        composer.d0(-1939651353);
                        webresult.WebResultScreenKt.WebResultScreen(((deposit.WebResultChild) instance).component,
                                composer, 0);
                        composer.q(false);
                    } else {
                        // Six deposit subtypes are listed. Any other subtype reaches this throw,
                        // like case 0's fallback.
                        if (!(instance instanceof deposit.MethodSelectionChild)) {
                            throw errors.WhenBranches.unmatched(-1939664928, composer, false);
                        }
                        composer.d0(-1939647977);
                        app.method.select.MethodSelectionScreenKt.MethodSelectionScreen(methods.MethodSelectionMode.Deposit,
                                ((deposit.MethodSelectionChild) instance).component, composer, 6, 0);
                        composer.q(false);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    // changed carries bit flags from the caller. Bits 2 and 4 (mask 6) are filled
                    // in below only when both arrive clear.
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        // With changed 0, this becomes 4 when composer.g(scope) is true and 2 when
                        // it is false. A caller already passing 2 or 4 skips the g call entirely.
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    // The second argument is false only when bits 0x10 and 0x2 are set and bit 0x1
                    // is clear. For example, changed 18 gives 18 & 0x13 = 18 and passes false,
                    // while 19 or 4 pass true. composer.W() runs only when T returns false.
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // Only bits 2 to 8 of changed (mask 0xe) reach ButtonLabel, so for changed
                        // 0x14 it receives 4. The trailing 6 is a fixed constant.
                        ButtonContentKt.ButtonLabel(scope, resources.StringResources.stringResource(R.string.close, composer),
                                null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Cases 3 to 5, 8 to 10, 21, 23 and 24 repeat case 2's flag steps exactly, so
                    // the worked numbers there hold for them. They differ only in the string
                    // resource passed to ButtonLabel.
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(R.string.confirm, composer), null, null, composer,
                                changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(R.string.applicationInfo_action_sendAgain,
                                        composer),
                                null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(R.string.applicationInfo_action_support, composer),
                                null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    k1.d_2 column = (k1.d_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    // Unlike the label cases, changed is used as passed, without the receiver
                    // check, and the mask is 0x11. For example, 16 gives false, while 0, 1 and 17
                    // give true.
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Draws a vertical space of 24, then the activeSessions string in
                        // textPrimary with the typography's title style, then a space of 8.
                        SpacerKt.VerticalSpace(24, null, composer, 6);
                        String title = resources.StringResources.stringResource(R.string.activeSessions, composer);
                        o0_2 titleStyle = ((theme.AppTypography) composer.k(theme.TypographyLocals.LocalTypography)).title;
                        // The 65530 and the run of zeros and nulls are passed as given, the same
                        // sequence that cases 11, 12 and default use. Only the text, color, style
                        // and the two ints before 65530 vary between those calls.
                        a6_2.b(title, null, ((theme.AppColors) composer.k(theme.ColorLocals.LocalColors)).textPrimary, 0L,
                                null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                        SpacerKt.VerticalSpace(8, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Cases 7 and 13 take a ButtonColors receiver and, unlike the other cases,
                    // return an object. Their changedObject is cast only for the check.
                    app.ui.compose2.ButtonColors colors = (app.ui.compose2.ButtonColors) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // composer.d0, given a case-specific constant, and composer.q(false) bracket
                    // the theme reads. Cases 0 and 1 use the same pairing around each screen call.
                    composer.d0(-1575715624);
                    c2.z_2 localColors = theme.ColorLocals.LocalColors;
                    long negative = ((theme.AppColors) composer.k(localColors)).negative;
                    // The result is the receiver's colors with the theme's negative color in three
                    // argument slots and 0L in the other two. The 473 is passed through as given.
                    app.ui.compose2.ButtonColors result = app.ui.compose2.ButtonColors.copy(colors, 0L,
                            ((theme.AppColors) composer.k(localColors)).negative, negative, 0L,
                            ((theme.AppColors) composer.k(localColors)).negative, 473);
                    composer.q(false);
                    return result;
                }
            case 8:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(
                                        R.string.deviceList_disconnectAllDevices_buttonTitle, composer),
                                null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(R.string.trade_close_button_partially, composer),
                                null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(R.string.trade_close_button_completely, composer),
                                null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        o0_2 bodyStyle = ((theme.AppTypography) composer.k(theme.TypographyLocals.LocalTypography)).body;
                        // Cases 11 and 12 differ only in the string drawn: the escaped character
                        // here and "+" in case 12. Both use the body style and textPrimary, and
                        // both pass 6 where case 6 and default pass 0.
                        a6_2.b("\u2013", null, ((theme.AppColors) composer.k(theme.ColorLocals.LocalColors)).textPrimary,
                                0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        o0_2 bodyStyle = ((theme.AppTypography) composer.k(theme.TypographyLocals.LocalTypography)).body;
                        a6_2.b("+", null, ((theme.AppColors) composer.k(theme.ColorLocals.LocalColors)).textPrimary, 0L,
                                null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    app.ui.compose2.ButtonColors colors = (app.ui.compose2.ButtonColors) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // Like case 7, this returns the copy rather than Unit, with 475 in place of
                    // 473. Here only two slots take the negative color, one as read and one
                    // through v2.r_2.b, and the other three pass 0L.
                    composer.d0(119356046);
                    c2.z_2 localColors = theme.ColorLocals.LocalColors;
                    // Disabled content uses the negative color at 40% alpha.
                    app.ui.compose2.ButtonColors result = app.ui.compose2.ButtonColors.copy(colors, 0L, 0L,
                            ((theme.AppColors) composer.k(localColors)).negative, 0L,
                            v2.r_2.b(((theme.AppColors) composer.k(localColors)).negative, 0.4F), 475);
                    composer.q(false);
                    return result;
                }
            case 14:
                {
                    k1.d_2 column = (k1.d_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Cases 14, 16 and 18 are identical spaces of 16, case 15 is a space of 8
                        // and case 20 a space of 24. Each sits in a k1.d_2 receiver it never
                        // reads.
                        SpacerKt.VerticalSpace(16, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    k1.d_2 column = (k1.d_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        SpacerKt.VerticalSpace(8, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    k1.d_2 column = (k1.d_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        SpacerKt.VerticalSpace(16, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    k1.d_2 column = (k1.d_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Cases 17 and 19 each draw only a section header from a string resource,
                        // passing null and 0 for the remaining arguments.
                        sections.SectionHeaders.SectionHeader(
                                resources.StringResources.stringResource(R.string.stopCopyingAll_header, composer), null,
                                composer, 0);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    k1.d_2 column = (k1.d_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        SpacerKt.VerticalSpace(16, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    k1.d_2 column = (k1.d_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        sections.SectionHeaders.SectionHeader(
                                resources.StringResources.stringResource(
                                        R.string.not_available_for_stopping_section_header, composer),
                                null, composer, 0);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    k1.d_2 column = (k1.d_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        SpacerKt.VerticalSpace(24, null, composer, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(R.string.stop_all_copying_button, composer), null,
                                null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    k4.f_2 box = (k4.f_2) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Draws the chevron-up-and-down drawable tinted iconSecondary, with "show
                        // dropdown options" as the second argument. The k4.f_2 receiver is not
                        // read.
                        z1_2.a(icons.Painters.painterResource(R.drawable.ic_chevron_up_and_down_24, 0, composer),
                                "show dropdown options", null,
                                ((theme.AppColors) composer.k(theme.ColorLocals.LocalColors)).iconSecondary, composer, 48,
                                4);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(R.string.continue_action, composer), null, null,
                                composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope,
                                resources.StringResources.stringResource(R.string.later_button, composer), null, null,
                                composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // & binds tighter than |, so the flags are (changed & 0xe) | 0x6000. For
                        // example, changed 4 yields 0x6004, which is 24580. IconPlacement.Trailing
                        // places the icon after the label.
                        ButtonContentKt.ButtonLabelWithIcon(scope,
                                resources.StringResources.stringResource(R.string.feedback_leaveReview_button, composer),
                                R.drawable.ic_arrow_narrow_up_forward_24, null, IconPlacement.Trailing, null, composer,
                                changed & 0xe | 0x6000, 20);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // Cases 2, 26 and 28 draw the same close label, and cases 25 and 27 draw
                        // the same review button. Editing one of them leaves the others unchanged.
                        ButtonContentKt.ButtonLabel(scope, resources.StringResources.stringResource(R.string.close, composer),
                                null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabelWithIcon(scope,
                                resources.StringResources.stringResource(R.string.feedback_leaveReview_button, composer),
                                R.drawable.ic_arrow_narrow_up_forward_24, null, IconPlacement.Trailing, null, composer,
                                changed & 0xe | 0x6000, 20);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonContentKt.ButtonLabel(scope, resources.StringResources.stringResource(R.string.close, composer),
                                null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ButtonContentScope scope = (ButtonContentScope) receiver;
                    c2.n_2 composer = (c2.n_2) composerObject;
                    int changed = (Integer) changedObject;
                    // Draws the deleteAccount request title as text in the negative color with the
                    // body style. It is gated on the 0x11 mask like the other text cases, and the
                    // ButtonContentScope receiver is not read.
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        String title = resources.StringResources.stringResource(
                                R.string.deleteAccount_requestOnDelete_button_title, composer);
                        o0_2 bodyStyle = ((theme.AppTypography) composer.k(theme.TypographyLocals.LocalTypography)).body;
                        a6_2.b(title, null, ((theme.AppColors) composer.k(theme.ColorLocals.LocalColors)).negative, 0L,
                                null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

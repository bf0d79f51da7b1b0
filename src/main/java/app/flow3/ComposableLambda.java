/*
 * Each kind picks a branch that either emits composable content for a Composer and change mask, or
 * returns a changed copy of a view state built from the second argument. Content branches use the
 * Compose change mask to decide whether to run or skip. State branches use copy$default masks,
 * where a set bit keeps the existing field and a clear bit takes the passed value.
 */
package app.flow3;

import app.form4.BackNavigationScreenKt;

import androidx.compose.runtime.Composer;

import app.actions2.ContestViewState;

import copier.CopyState;

import app.error.presentation.ErrorStateMapper;

import form.FormScreenKt;

import items.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.otp2.LoginScreenKt;

import app.menu.MenuMarker;

import pincode.PinScreenKt;

import app.pinreset.PinResetScreens;

import preview.PreviewScreenKt;

import app.auth6.RestorePasswordSuccessScreen;

import app.profile.security.ViewState;

import app.login.SessionScreens;

import strings.StringResources;

import theme.ColorsLocal;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTypography;
import theme.TypographyLocal;

import app.ui.components.TransactionUiKt;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.DefaultAction;
import app.ui.compose2.EmptyAction;
import app.ui.compose2.ErrorState;
import uikit.TitleText;

import app.pagelist.WalletViewState;

import app.screen3.a6_2;

// Composable content and state-update lambdas, selected by kind.
public final class ComposableLambda implements Function2 {
    /**
     * Fixed at construction. Values 0 to 28 pick their own branch, and any other value, including
     * a negative one, falls to the default CopyState branch.
     */
    public final int kind;

    public ComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object _this, Object state) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) _this;
                    ((Integer) state).getClass();
                    // Cases 0 to 6 only check that state is a non-null Integer: a wrong type
                    // throws ClassCastException and null throws NullPointerException. Each then
                    // emits one screen inside a replace group with its own key, and that group
                    // must be closed before returning.
                    composer.startReplaceGroup(245993551);
                    LoginScreenKt.LoginScreen(null, composer, 1);
                    composer.endReplaceGroup();
                    return null;
                }
            case 1:
                {
                    Composer composer = (Composer) _this;
                    ((Integer) state).getClass();
                    composer.startReplaceGroup(-1476459510);
                    PinScreenKt.PinScreen(null, composer, 1);
                    composer.endReplaceGroup();
                    return null;
                }
            case 2:
                {
                    Composer composer = (Composer) _this;
                    ((Integer) state).getClass();
                    composer.startReplaceGroup(1553252810);
                    SessionScreens.SessionScreen(null, composer, 1);
                    composer.endReplaceGroup();
                    return null;
                }
            case 3:
                {
                    Composer composer = (Composer) _this;
                    ((Integer) state).getClass();
                    composer.startReplaceGroup(1403866352);
                    PinResetScreens.PinResetScreen(null, composer, 1);
                    composer.endReplaceGroup();
                    return null;
                }
            case 4:
                {
                    Composer composer = (Composer) _this;
                    ((Integer) state).getClass();
                    composer.startReplaceGroup(115475890);
                    FormScreenKt.FormScreen(null, composer, 1);
                    composer.endReplaceGroup();
                    return null;
                }
            case 5:
                {
                    Composer composer = (Composer) _this;
                    ((Integer) state).getClass();
                    composer.startReplaceGroup(228792807);
                    BackNavigationScreenKt.BackNavigationScreen(null, composer, 1);
                    composer.endReplaceGroup();
                    return null;
                }
            case 6:
                {
                    Composer composer = (Composer) _this;
                    ((Integer) state).getClass();
                    composer.startReplaceGroup(1721262560);
                    RestorePasswordSuccessScreen.Content(null, composer, 1);
                    composer.endReplaceGroup();
                    return null;
                }
            case 7:
                {
                    Composer composer = (Composer) _this;
                    int changed = (Integer) state;
                    // The low two bits of changed decide skipping. For changed = 2 the first
                    // argument is false and the composer may skip to the group end; for 0, 1 or 3
                    // it is true and the preview runs.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        PreviewScreenKt.PreviewScreen(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ((Integer) _this).intValue();
                    // Returns the item's id. The first argument must be a non-null Integer but
                    // does not affect the result, so two items with the same id map to the same
                    // value.
                    return ((ListItem) state).id;
                }
            case 9:
                {
                    Composer composer = (Composer) _this;
                    int changed = (Integer) state;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Uses the SECTION title style with the transactionHistory string
                        // resource, resolved through this composer, and a modifier derived from
                        // Modifier.Companion and 12.
                        TitleText title = TitleText.SECTION;
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 12);
                        title.Content(StringResources.stringResource(com.litefinance.cabinet.R.string.transactionHistory, composer),
                                modifier, null, null, null, null, composer, 48, 60);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) _this;
                    int changed = (Integer) state;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Follows the same skip rule as case 7; only the transaction list body
                        // differs.
                        TransactionUiKt.TransactionList(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                // WalletViewState's copy$default mask 15 is binary 01111: the first four fields
                // are kept and only the fifth, the Boolean from state, is replaced.
                return WalletViewState.copy$default((WalletViewState) _this, null, null, null, null, ((Boolean) state).booleanValue(), 15);
            case 12:
                // Mask 30 is binary 11110, so only the first field changes, to the MenuMarker. The
                // false passed in the fifth position is ignored because bit 4 is set.
                return WalletViewState.copy$default((WalletViewState) _this, (MenuMarker) state, null, null, null, false, 30);
            case 13:
                {
                    WalletViewState walletState = (WalletViewState) _this;
                    Throwable error = (Throwable) state;
                    // Mask 23 is binary 10111, which clears only bit 3. The fourth field becomes
                    // an ErrorState titled from the Throwable by ErrorStateMapper, and the other
                    // fields stay.
                    return WalletViewState.copy$default(walletState, null, null, null,
                            new ErrorState(ErrorStateMapper.getErrorTitle(error)), false, 23);
                }
            case 14:
                {
                    WalletViewState walletState = (WalletViewState) _this;
                    ((Boolean) state).getClass();
                    // Uses the same mask 23 as case 13, so only the fourth field changes, here to
                    // DefaultAction. The Boolean state is only checked for null.
                    return WalletViewState.copy$default(walletState, null, null, null, DefaultAction.INSTANCE, false, 23);
                }
            case 15:
                {
                    WalletViewState walletState = (WalletViewState) _this;
                    Unit unit = (Unit) state;
                    // Again uses mask 23, so the fourth field becomes EmptyAction and the rest are
                    // kept.
                    return WalletViewState.copy$default(walletState, null, null, null, EmptyAction.INSTANCE, false, 23);
                }
            case 16:
                // ViewState mask 7 is binary 0111, so of four fields only the fourth, the Boolean,
                // is replaced.
                return ViewState.copy$default((ViewState) _this, null, null, null, ((Boolean) state).booleanValue(), 7);
            case 17:
                // ContestViewState masks cover eleven fields, where 2047 keeps them all. 1535 is
                // 2047 minus 512, which clears bit 9, so only the tenth field takes the
                // MenuMarker.
                return ContestViewState.copy$default((ContestViewState) _this, null, null, null, null, null, null, null, null, null, (MenuMarker) state, null, 1535);
            case 18:
                // 1983 is 2047 minus 64, which clears bit 6, so the MenuMarker lands in the
                // seventh field.
                return ContestViewState.copy$default((ContestViewState) _this, null, null, null, null, null, null, (MenuMarker) state, null, null, null, null, 1983);
            case 19:
                // 1919 is 2047 minus 128, which clears bit 7, so only the eighth field changes.
                return ContestViewState.copy$default((ContestViewState) _this, null, null, null, null, null, null, null, (MenuMarker) state, null, null, null, 1919);
            case 20:
                // 1791 is 2047 minus 256, which clears bit 8, so only the ninth field changes.
                return ContestViewState.copy$default((ContestViewState) _this, null, null, null, null, null, null, null, null, (MenuMarker) state, null, null, 1791);
            case 21:
                {
                    Composer composer = (Composer) _this;
                    int changed = (Integer) state;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Passes the next string resource, plus the buttonContent color and button
                        // typography read from the LocalColors and LocalTypography composition
                        // locals through this composer.
                        a6_2.b(StringResources.stringResource(com.litefinance.cabinet.R.string.next, composer), null,
                                ((ThemeColors) composer.consume(ColorsLocal.LocalColors)).buttonContent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((ThemeTypography) composer.consume(TypographyLocal.LocalTypography)).button, composer, 0, 0, 65530);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Composer composer = (Composer) _this;
                    int changed = (Integer) state;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Case 24 repeats this body exactly, and cases 23 and 25 share one spacer
                        // body, so editing one of a pair leaves its twin unchanged.
                        ButtonKt.SettingsDivider(null, 0L, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Composer composer = (Composer) _this;
                    int changed = (Integer) state;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ComposeComponentsKt.PaddedSpacer(48, null, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Composer composer = (Composer) _this;
                    int changed = (Integer) state;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ButtonKt.SettingsDivider(null, 0L, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Composer composer = (Composer) _this;
                    int changed = (Integer) state;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ComposeComponentsKt.PaddedSpacer(48, null, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    CopyState copyState = (CopyState) _this;
                    Throwable error = (Throwable) state;
                    return copyState;
                }
            case 27:
                // CopyState mask 262135 is 262143 minus 8, which clears only bit 3, so only the
                // fourth field takes the Boolean. Case 28 is identical to this case.
                return CopyState.copy$default((CopyState) _this, null, null, null, ((Boolean) state).booleanValue(), null, null, null, null, false, null, null, null, null, 262135);
            case 28:
                return CopyState.copy$default((CopyState) _this, null, null, null, ((Boolean) state).booleanValue(), null, null, null, null, false, null, null, null, null, 262135);
            default:
                // Mask 262142 is 262143 minus 1, which clears only bit 0, so the first field takes
                // the MenuMarker and the false passed fourth is ignored. The state must be a
                // MenuMarker, or the cast throws.
                return CopyState.copy$default((CopyState) _this, (MenuMarker) state, null, null, false, null, null, null, null, false, null, null, null, null, 262142);
        }
    }
}

/*
 * Holds two composable bodies, chosen by kind, that take four arguments: the Composer comes third
 * and the changed-flags integer fourth. Kind 0 treats payload as an Account2 and draws a
 * ColoredPill for a bottom sheet, tinted with ownerColor or fallbackColor. Any other kind treats
 * payload as TradeActions and draws a trade sheet for a Copying value, with three remembered
 * CloseAction callbacks. In both branches shouldExecute decides from the flags whether the body
 * runs; if it doesn't, the group is skipped.
 */
package app.account.ui;

import app.account5.Account2;
import app.account5.OrderPayload;

import app.chart.model.Copying;

import androidx.compose.runtime.Composer;
import app.trades.CloseAction;
import app.trades.TradeActions;

import app.trades2.TradeCardsKt;

import app.ui.compose2.CabinetComposables;
import app.ui.compose2.ButtonKt;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import functions.QuadFunction;

import sheet.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;
public final class FavoriteContentLambda implements QuadFunction {
    /**
     * An Account2 (possibly null) for kind 0, and a TradeActions for other kinds; invoke casts it.
     */
    public final Object payload;
    public final int kind;

    public FavoriteContentLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
            case 0: {
                BottomSheetState sheetState = (BottomSheetState) first;
                Composer composer = (Composer) third;
                int intValue = ((Number)fourth).intValue();
                // When the caller left the sheetState bits unset, asks the composer whether
                // sheetState changed and records 4 for changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(sheetState) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x83) != 130, intValue & 1)) {
                    CabinetComposables primary = CabinetComposables.Primary;
                    Account2 account = (Account2) payload;
                    long color;
                    if (account != null && account.wasTrader && account.kind != OrderPayload.Copyright) {
                        // Separate replace groups with distinct keys keep each branch's
                        // composition slots apart when the chosen branch flips between
                        // compositions.
                        composer.startReplaceGroup(-701919259);
                        color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).ownerColor;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-701840891);
                        color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).fallbackColor;
                        composer.endReplaceGroup();
                    }
                    // Only the sheetState bits of the flags (mask 0xe) are passed on to
                    // ColoredPill.
                    primary.ColoredPill(sheetState, color,
                            ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).textColor,
                            composer, intValue & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int index = ((Number)first).intValue();
                Copying copying = (Copying) second;
                Composer composer = (Composer) third;
                int changedFlags = ((Number)fourth).intValue();
                TradeActions actions = (TradeActions) payload;
                int flags;
                // Fills in change bits for index only where the caller left them unset: 4 if
                // changed, 2 if not.
                if ((changedFlags & 6) == 0) {
                    flags = (composer.changed(index) ? 4 : 2) | changedFlags;
                } else {
                    flags = changedFlags;
                }
                // Does the same for copying in the next bit pair: 32 if changed, 16 if not.
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changed(copying) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    long background = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).backgroundColor;
                    // Every row except index 0 gets a border.
                    boolean bordered = index != 0;
                    Modifier weight = androidx.compose.foundation.layout.d_2.c(
                            ButtonKt.withBorder(androidx.compose.ui.Modifier.Companion, background, bordered), 1.0F);
                    int copyingFlags = flags & 0x70;
                    // Each callback is rebuilt when actions is a different instance or copying was
                    // marked changed (copyingFlags 32). Otherwise the value remembered from the
                    // last composition is reused.
                    boolean firstChanged = composer.changedInstance(actions) | copyingFlags == 32;
                    // Remembered values are read in slot order, so the three read-and-update steps
                    // must keep this order to line up with the same three CloseAction callbacks on
                    // each composition.
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (firstChanged || rememberedValue == empty) {
                        // The last constructor argument (0, 1 or 2) tells apart the three
                        // callbacks handed to tradeSheet.
                        rememberedValue = new CloseAction(actions, copying, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean secondChanged = composer.changedInstance(actions) | copyingFlags == 32;
                    rememberedValue = composer.rememberedValue();
                    if (secondChanged || rememberedValue == empty) {
                        rememberedValue = new CloseAction(actions, copying, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function02 = (Function0) rememberedValue;
                    boolean thirdChanged = composer.changedInstance(actions) | copyingFlags == 32;
                    rememberedValue = composer.rememberedValue();
                    if (thirdChanged || rememberedValue == empty) {
                        rememberedValue = new CloseAction(actions, copying, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function03 = (Function0) rememberedValue;
                    // flags >> 3 & 0xe shifts copying's bits down into the slot of tradeSheet's
                    // first parameter; for example, 0x20 becomes 0x4.
                    TradeCardsKt.tradeSheet(copying, function0, function02, function03, weight,
                            composer, flags >> 3 & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

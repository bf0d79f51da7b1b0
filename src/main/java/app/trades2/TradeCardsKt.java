/*
 * Two composable layouts built on TradeScreens.ThreeSlotRow. tradeCard fills the slots with the
 * shared cardContent, an AllTabsContent label, an AmountContent value and a ClickContent for
 * onClick, on a card-colored background with 12 padding on every side. tradeSheet fills them with
 * three TradeContent variants of one Copying and a ComposableDispatcher for the two actions, on a
 * modifier derived with a remembered dismiss action. Each function builds its changed flags, skips
 * the body when the composer allows, and sets a restart block that holds the same arguments.
 */
package app.trades2;

import app.actions.ClickContent;
import app.chart.model.Copying;
import app.corner.CornerSizeDefaults;
import app.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import app.trading.ui.TradeScreens;
import app.ui.compose2.ComposableDispatcher;
import app.ui.compose2.ComposeLambda;
import app.ui.compose7.ComposeBlockLambda;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.more.DelegatingAction;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeLocals;
import app.ui2.Surface2;

import currency2.Money;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;

public abstract class TradeCardsKt {

    /**
     * Built once in the static block and passed by every tradeCard call as ThreeSlotRow's first
     * argument.
     */
    public static final ComposableLambdaImpl cardContent;

    static {
        ComposeBlockLambda content = new ComposeBlockLambda(28);
        cardContent = new ComposableLambdaImpl(content, false, 180428239);
    }

    public static final void tradeCard(Money primaryColor,
                                      Money secondaryColor, Money accentColor,
                                      BigDecimal financialOperation, Function0 onClick,
                                      Modifier modifier,
                                      Composer composer, int i) {
        composer.startRestartGroup(-442055474);

        // Each compared argument ORs its own 3-bit group onto i, changed or unchanged:
        // primaryColor 4 or 2, secondaryColor 32 or 16, accentColor 256 or 128, financialOperation
        // 2048 or 1024, onClick 16384 or 8192. The modifier is not compared, and unlike tradeSheet
        // these bits are added even when the caller already set the group.
        int i2 = i | (composer.changed(primaryColor) ? 4 : 2) | (composer.changed(secondaryColor) ? 32 : 16)
                | (composer.changed(accentColor) ? 256 : 128) | (composer.changed(financialOperation) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 0x12493 keeps bit 0 and the lowest bit of each group up to bit 16. Example: all five
        // arguments unchanged give 2+16+128+1024+8192 = 9362, and with a caller bit 65536 and bit
        // 0 clear that is 74898, so the first argument is false.
        if (composer.shouldExecute((0x12493 & i2) != 74898, i2 & 1)) {
            // The background uses the theme's cardColor and CornerSizeDefaults.allCorners(16) on
            // top of the caller's modifier.
            Modifier d = Surface2.background(
                    modifier,
                    ((ThemeColors) composer.consume(ThemeLocals.colors)).cardColor,
                    CornerSizeDefaults.allCorners(16),
                    false,
                    null,
                    28
            );

            float padding = 12;
            PaddingValues paddingValues = new PaddingValues(padding, padding, padding, padding);

            // Each slot is wrapped by rememberComposableLambda under its own fixed key.
            // AllTabsContent variant 0 shows the allCoping label with primaryColor and
            // secondaryColor.
            ComposableLambdaImpl rememberLambdaValue = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-493638546, true, new AllTabsContent(primaryColor, secondaryColor, 0), composer, 0));

            // AmountContent variant 0 shows financialOperation with accentColor as its tint.
            ComposableLambdaImpl rememberLambdaValue3 = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1167705331, true, new AmountContent(accentColor, financialOperation, 0), composer, 0));

            // The last slot wraps onClick in a ClickContent.
            ComposableLambdaImpl rememberLambdaValue4 = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(236475747, true, new ClickContent(onClick, 4), composer, 0));
            // The argument order is fixed: cardContent, label, amount, background modifier, click
            // slot, padding, then the composer and the flags 221622 and 0.
            TradeScreens.ThreeSlotRow(
                    cardContent,
                    rememberLambdaValue,
                    rememberLambdaValue3,
                    d,
                    rememberLambdaValue4,
                    paddingValues,
                    composer,
                    221622,
                    0
            );
        } else {
            // When skipping, no slot lambdas are built in this pass.
            composer.skipToGroupEnd();
        }

        // When endRestartGroup returns a scope, its block becomes a variant-0 TradeCardLambda
        // holding the same six values, so a restart calls tradeCard again.
        ScopeUpdate u = composer.endRestartGroup();
        if (u != null) {
            u.block = new TradeCardLambda(
                    primaryColor,
                    secondaryColor,
                    accentColor,
                    financialOperation,
                    onClick,
                    modifier,
                    i,
                    0
            );
        }
    }

    public static final void tradeSheet(Copying copying, Function0 primaryAction, Function0 secondaryAction, Function0 onDismiss, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-1414237438);

        int i2;
        if ((i & 6) == 0) {
            // Unlike tradeCard, each group is filled only when the caller left it at 0, so caller
            // flags take precedence. For example, i = 4 marks copying as changed without calling
            // composer.changed.
            i2 = (composer.changed(copying) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Groups for primaryAction (bits 4 to 6), secondaryAction (7 to 9), onDismiss (10 to 12)
        // and modifier (13 to 15) follow the same rule. The three actions are compared by
        // instance.
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(primaryAction) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(secondaryAction) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changed(modifier) ? 16384 : 8192;
        }
        int i3 = 0;
        // 0x2493 keeps bit 0 and the low bit of the first five groups. 9362 means all five
        // unchanged (2+16+128+1024+8192) with bit 0 clear, which makes the first argument false.
        if (composer.shouldExecute((i2 & 0x2493) != 9362, i2 & 1)) {
            // The click handler is remembered until onDismiss changes.
            int i4 = (i2 & 0x1c00) == 2048 ? 1 : i3;
            Object rememberedValue = composer.rememberedValue();
            // Bits 10 to 12 hold onDismiss's flag. 2048 (changed) forces a new DelegatingAction.
            // 1024 keeps the remembered one unless the slot is still empty on first composition.
            if (i4 != 0 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new DelegatingAction(onDismiss, 14);
                composer.updateRememberedValue(rememberedValue);
            }

            // The caller's modifier goes through a_2.d with the remembered action as its function
            // argument, and the result becomes ThreeSlotRow's fourth argument.
            Modifier b = androidx.compose.foundation.a_2.d(
                    modifier,
                    false,
                    null,
                    null,
                    (Function0) rememberedValue,
                    7
            );
            // TradeContent variants 0, 1 and 2 of the same copying fill the first three slots:
            // clock status, copying status and profit row.
            ComposableLambdaImpl c = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1624239713, true, new TradeContent(copying, 0), composer, 0));

            ComposableLambdaImpl rememberLambdaValue = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-527243422, true, new TradeContent(copying, 1), composer, 0));

            ComposableLambdaImpl rememberLambdaValue2 = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1616240739, true, new TradeContent(copying, 2), composer, 0));

            // The last slot gets a ComposableDispatcher over copying and both actions.
            ComposableLambdaImpl rememberLambdaValue3 = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(593272397, true, new ComposableDispatcher(copying, primaryAction, secondaryAction), composer, 0));

            // null is passed where tradeCard passes its padding values, with 25014 and 32 as the
            // flag arguments.
            TradeScreens.ThreeSlotRow(
                    c,
                    rememberLambdaValue,
                    rememberLambdaValue2,
                    b,
                    rememberLambdaValue3,
                    null,
                    composer,
                    25014,
                    32
            );
        } else {
            composer.skipToGroupEnd();
        }

        // The restart block is a ComposeLambda holding copying, the three actions, the modifier
        // and the caller's i.
        ScopeUpdate u = composer.endRestartGroup();
        if (u != null) {
            u.block = new ComposeLambda((Object) copying, primaryAction, secondaryAction, onDismiss, (Object) modifier, i, 15);
        }
    }
}

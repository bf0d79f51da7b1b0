/*
 * Glance widget pieces for a profit and loss view. ProfitLossWidget is the entry point: it reads
 * the widget size, resolves a content state from the snapshot, mode and premium flag, picks a
 * click action and card height, and renders a card whose content lambda receives all of these.
 * ProfitLossChart draws the series into a remembered bitmap sized from the widget.
 * ProfitLossContent and ProfitLossLoggedOutPrompt wrap remembered content lambdas in layout calls.
 * profitLossColor maps an amount's sign to a colour provider. Every composable registers a restart
 * block that recalls it with its original arguments.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;
import com.garmetor.jaldalia.feature.widget.ui.profitloss.action.NextProfitLossPeriodAction;

import java.math.BigDecimal;
import java.util.Arrays;

import action.ActionParam;
import action.ActionParams;
import action.WidgetAction;
import actions.ActivityActions;
import actions.CallbackAction;
import glance.DayNightColorProvider;
import dimensions.Dimensions;
import app.util3.DataStoreHelpers;
import app.ui.lambda.ComposableLambdaImpl;
import layout.WidgetSizing;
import modifiers.Alignments;
import modifiers.PaddingDimension;
import modifiers.PaddingModifier;
import modifiers.SizeModifier;
import padding.IntentBinder;
import period.AccountKey;
import profitloss.LoggedOutPromptRestart;
import app.profitloss.ProfitLossCardLambda;
import profitloss.ProfitLossChartRestart;
import app.profitloss.ProfitLossContentState;
import app.profitloss.ProfitLossSnapshotLambda;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import app.form.state.ComposeSlotLambda;
import app.density.Dp;
import app.density.DpSize;
import widget.BitmapImage;
import widget.WidgetLocals;
import widget.WidgetModifier;
import widget.WidgetModifierCompanion;
import widgetrestart.WidgetRestart;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.SizeBreakpoints;
import app.ui.widgets.StatusComponents;
import widgetui.WidgetColors;

public abstract class ProfitLossWidgets {
    public static final void ProfitLossWidget(Context context, ProfitLossSnapshot snapshot, AccountKey mode, boolean isPremium, Composer composer, int changed) {
        composer.startRestartGroup(802063294);
        // mode is compared through its ordinal and isPremium as a boolean. The skip test below
        // needs all four slots unchanged and bit 0 clear.
        int dirty = changed | (composer.changedInstance(context) ? 4 : 2) | (composer.changedInstance(snapshot) ? 32 : 16) | (composer.changedInt(mode.ordinal()) ? 256 : 128)
                | (composer.changedBoolean(isPremium) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long size = ((DpSize) composer.consume(WidgetLocals.LOCAL_SIZE)).packed;
            boolean isLarge = SizeBreakpoints.isAtLeastLarge(size);
            // A size counts as medium only when it is neither narrow nor large, so a large size is
            // never medium.
            boolean isMedium = !SizeBreakpoints.isNarrow(size) && !isLarge;
            ProfitLossSeries series = snapshot.seriesFor(mode);
            ProfitLossContentState contentState = ProfitLossCache.resolveProfitLossState(snapshot, mode, isPremium);
            WidgetAction clickAction;
            // When logged out, a click opens the app's launch activity with deep_link_value set to
            // "dashboard". If the package manager returns no launch intent, the card has no click
            // action.
            if (contentState == ProfitLossContentState.LoggedOut) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntent != null) {
                    launchIntent.putExtra("deep_link_value", "dashboard");
                    launchIntent.setFlags(335544320);
                    clickAction = ActivityActions.fromIntent(launchIntent);
                } else {
                    clickAction = null;
                }
            } else {
                Class<NextProfitLossPeriodAction> actionClass = NextProfitLossPeriodAction.class;
                // In every other state, a click runs NextProfitLossPeriodAction with an empty
                // parameter list.
                ActionParams params = ActionParamsBuilder.of(Arrays.copyOf(new ActionParam[0], 0));
                clickAction = new CallbackAction(actionClass, params);
            }
            float heightDp;
            // Large widgets use their full height. Otherwise the height is the smaller of 158dp
            // and the available height: 120dp stays 120, and 200dp becomes 158.
            if (isLarge) {
                heightDp = DpSize.height(size);
            } else {
                Dp maxHeight = new Dp(158);
                float available = DpSize.height(size);
                Dp availableHeight = new Dp(available);
                heightDp = (maxHeight.compareTo(availableHeight) > 0 ? availableHeight : maxHeight).value;
            }
            WidgetModifier modifierRebind = WidgetSizing.fillMaxSize(WidgetModifierCompanion.INSTANCE);
            ComposableLambdaImpl widgetContent = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-793024352, true, new ProfitLossCardLambda(contentState, heightDp, clickAction, context, mode, snapshot, series, isMedium, isPremium, isLarge), composer, 0));
            SignalsUtil.RecommendationCard(modifierRebind, Alignments.DEFAULT, widgetContent, composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new WidgetRestart(context, snapshot, mode, isPremium, changed, 9);
        }
    }

    public static final void ProfitLossChart(Context context, ProfitLossSeries series, boolean isCompact, Composer composer, int changed) {
        composer.startRestartGroup(1201281500);
        // Only context and series get change slots. The 0x93 skip test looks at those two slots
        // and bit 0, not at isCompact.
        int dirty = changed | (composer.changedInstance(context) ? 4 : 2) | (composer.changedInstance(series) ? 32 : 16);
        boolean isNight = true;
        ScopeUpdate scopeUpdate;
        ProfitLossChartRestart restart;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            float density = context.getResources().getDisplayMetrics().density;
            float contentWidthDp;
            // Compact charts are 56dp wide. Otherwise the width is the widget width minus 32dp, at
            // least 1dp: 200dp gives 168dp, and 20dp would give −12dp and is raised to 1dp.
            if (isCompact) {
                composer.startReplaceGroup(-914675650);
                composer.endReplaceGroup();
                contentWidthDp = 56;
            } else {
                composer.startReplaceGroup(-914674289);
                float available = DpSize.width(((DpSize) composer.consume(WidgetLocals.LOCAL_SIZE)).packed) - 32;
                Dp availableWidth = new Dp(available);
                Dp minWidth = new Dp(1);
                Dp chosenWidth = availableWidth.compareTo(minWidth) < 0 ? minWidth : availableWidth;
                composer.endReplaceGroup();
                contentWidthDp = chosenWidth.value;
            }
            float chartHeightDp;
            if (isCompact) {
                chartHeightDp = 32;
            } else {
                chartHeightDp = 110;
            }
            // isNight stays true only when the configuration's uiMode bits under 0x30 equal 32.
            if ((context.getResources().getConfiguration().uiMode & 0x30) != 32) {
                isNight = false;
            }
            // The bitmap is redrawn only when the series, either dp size, the density or the night
            // flag changes. Pixel sizes are dp × density truncated, so 168dp at density 2.75 gives
            // 462px.
            boolean invalid = composer.changed(series) | composer.changedFloat(contentWidthDp) | composer.changedFloat(chartHeightDp) | composer.changedFloat(density) | composer.changedBoolean(isNight);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = ChartUtils.drawProfitLossChart(series, (int) (contentWidthDp * density), (int) (chartHeightDp * density), density, isNight);
                composer.updateRememberedValue(remembered);
            }
            Bitmap value = (Bitmap) remembered;
            // With no bitmap, the restart group is closed and the function returns without drawing
            // anything. Its restart block uses code 0, while the normal path uses 1.
            if (value == null) {
                scopeUpdate = composer.endRestartGroup();
                if (scopeUpdate != null) {
                    restart = new ProfitLossChartRestart(context, series, isCompact, changed, 0);
                    scopeUpdate.block = restart;
                    return;
                }
                return;
            }
            BitmapImage image = new BitmapImage(value);
            // Compact charts get 16dp of top padding; every other side is 0.
            float topPadding = isCompact ? (float) 16 : 0;
            float endPadding = 0;
            float bottomPadding = 0;
            PaddingDimension start = IntentBinder.dimension(0);
            PaddingDimension top = IntentBinder.dimension(topPadding);
            PaddingDimension end = IntentBinder.dimension(endPadding);
            PaddingDimension bottom = IntentBinder.dimension(bottomPadding);
            DataStoreHelpers.ContentSection(image, null, WidgetSizing.height(WidgetSizing.width(new PaddingModifier(start, top, end, bottom), contentWidthDp), chartHeightDp), 2, null, composer, 48, 16);
            // Each branch opens its own replace group, so the spacer's slots are not reused across
            // a switch between modes. Only the full-size chart is followed by a spacer.
            if (!isCompact) {
                composer.startReplaceGroup(-914655159);
                ServiceLocator.spacer(8, 6, composer, null);
            } else {
                composer.startReplaceGroup(1699398950);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        restart = new ProfitLossChartRestart(context, series, isCompact, changed, 1);
        scopeUpdate.block = restart;
    }

    public static final void ProfitLossContent(Context context, ProfitLossSnapshot snapshot, ProfitLossSeries series, Composer composer, int changed) {
        composer.startRestartGroup(-1567805542);
        int dirty = (composer.changedInstance(context) ? 4 : 2) | changed | (composer.changedInstance(snapshot) ? 32 : 16) | (composer.changedInstance(series) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The header's content is a remembered lambda holding the context, snapshot and
            // series.
            StatusComponents.showHeader(((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1845731607, true, new ProfitLossSnapshotLambda(context, snapshot, series), composer, 0)), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ProfitLossSnapshotLambda(context, snapshot, series, changed);
        }
    }

    public static final void ProfitLossLoggedOutPrompt(Context context, ProfitLossContentState contentState, Composer composer, int changed) {
        composer.startRestartGroup(-501267858);
        int dirty = (composer.changedInstance(context) ? 4 : 2) | changed | (composer.changedInt(contentState.ordinal()) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The remembered slot lambda receives contentState and context.
            android.support.v4.media.session.a_2.a(new SizeModifier(Dimensions.DEFAULT), 1, 1,
                    ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-879151560, true, new ComposeSlotLambda(22, contentState, context), composer, 0)), composer, 3072, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LoggedOutPromptRestart(context, contentState, changed);
        }
    }

    public static final DayNightColorProvider profitLossColor(BigDecimal amount) {
        // signum ignores scale, so 0.00 counts as neutral like null, 0.01 as positive and −0.01 as
        // negative.
        if (amount == null || amount.signum() == 0) {
            return WidgetColors.NEUTRAL;
        } else if (amount.signum() > 0) {
            return WidgetColors.POSITIVE;
        } else {
            return WidgetColors.NEGATIVE;
        }
    }

    public static int hashOf(Object obj) {
        // Multiplies the object's hash by a constant, rotates left by 15 bits and multiplies by a
        // second constant. A null object hashes as 0, which stays 0.
        int rotateLeft = Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * (-862048943)), 15) * 461845907;
        return (int) rotateLeft;
    }
}

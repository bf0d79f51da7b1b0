/*
 * Draws two pieces of the widget configure screen from a captured ViewState, chosen by variant: a
 * button title that depends on the state's primary action, or the preview block between two
 * spacers of 16. Both branches take a scope, a composer and packed int flags. Each branch either
 * draws, or, when the composer's T check returns false, calls W and draws nothing.
 */
package app.widget.state;

import app.strings.StringResources;
import app.ui.compose2.ButtonScope;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose7.WidgetContentKt;
import app.ui.tabs.TabScope;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.widget.model.WidgetKind;
import app.widget.state2.WidgetPreviewUi;

import com.litefinance.cabinet.R;

import errors.MissingBranch;

import glance.GlanceUtils;

import kotlin.Unit;

/** Variant 0 draws the title of the primary button, any other variant the widget preview section. */
public final class ConfigureComposable implements kotlin.jvm.functions.Function3 {
    public final int variant;
    /**
     * Read on every invoke; the title branch reads primaryAction, the preview branch reads kind
     * and preview.
     */
    public final ViewState $state;

    public ConfigureComposable(ViewState viewState, int variant) {
        this.variant = variant;
        this.$state = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                ButtonScope buttonScope = (ButtonScope) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // Bit 0 and the bit pair 0x11 feed T: flags 16 give T(0, false), while flags 17
                // give T(1, true).
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    int ordinal = this.$state.primaryAction().ordinal();
                    int groupKey;
                    int titleRes;
                    // Ordinal 0 picks the add title, and ordinals 1 and 2 pick the save title,
                    // each with its own group key; any higher ordinal throws from MissingBranch.
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw MissingBranch.exception(1018983798, composer, false);
                        }
                        groupKey = 1018990484;
                        titleRes = R.string.widgets_configure_saveButton_title;
                    } else {
                        groupKey = 1018985523;
                        titleRes = R.string.widgets_configure_addButton_title;
                    }
                    // Resolves the chosen string resource into the title text under the branch's
                    // group key.
                    String title = GlanceUtils.describeChanges(composer, groupKey, titleRes, composer, false);
                    // The text is drawn with the theme's button typography and button text color,
                    // both read from composer locals.
                    y3.o0_2 textStyle = ((ThemeTypography) composer.k(FontFamilies.typography)).button;
                    z1.a6_2.b(title, null, ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).buttonText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            default: {
                TabScope tabScope = (TabScope) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer, 6);
                    ViewState viewState = this.$state;
                    // BelvaRa shows the pair-selection preview with no placeholder text; every
                    // other kind shows PreviewSection with the select-instrument empty-state text.
                    WidgetKind widgetKind = viewState.kind;
                    WidgetPreviewUi widgetPreviewUi = viewState.preview;
                    if (widgetKind == WidgetKind.BelvaRa) {
                        // Each branch opens with d0 under its own key and closes with q(false); a
                        // change to one branch must keep that pair balanced.
                        composer.d0(-2101217237);
                        WidgetContentKt.PairSelectionPreview(widgetPreviewUi, null, composer, 0);
                        composer.q(false);
                    } else {
                        composer.d0(-2101138466);
                        WidgetContentKt.PreviewSection(widgetPreviewUi, StringResources.stringResource(R.string.widgets_onePair_emptyState_selectInstrument, composer), null, composer, 0);
                        composer.q(false);
                    }
                    // Spacers of 16 sit above and below the preview in both branches.
                    ComposeComponentsKt.FixedSpacer(16, null, composer, 6);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
        }
    }
}

/*
 * Holds one float and a kind code and serves as a three-argument content function in two roles.
 * Kinds 0 and 1 are composable bodies that take the composer and changed mask as their second and
 * third arguments. Kind 0 draws the R.string.all text in caption style, with the secondary text
 * colour given the float as alpha. Kind 1 shows the current message of an error result, with the
 * float fed into its modifier chain. Kind 2 and any other value are measure functions that measure
 * one child and place it through a PlaceableLambda carrying the float.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.cards.RalvoVoScreensKt;
import app.density.PackedConstraints;
import app.function.ComposableContent;
import app.graphics.paint.ColorUtils;
import app.layout.core.MeasurableChild;
import app.layout.core.MeasureContext;
import app.layout.core.PlaceableItem;
import app.layout.place.PlaceableLambda;
import app.layout.util.LayoutHelpers;
import app.menu.ErrorResult;
import app.menu.UiMessage;
import app.resources.StringResources;
import app.screen3.TextComponents;
import app.task.ComposeUtils;
import app.task.ObservedState;
import app.task.UiComposer;
import app.text3.TextStyle2;
import app.ui.modifier.UiModifier;
import app.ui.modifier.UiModifierCompanion;
import app.ui.theme.ColorsLocal;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTypography;
import app.ui.theme.TypographyLocal;

import com.litefinance.cabinet.R;

import kotlin.Unit;

public final class ContentRenderer implements ComposableContent {
    public final int kind;
    /**
     * Used as an alpha in kind 0, as a modifier value in kind 1 and as the PlaceableLambda value
     * in the layout kinds.
     */
    public final float value;

    public ContentRenderer(float f, int i) {
        this.kind = i;
        this.value = f;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    // With bit 0x10 set and bit 1 clear, as in changed = 16, the second argument
                    // is false and the composer may skip the text; any other combination asks for
                    // the body to run.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        String str = StringResources.stringResource(R.string.all, composer);
                        TextStyle2 textStyle = ((ThemeTypography) composer.consume(TypographyLocal.localTypography)).caption;
                        TextComponents.text(str, null, ColorUtils.withAlpha(((ThemeColors) composer.consume(ColorsLocal.localColors)).secondaryText, value), 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, textStyle, composer, 0, 0, 65530);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ErrorResult errorResult = (ErrorResult) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    // When neither bit 2 nor bit 4 is set, the caller has given no change state
                    // for errorResult. The composer is asked, and 4 is recorded if it changed, 2
                    // if not.
                    if ((changed & 6) == 0) {
                        int changedBit = 2;
                        if (composer.changed(errorResult)) {
                            changedBit = 4;
                        }
                        changed |= changedBit;
                    }
                    // Traced: changed = 16 with an unchanged errorResult becomes 18, and 18 & 0x13
                    // is 18, so the body may be skipped. Had it changed, 20 & 0x13 is 16 and the
                    // body runs.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Reads the error's message source as observed state, and getValue below
                        // hands the current message to StatusMessages.
                        ObservedState state = ComposeUtils.collectAsState(errorResult.error.messages, composer);
                        float f2 = 16;
                        UiModifier modifier = SizeKt.c(PaddingKt.q(PaddingKt.p(UiModifierCompanion.companion,
                                f2, 76, f2, f2), 0.0F, 0.0F, 0.0F, value, 7), 1.0F);
                        RalvoVoScreensKt.StatusMessages((UiMessage) state.getValue(), modifier, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MeasureContext measureScope = (MeasureContext) first;
                    // Measures the single child with the packed constraints and reports a layout
                    // exactly the child's width and height, leaving placement to PlaceableLambda
                    // with 1 as its last argument.
                    PlaceableItem placeable = ((MeasurableChild) second).measure(((PackedConstraints) third).value);
                    return LayoutHelpers.layout(measureScope, placeable.width, placeable.height, new PlaceableLambda(placeable, value, 1));
                }
            default:
                {
                    // Same as kind 2, except PlaceableLambda receives 0 as its last argument.
                    MeasureContext measureScope = (MeasureContext) first;
                    PlaceableItem placeable = ((MeasurableChild) second).measure(((PackedConstraints) third).value);
                    return LayoutHelpers.layout(measureScope, placeable.width, placeable.height, new PlaceableLambda(placeable, value, 0));
                }
        }
    }
}

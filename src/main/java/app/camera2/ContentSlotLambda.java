/*
 * Supplies four-argument composable slot bodies that receive a scope or item, a second value, the
 * Composer and the changed-flags int. Kind 0 draws an icon button around the captured function,
 * and any other kind renders a search-screen item. Both ask the Composer whether to run and
 * otherwise skip the group, leaving the earlier output in place.
 */
package app.camera2;

import app.ui.lambda.ComposableLambda;
import app.composable.ComposableLambdas;

import analytics5.ComposeLambda;

import app.density.Dp;

import app.lambda.QuadFunction;

import app.layout.ContentScope;

import app.screen3.IconButton;

import app.search.SearchScreen;
import app.search.model.ItemState;
import app.search.model.ListItem;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentSlotLambda implements QuadFunction {
    public final int kind;
    public final Function0 content;

    public ContentSlotLambda(Function0 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0:
                ContentScope scope = (ContentScope) p1;
                Dp dp = (Dp) p2;
                Composer composer2 = (Composer) p3;
                int intValue = (Integer) p4;
                // The test is false only when bit 128 is set and bit 1 is clear. For example,
                // flags 128 give 128 and let the Composer skip, while flags 0 force execution.
                if (composer2.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
                    ComposableLambda icon = PaymentScreens.iconContent;
                    IconButton.Render(this.content, null, false, null, icon, composer2, 196608, 30);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ListItem item = (ListItem) p1;
                ItemState itemState = (ItemState) p2;
                Composer composer3 = (Composer) p3;
                int intValue2 = (Integer) p4;
                int i2;
                // Bits 6 and 48 are filled in only when the caller left them zero. 4 or 2 records
                // whether the item changed, and 32 or 16 records whether the state changed, with
                // bit 64 choosing instance comparison.
                if ((intValue2 & 6) == 0) {
                    i2 = (composer3.changed(item) ? 4 : 2) | intValue2;
                } else {
                    i2 = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i2 |= ((intValue2 & 64) == 0 ? composer3.changed(itemState) : composer3.changedInstance(itemState)) ? 32 : 16;
                }
                // Skipping is possible only when i2 masks to 146. For example, caller flags 128
                // with neither value changed give 128|2|16 = 146.
                if (composer3.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    Function0 function03 = this.content;
                    SearchScreen.Content(function03, null, false, ComposableLambdas.rememberLambdaValue(-1691184942, true, new ComposeLambda(3, function03, item, itemState), composer3), composer3, 3072, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Four-argument callback that builds an Android Rect from left, top, right and bottom integers and
 * reports it to the BarCompanion's PlatformBridge for the companion's view, tagged with the
 * virtual id fixed at construction.
 */
package app.autofill;

import android.graphics.Rect;

import app.bridge.PlatformBridge;
import app.functions.QuadFunction;
import app.lambdas.ArityLambda;
import app.platform.HostView;

import kotlin.Unit;

public final class AutofillBoundsCallback extends ArityLambda implements QuadFunction {
    public final BarCompanion autofillHelper;
    public final int virtualId;

    public AutofillBoundsCallback(BarCompanion popupWindow, int id) {
        // Declares an arity of 4 to match the four-argument invoke.
        super(4);
        this.autofillHelper = popupWindow;
        this.virtualId = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument is cast to Number, so a non-Number argument throws ClassCastException;
        // fractional values are truncated by intValue.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        BarCompanion popupWindow = this.autofillHelper;
        PlatformBridge bridge = popupWindow.bridge;
        HostView androidComposeView = popupWindow.view;
        Rect rect = new Rect(intValue, intValue2, intValue3, intValue4);
        bridge.notifyBounds(androidComposeView, this.virtualId, rect);
        // Returns Unit.INSTANCE as the Kotlin void result.
        return Unit.INSTANCE;
    }
}

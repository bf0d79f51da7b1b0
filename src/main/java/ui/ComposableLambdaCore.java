/*
 * Two-argument composable callback that calls one of two composables again with the arguments
 * captured at construction. The constructor chooses kind: the ContextMenuState constructor sets 0
 * and leads to CursorUtilKt.ObserveValueAnimated, and the ItemBackground constructor sets 1 and
 * leads to IconButton.f. Fields p0, p2 and p5 hold different types for each kind and are cast back
 * in invoke, so what a field holds depends on kind.
 */
package ui;

import app.graphics.paint.ItemBackground;

import app.screen3.IconButton;
import app.screen3.IconButtonShape;

import app.task.ComposeUtils;
import app.task.Composer;

import app.ui.lambda.ComposableLambdaImpl;

import app.ui2.CursorUtilKt;

import i1.PaddingValues;

import o2.Modifier;

import f80.ArityLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaCore extends ArityLambda implements Function2 {
    public final int kind;
    public final Object p0;
    public final Function0 p1;
    public final Object p2;
    public final Modifier p3;
    public final boolean p4;
    public final Object p5;
    public final ComposableLambdaImpl p6;
    /**
     * p7 goes through ComposeUtils.F after bit 0 is ORed in, while p8 is passed unchanged as the
     * last argument in both branches.
     */
    public final int p7;
    public final int p8;

    public ComposableLambdaCore(Function0 function0, Modifier modifier, boolean z, ItemBackground itemBackground, IconButtonShape iconButtonShape, PaddingValues paddingValues, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        super(2);
        this.kind = 1;
        this.p1 = function0;
        this.p3 = modifier;
        this.p4 = z;
        this.p0 = itemBackground;
        this.p5 = iconButtonShape;
        this.p2 = paddingValues;
        this.p6 = composableLambdaImpl;
        this.p7 = i;
        this.p8 = i2;
    }

    public ComposableLambdaCore(ContextMenuState contextMenuState, Function0 function0, Function1 function1, Modifier modifier, boolean z, Function0 function02, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        super(2);
        this.kind = 0;
        this.p0 = contextMenuState;
        this.p1 = function0;
        this.p2 = function1;
        this.p3 = modifier;
        this.p4 = z;
        this.p5 = function02;
        this.p6 = composableLambdaImpl;
        this.p7 = i;
        this.p8 = i2;
    }

    @Override // f80.ArityLambda
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Example: a captured p7 of 6 is sent as ComposeUtils.F(7); a p7 that is already odd is
        // sent unchanged before F.
        int iF = ComposeUtils.F(this.p7 | 1);
        switch (this.kind) {
            case 0:
                CursorUtilKt.ObserveValueAnimated((ContextMenuState) this.p0, this.p1, (Function1) this.p2, this.p3, this.p4, (Function0) this.p5, this.p6, (Composer) obj, iF, this.p8);
                return Unit.INSTANCE;
            // Only the two constructors set kind, so this branch runs for kind 1. p0, p5 and p2
            // are cast to ItemBackground, IconButtonShape and PaddingValues.
            default:
                IconButton.f(this.p1, this.p3, this.p4, (ItemBackground) this.p0, (IconButtonShape) this.p5, (PaddingValues) this.p2, this.p6, (Composer) obj, iF, this.p8);
                return Unit.INSTANCE;
        }
    }
}

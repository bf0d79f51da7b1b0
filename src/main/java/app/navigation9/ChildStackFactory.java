/*
 * Supplier for a component's child stack. Variant 0 creates the default stack through zc.h8_2.a,
 * keyed "DefaultChildStack", using the component's context and navigation. Any other variant
 * returns the component's initialStack.
 */
package app.navigation9;

import app.account.flow.MultiCaseFunction;

import app.base.ComponentInfo;

import app.form.ProviderFactory;

import app.instrument.detail.ScreenLambda;

import app.ui.compose2.ComposableBlock;
import app.ui.compose2.FlowActionMapper;
import app.ui.compose2.PreviewLambda;

import kotlin.jvm.functions.Function0;

public final class ChildStackFactory implements Function0 {
    public final int variant;
    public final ComponentInfo component;

    public ChildStackFactory(ComponentInfo componentInfo, int i) {
        this.variant = i;
        this.component = componentInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ComponentInfo componentInfo = this.component;
                LifecycleOwnerWrapper lifecycleOwnerWrapper = (LifecycleOwnerWrapper) componentInfo.context;
                ba.b_2 navigation = (ba.b_2) componentInfo.navigation;
                // The initial-stack supplier is this class again with variant 1. The stack
                // therefore starts from initialStack. The context must be a LifecycleOwnerWrapper
                // and navigation a ba.b_2, or the casts fail.
                return zc.h8_2.a(lifecycleOwnerWrapper, navigation, "DefaultChildStack", new ProviderFactory(5, new ChildStackFactory(componentInfo, 1)), new MultiCaseFunction(15, new FlowActionMapper(1)), new MultiCaseFunction(16, new FlowActionMapper(2)), new PreviewLambda(16), new PreviewLambda(17), new ComposableBlock(18), new FlowActionMapper(3), new ScreenLambda(27, componentInfo));
            default:
                return this.component.initialStack();
        }
    }
}

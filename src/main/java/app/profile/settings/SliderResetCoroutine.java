/*
 * Coroutine body that sets two slots of a SliderState: slot 3 to sectionSpacing and slot 0 to the
 * value given at construction. invoke makes a copy bound to the given continuation through create
 * and runs it at once; nothing suspends.
 */
package app.profile.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final SliderState state;
    public final float value;

    public SliderResetCoroutine(SliderState sliderState, float f, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = sliderState;
        this.value = f;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any slot is written.
        kotlin.ResultKt.throwOnFailure(result);
        SliderState state2 = this.state;
        // Slots 1 and 2 are left to SliderUpdater.
        state2.sliders.set(3, new k4.f_2(ProfileSectionKt.sectionSpacing));
        state2.sliders.set(0, new k4.f_2(value));
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SliderResetCoroutine(state, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SliderResetCoroutine) create((gb0.b0_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

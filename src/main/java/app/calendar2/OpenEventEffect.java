package app.calendar2;

import app.dashboard.model.CalendarEvent;

import kotlin.Unit;

public final class OpenEventEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements

        kotlin.jvm.functions.Function4 {

    public final int kind;

    public final CalendarModel owner;

    @Override
    public final Object invoke(final Object obj, final Object obj2,
                               final Object obj3, final Object obj4){

        int kind = this.kind;
        OpenEventEffect effect;

        switch(kind){
            case 0:
                effect = new OpenEventEffect(this.owner, (kotlin.coroutines.Continuation)obj4, 0);
                effect.event = (CalendarEvent)obj3;
                return effect.invokeSuspend(Unit.INSTANCE);
            default:
                effect = new OpenEventEffect(this.owner, (kotlin.coroutines.Continuation)obj4, 1);
                effect.event = (CalendarEvent)obj3;
                return effect.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        int kind = this.kind;
        final CalendarModel calendarModel = this.owner;

        switch (kind) {
            case '\u0000':
                CalendarEvent event = this.event;
                kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                calendarModel.emit(new
                        CalendarDetails(event.localUuid));
                return Unit.INSTANCE;
            default:
                CalendarEvent event1 = this.event;
                kotlin.coroutines.intrinsics.CoroutineSingletons state1 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                calendarModel.emit(new
                        CalendarDetails(event1.localUuid));
                return Unit.INSTANCE;
        }
    }

    public CalendarEvent event;

    public OpenEventEffect(final CalendarModel calendarModel,
                           final kotlin.coroutines.Continuation continuation, final int kind) {
        super(4, continuation);
        this.kind = kind;
        this.owner = calendarModel;
    }
}

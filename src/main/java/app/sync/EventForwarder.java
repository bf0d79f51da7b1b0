/*
 * Adapts one-argument callbacks for an EventPump, picking its behaviour from the mode fixed at
 * construction. Modes 0 and 1 unwrap an offset and pass a fresh OffsetUtils to the pump's emit or
 * collect callback. Any other mode queues a transfer option on the pump's channel. Modes other
 * than 0 read the pump's enabled flag on every call, so changing the flag takes effect without
 * rebuilding forwarders.
 */
package app.sync;

import geometry.OffsetUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lambdas.ArityLambda;

public final class EventForwarder extends ArityLambda implements Function1 {
    public final int mode;
    public final EventPump owner;

    public EventForwarder(EventPump eventPump, int i) {
        super(1);
        this.owner = eventPump;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                EventPump eventPump = this.owner;
                long j = ((OffsetUtils) obj).offset;
                eventPump.emitCallback.invoke(new OffsetUtils(j));
                return Unit.INSTANCE;
            case 1:
                EventPump eventPump2 = this.owner;
                long j2 = ((OffsetUtils) obj).offset;
                if (eventPump2.enabled) {
                    eventPump2.collectCallback.invoke(new OffsetUtils(j2));
                }
                return Unit.INSTANCE;
            default:
                EventPump eventPump3 = this.owner;
                InternalTransferOption internalTransferOption = (InternalTransferOption) obj;
                if (eventPump3.enabled) {
                    eventPump3.channel.offer(internalTransferOption);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Node that holds the callbacks, config and enabled flag read by EventForwarder, plus the channel
 * that forwarded transfer options are offered to. The constructor builds a ScopeState whose
 * handler is a StateManager bound to this pump, then delegates to that scope, so the scope carries
 * a handler that refers back to this pump.
 */
package app.sync;

import app.common.ConfigSpec;
import app.util3.Helpers;
import channels.RouteEvents;
import gesture.OffsetCallback;
import gesture.ResetCallback;
import handlers.StateManager;
import input.ComposableCache;
import input.NoAttachment;
import input.RouteSnapshot;
import input.ScopeState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nodes.DelegatingNode;

public final class EventPump extends DelegatingNode {
    public final RouteEvents channel;
    public Function1 collectCallback;
    public ConfigSpec config;
    public Function1 emitCallback;
    /**
     * EventForwarder reads this before each collect callback and each channel offer; emits ignore
     * it.
     */
    public boolean enabled;
    public Function0 resetCallback;

    public EventPump(OffsetCallback function1, OffsetCallback function12, ResetCallback function0, ConfigSpec configSpec, boolean z) {
        this.emitCallback = function1;
        this.collectCallback = function12;
        this.resetCallback = function0;
        this.config = configSpec;
        this.enabled = z;
        // Created with Integer.MAX_VALUE as its first argument; EventForwarder offers transfer
        // options into it only while enabled is true.
        this.channel = Helpers.createChannel$default(Integer.MAX_VALUE, 6, null);
        StateManager scopeLocalRole = new StateManager(this, null, 18);
        ComposableCache cache = RouteSnapshot.defaultCache;
        ScopeState scopeState = new ScopeState(null, null, null, NoAttachment.instance);
        scopeState.handler = scopeLocalRole;
        delegate(scopeState);
        this.scope = scopeState;
    }

    public final ScopeState scope;
}

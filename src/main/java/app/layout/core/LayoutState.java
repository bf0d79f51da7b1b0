/*
 * Mutable holder for a scope owner, a state flow, a block, two flags and a value; it has no
 * behaviour.
 */
package app.layout.core;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.task.ScopeHolder;

public final class LayoutState {

    public ScopeHolder owner;
    public MutableStateFlow slot;
    public Function2 block;
    public boolean isDirty;
    public boolean isActive;
    public Object value;
}

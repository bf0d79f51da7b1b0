/*
 * Continuation for AccountPreferences.readCurrentPreference. It keeps the key, label and resume
 * value, and re-enters the method when resumed.
 */
package app.flow9;

import app.config3.SettingKey;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for suspended AccountPreferences.readCurrentPreference calls.
public final class FlowBDelegateContinuation extends ContinuationImpl {
    public int label;
    /**
     * The key is held here because the resumed call passes null in its place.
     */
    public SettingKey key;
    public Object result;
    public final AccountPreferences owner;

    public FlowBDelegateContinuation(AccountPreferences owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells readCurrentPreference that it is continuing a suspended read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readCurrentPreference(null, this);
    }
}

/*
 * Logs a DataStore CorruptionException as a warning under the "SessionsSettings" tag, naming the
 * store reported by FlowStepResult.storeName(), then returns a new AnalyticsTracker(true) instead
 * of rethrowing. INSTANCE is one shared, stateless arity-1 instance.
 */
package app.settings3;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import app.config3.AnalyticsTracker;
import app.store2.FlowStepResult;

import internal.ArityLambda;

import kotlin.jvm.functions.Function1;

public final class CorruptionLogger extends ArityLambda implements Function1 {
    public static final CorruptionLogger INSTANCE = new CorruptionLogger(1);

    public CorruptionLogger(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CorruptionException corruptionException = (CorruptionException) obj;
        Log.w("SessionsSettings", "CorruptionException in settings DataStore in " + FlowStepResult.storeName() + ".", corruptionException);
        return new AnalyticsTracker(true);
    }
}

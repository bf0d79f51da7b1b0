/*
 * Declares a single method, produce, which receives a coroutine continuation and returns an
 * Object.
 */
package app.feedback;

import kotlin.coroutines.Continuation;

public interface SuspendProducer {
    Object produce(Continuation continuation);
}

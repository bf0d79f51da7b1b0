/*
 * Holds one static c2.z_2, built once at class load from ProvidedValueFactory(24).
 */
package app.continuation2;

import app.serialization2.ProvidedValueFactory;

public abstract class SharedScheduler {
    public static final c2.z_2 scheduler =
            new c2.z_2(new ProvidedValueFactory(24));
}

/*
 * Holds one static c2.z_2 named SCHEDULER, built once at class load from ProvidedValueFactory(25).
 */
package app.trading.nav;

import app.serialization2.ProvidedValueFactory;

public abstract class ConstantsHolder {
    public static final c2.z_2 SCHEDULER =
            new c2.z_2(new ProvidedValueFactory(25));
}

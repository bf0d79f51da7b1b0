/*
 * Builds one shared z_2 client at class initialization from a ProvidedValueFactory created with
 * 18.
 */
package app.menu;

import app.serialization2.ProvidedValueFactory;

import app.task.z_2;

public abstract class DefaultClient {
    public static final z_2 client;

    static {
        ProvidedValueFactory factory = new ProvidedValueFactory(18);
        client = new z_2(factory);
    }
}

/*
 * Holds a single shared z_2 built from a SerializerFactory during class initialization; the class
 * is abstract, so it cannot be instantiated directly.
 */
package app.state2;

import app.serialization.SerializerFactory;

import app.task.z_2;

public abstract class DefaultStates {
    public static final z_2 DEFAULT_STATE;

    static {
        SerializerFactory serializerFactory = new SerializerFactory(21);
        DEFAULT_STATE = new z_2(serializerFactory);
    }
}

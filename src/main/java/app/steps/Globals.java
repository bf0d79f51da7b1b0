/*
 * Holds one shared z_2, built once at class load from SerializerProvider(18).
 */
package app.steps;

import app.task.z_2;

import app.form2.SerializerProvider;

public abstract class Globals {
    public static final z_2 defaultSpec = new z_2(new SerializerProvider(18));
}

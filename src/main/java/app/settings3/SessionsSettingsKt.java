/*
 * Holds a one-element array describing the "dataStore" property, whose getter takes a Context and
 * yields a DataStore, built once in the static initializer through Reflection.factory.property0.
 */
package app.settings3;

import internal.Attachment;
import kotlin.jvm.internal.Reflection;

import reflect.PropertyRef;

public final class SessionsSettingsKt {
    public static final PropertyRef[] properties;

    static {
        Attachment attachment = new Attachment(SessionsSettingsKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        properties = new PropertyRef[]{Reflection.factory.property0(attachment)};
    }
}

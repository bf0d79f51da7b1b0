/*
 * Value type pairing a field name with a map of properties keyed by annotation class; equality,
 * hashing and annotation lookup all go through that name and map.
 */
package descriptors;

import analytics.ParamHolder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final Map properties;
    public final String name;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Does not touch any descriptor; it returns a ParamHolder built from the name and the value 1.
     */
    public static ParamHolder paramHolder(String name) {
        return new ParamHolder(name, 1);
    }

    public static FieldDescriptor withoutProperties(String name) {
        // Uses the library's immutable empty map, so such a descriptor has no properties and its
        // map rejects additions.
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public final Annotation getAnnotation(Class cls) {
        // Returns null when the class has no entry; a stored value that is not an Annotation
        // throws ClassCastException.
        return (Annotation) this.properties.get(cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus map hash, which stays consistent with equals because both use
        // only name and properties.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}

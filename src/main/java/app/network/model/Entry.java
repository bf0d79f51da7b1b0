/*
 * Value holder that pairs a group name with its list of details. Equality and the hash use both
 * fields, and toString prints both.
 */
package app.network.model;

import java.util.ArrayList;

public final class Entry {
    public final ArrayList details;
    public final String group;

    public Entry(String str, ArrayList arrayList) {
        this.group = str;
        this.details = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Entry) {
                Entry entry = (Entry) obj;
                if (this.group.equals(entry.group) && this.details.equals(entry.details)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the group's hash plus the list's hash. A null group or null list
        // throws here and in equals.
        return this.details.hashCode() + (this.group.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Entry(group=" + this.group + ", details=" + this.details + ')';
    }
}

/*
 * Holds one static SharedResource reference that any code may read or replace.
 */
package app.util3;

import app.shared.SharedResource;

public abstract class SharedHolder {
    public static SharedResource sharedInstance;
}

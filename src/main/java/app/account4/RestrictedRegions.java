/*
 * Immutable one-element set of restricted region codes, holding only "IR".
 */
package app.account4;

import java.util.Collections;
import java.util.Set;

public abstract class RestrictedRegions {
    public static final Set restrictedCodes = Collections.singleton("IR");
}

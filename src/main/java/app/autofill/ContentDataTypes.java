/*
 * Holds one shared AndroidContentDataType instance for reuse.
 */
package app.autofill;

public final class ContentDataTypes {
    public static final AndroidContentDataType contentDataType = new AndroidContentDataType();
}

/*
 * Immutable holder that copies kind, index and payload from a BundleBuilder, casting each field to
 * its declared type.
 */
package app.ui2;

public final class TaggedValue {
    public final ValueKind kind;
    public final Integer index;
    public final ValuePayload payload;

    public TaggedValue(BundleBuilder bundleBuilder) {
        this.kind = (ValueKind) bundleBuilder.kind;
        this.index = (Integer) bundleBuilder.index;
        this.payload = (ValuePayload) bundleBuilder.payload;
    }
}

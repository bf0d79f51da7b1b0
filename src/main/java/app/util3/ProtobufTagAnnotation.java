/*
 * Implements reflectTarget as a value object holding one tag number. Equality and the hash depend
 * only on the tag, since the encoding mode is always DEFAULT. toString renders the tag in
 * annotation-like form.
 */
package app.util3;

public final class ProtobufTagAnnotation implements reflectTarget {
    public final int tag;

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return reflectTarget.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProtobufTagAnnotation) {
            return this.tag == ((ProtobufTagAnnotation) obj).tag && EncodingMode.DEFAULT.equals(EncodingMode.DEFAULT);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The tag and the default mode's hash are each XORed with fixed constants and then summed,
        // so equal tags always hash alike.
        return (this.tag ^ 0xde0d66) + (EncodingMode.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + EncodingMode.DEFAULT + ")";
    }
}

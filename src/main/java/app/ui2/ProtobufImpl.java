/*
 * Value object that carries an integer tag and reports ProbeTarget as its type. Equality and
 * hashing depend only on the tag and the fixed IntEncoding.DEFAULT.
 */
package app.ui2;

public final class ProtobufImpl implements ProbeTarget {
    public final int tag;

    public ProtobufImpl(int i) {
        this.tag = i;
    }

    @Override
    public final Class annotationType() {
        return ProbeTarget.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProtobufImpl) {
                if (this.tag == ((ProtobufImpl) ((ProbeTarget) obj)).tag) {
                    IntEncoding defaultEncoding = IntEncoding.DEFAULT;
                    if (defaultEncoding.equals(defaultEncoding)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: tag 1 contributes 1 ^ 0xde0d66 = 0xde0d67, which is added to a part taken from
        // IntEncoding.DEFAULT. Objects with equal tags therefore hash alike.
        return (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}

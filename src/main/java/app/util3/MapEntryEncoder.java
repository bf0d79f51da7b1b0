/*
 * Encoder with two modes chosen by type: 0 writes a Map.Entry's key and value into the
 * FromAccountLambda context under AmountLabelLambda.KEY and VALUE, and any other type throws
 * EncodingException naming the value's class.
 */
package app.util3;

import com.google.firebase.encoders.EncodingException;

import descriptors.BiInvoker;
import descriptors.FromAccountLambda;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements BiInvoker {
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    public static final MapEntryEncoder THROWING_ENCODER;
    /**
     * 0 for MAP_ENTRY_ENCODER and 1 for THROWING_ENCODER; only 0 has its own branch, so any other
     * number also throws.
     */
    public final int type;

    static {
        MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
        THROWING_ENCODER = new MapEntryEncoder(1);
    }

    public MapEntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.type) {
            case 0:
                Map.Entry entry = (Map.Entry) value;
                FromAccountLambda fromAccountLambda = (FromAccountLambda) context;
                fromAccountLambda.add(AmountLabelLambda.KEY, entry.getKey());
                fromAccountLambda.add(AmountLabelLambda.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}

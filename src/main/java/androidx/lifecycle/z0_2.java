/*
 * saveState chooses a source by a and reads it from b. Case 0 delegates to a1_2.a and case 2 to
 * NetworkCall.saveState. Case 1 wraps a CacheStore snapshot in an h_2 parcelable under the key
 * STATE_KEEPER_STATE. Any other mode copies a StateMap snapshot into parcelable array lists keyed
 * by name. The second constructor always picks case 1.
 */
package androidx.lifecycle;

import android.os.Bundle;

import com.arkivanov.essenty.statekeeper.SerializableContainer;
import com.arkivanov.essenty.statekeeper.h_2;

import app.dispatch.ThunkAction;

import hosts.StateHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.CacheStore;

import kotlinx.serialization.SerializationStrategy;

import network.NetworkCall;

import saveable.StateMap;

import savedstate.StateProvider;

import stdlib.LazyFactory;

/* Builds the saved-state bundle for the source picked by a. */
public final class z0_2 implements StateProvider {
    /**
     * Mode selector; b must have the type its case casts to, or saveState throws a
     * ClassCastException.
     */
    public final int a;
    public final Object b;

    public z0_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                return a1_2.a((a1_2) this.b);
            case 1:
                CacheStore cacheStore = (CacheStore) this.b;
                Bundle bundle = new Bundle();
                // Boolean.TRUE.booleanValue() is always true, so the container is always saved.
                if (Boolean.TRUE.booleanValue()) {
                    SerializableContainer serializableContainer = cacheStore.save();
                    SerializationStrategy serializer = SerializableContainer.Companion.serializer();
                    // The h_2 gets the saved container plus a lazily created value built from the
                    // container and its serializer.
                    bundle.putParcelable("STATE_KEEPER_STATE", new h_2(serializableContainer,
                            LazyFactory.create(new ThunkAction(13, serializableContainer, serializer))));
                }
                return bundle;
            case 2:
                return NetworkCall.saveState((NetworkCall) this.b);
            default:
                Map map = ((StateMap) this.b).snapshot();
                Bundle bundle2 = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so other lists are copied first;
                    // an empty snapshot gives an empty bundle.
                    ArrayList arrayList = list instanceof ArrayList ? (ArrayList) list : new ArrayList((Collection) list);
                    bundle2.putParcelableArrayList(str, arrayList);
                }
                return bundle2;
        }
    }

    /**
     * The stateHost argument is not stored; only the cache store is kept, with mode 1.
     */
    public z0_2(StateHost stateHost, CacheStore cacheStore) {
        this.a = 1;
        this.b = cacheStore;
    }
}

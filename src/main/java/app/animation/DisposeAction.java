/*
 * Packs three kinds of cleanup into one EffectHandle, with kind choosing the branch and first,
 * second and third holding that branch's arguments. Kind 0 drops an item from a snapshot list and
 * then unregisters it from the transition's registry. Kind 1 runs a callback and then removes an
 * observer from a lifecycle. Any other kind copies a repository's values into a holder's saved
 * map.
 */
package app.animation;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.z_2;

import app.compose.ObserverWrapper;
import app.saveable.LocalRepository;
import app.saveable.SaveableHolder;
import app.state.snapshot.SnapshotStateList;
import app.task.EffectHandle;

public final class DisposeAction implements EffectHandle {
    /**
     * The meaning of the three slots depends on kind, and dispose casts them for each case, so a
     * slot holding the wrong type fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DisposeAction(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((SnapshotStateList) this.first).remove(this.second);
                ((TransitionScope) this.third).registry.unregister(this.second);
                return;
            // The callback runs before the observer is removed, so it still runs while the
            // observer is attached.
            case 1:
                ((Function0) this.first).invoke();
                ((z_2) this.second).getLifecycle().c((ObserverWrapper) this.third);
                return;
            default:
                SaveableHolder saveableHolder = (SaveableHolder) this.first;
                Object obj = saveableHolder.valueMap.get(this.second);
                LocalRepository localRepository = (LocalRepository) this.third;
                // only save when the registry is still the one registered for this key
                if (obj == localRepository) {
                    Map map = saveableHolder.saved;
                    Object obj2 = this.second;
                    Map values = localRepository.getValues();
                    // An empty value map removes the key instead of storing an empty entry, so a
                    // later lookup of that key finds nothing at all.
                    if (values.isEmpty()) {
                        map.remove(obj2);
                        return;
                    } else {
                        map.put(obj2, values);
                        return;
                    }
                }
                return;
        }
    }
}

/*
 * Function over a list of route keys that builds a result from that list and the held RoomEntry,
 * chosen by kind. Kind 1 passes d0_2.B(1, list) and the room to d0_2.Y; every other kind copies
 * the list without its RoomEntry elements and passes that copy and the room to d0_2.Y.
 */
package app.rooms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import s70.d0_2;

public final class RoomFilter implements Function1 {

    /**
     * Selects the branch in invoke; only 1 differs, all other values filter.
     */
    public final int kind;

    public final RoomEntry room;

    public RoomFilter(RoomEntry room, int kind) {
        this.kind = kind;
        this.room = room;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object list) {
        int mode = this.kind;
        RoomEntry room = this.room;
        switch(mode) {
            case 0: {
                // Drop every existing room entry, then append this one
                Iterable items = (List)list;
                Collection filtered = new ArrayList();
                for(Object item: items) {
                    // Each element must be non-null because getClass is called on it; the test
                    // matches RoomEntry exactly, and filtering into a new list leaves the input
                    // list unchanged.
                    if(item.getClass() != RoomEntry.class) {
                        filtered.add(item);
                    }
                }
                return d0_2.Y(((List)filtered), room);
            }
            case 1: {
                return d0_2.Y((Collection)d0_2.B(1, ((List)list)), room);
            }
            case 2: {
                Iterable items1 = (List)list;
                Collection filtered1 = new ArrayList();
                for(Object item1: items1) {
                    if(item1.getClass() != RoomEntry.class) {
                        filtered1.add(item1);
                    }
                }
                return d0_2.Y(((List)filtered1), room);
            }
            default: {
                Iterable items2 = (List)list;
                Collection filtered2 = new ArrayList();
                for(Object item2: items2) {
                    if(item2.getClass() != RoomEntry.class) {
                        filtered2.add(item2);
                    }
                }
                return d0_2.Y(((List)filtered2), room);
            }
        }
    }
}

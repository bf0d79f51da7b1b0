/*
 * Declares a List extension whose element-changing operations each return a PersistentList, plus
 * builder(), which yields a VectorBuilder.
 */
package app.collections.view;

import androidx.fragment.app.r_2;

import app.collections.persistent.VectorBuilder;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.List;

public interface PersistentList extends List, Collection, KMappedMarker {
    PersistentList addAt(int i, Object obj);

    PersistentList addElement(Object obj);

    PersistentList addAllElements(Collection collection);

    VectorBuilder builder();

    PersistentList remove(r_2 predicate);

    PersistentList removeAt(int i);

    PersistentList setAt(int i, Object obj);
}

/*
 * Function that copies a list without its AuthorProfile entries, then passes that copy and the
 * held profile to s70.d0_2.Y and returns its result. The input list is only read, never changed.
 */
package app.dispatch3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Drops every {@link AuthorProfile} from the given list and appends this one.
 */
public final class AuthorProfileRemover implements Function1 {
    public final int classId;
    public final AuthorProfile authorProfile;

    public AuthorProfileRemover(AuthorProfile authorProfile, int i) {
        this.classId = i;
        this.authorProfile = authorProfile;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches do the same work, so classId does not change the result.
        switch (this.classId) {
            case 0:
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    // This is an exact class comparison, and AuthorProfile is final, so every
                    // instance is dropped. A null element throws NullPointerException here, so the
                    // list must hold no nulls.
                    if (obj2.getClass() != AuthorProfile.class) {
                        arrayList.add(obj2);
                    }
                }
                return s70.d0_2.Y(arrayList, this.authorProfile);
            default:
                List list2 = (List) obj;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : list2) {
                    if (obj3.getClass() != AuthorProfile.class) {
                        arrayList2.add(obj3);
                    }
                }
                return s70.d0_2.Y(arrayList2, this.authorProfile);
        }
    }
}

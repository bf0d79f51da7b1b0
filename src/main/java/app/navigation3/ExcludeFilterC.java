/*
 * Filters AuthorProfile entries out of a navigation stack: invoke copies the given List into a new
 * ArrayList, leaving out elements whose exact class is AuthorProfile. It returns s70.d0_2.Y of
 * that copy and the stored destination. Both switch branches do the same work, so kind 0 and any
 * other value give the same result.
 */
package app.navigation3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Drops every AuthorProfile entry from the stack, then appends the destination.
public final class ExcludeFilterC implements Function1 {
    public final int kind;
    public final AuthorProfile destination;

    public ExcludeFilterC(AuthorProfile authorProfile, int i) {
        this.kind = i;
        this.destination = authorProfile;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    List items = (List) obj;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        // An empty stack yields an empty copy; a null element makes getClass throw
                        // NullPointerException.
                        if (item.getClass() == AuthorProfile.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return s70.d0_2.Y(list, this.destination);
                }
            default:
                {
                    List items = (List) obj;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        if (item.getClass() == AuthorProfile.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return s70.d0_2.Y(list, this.destination);
                }
        }
    }
}

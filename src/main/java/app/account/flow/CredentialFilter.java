/*
 * Function applied to a list that appends the held GoogleAuthenticatorCredentialsFlow target after
 * clearing room for it. Kinds 0 and 1 remove every entry whose runtime class is exactly that flow
 * class, while any other kind removes just the first entry, whatever its class.
 */
package app.account.flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.CollectionUtils;

public final class CredentialFilter implements Function1 {
    /**
     * Fixed at construction; 0 and 1 pick the class filter, every other value the drop-first rule.
     */
    public final int kind;
    public final GoogleAuthenticatorCredentialsFlow target;

    public CredentialFilter(GoogleAuthenticatorCredentialsFlow target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kinds 0 and 1 drop every entry of the target's class, the default drops the first entry. Then the target is appended.
    @Override
    public final Object invoke(Object items) {
        switch (kind) {
            case 0:
                {
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        // Example: [G1, X, G2] with target T gives [X, T].
                        if (item.getClass() == GoogleAuthenticatorCredentialsFlow.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
            case 1:
                {
                    Iterable iterable = (Iterable) (List) items;
                    ArrayList list = new ArrayList();
                    for (Object item : iterable) {
                        if (item.getClass() == GoogleAuthenticatorCredentialsFlow.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return CollectionUtils.plus(list, target);
                }
            default:
                // Example: [G1, X, G2] with target T gives [X, G2, T], so later flows of the same
                // class stay in the list.
                return CollectionUtils.plus((Collection) CollectionUtils.drop(1, (List) items), target);
        }
    }
}

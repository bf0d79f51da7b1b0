/*
 * Three-argument function reference that builds a Pair of an Integer and an AccountItem from its
 * first two arguments and ignores the third.
 */
package app.filters.ui;

import app.ralvovo.model.AccountItem;
import app.functions.ComposableContent;
import app.reflect.FunctionReferenceBase;

import kotlin.Pair;

public final class CentOption extends FunctionReferenceBase implements ComposableContent {
    public static final CentOption INSTANCE = new CentOption(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a Number; intValue truncates, so 2.7 gives 2.
        int intValue = ((Number) obj).intValue();
        // The second argument must be an AccountItem, or the cast throws.
        return new Pair<>(Integer.valueOf(intValue), (AccountItem) obj2);
    }

    public CentOption(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}

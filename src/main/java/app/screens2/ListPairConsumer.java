package app.screens2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-list callback that always returns Unit, whatever the variant; it never changes or keeps
 * either list.
 */
public final class ListPairConsumer implements Function2 {
    public final int variant;

    public ListPairConsumer(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Variants above 28, and negative ones, fall through to the default branch, which behaves
        // like the other no-op cases.
        switch (this.variant) {
            case 0:
                List list2 = (List) obj;
                List list = (List) obj2;
                return unit;
            case 1:
                List list4 = (List) obj;
                List list3 = (List) obj2;
                return unit;
            case 2:
                List list6 = (List) obj;
                List list5 = (List) obj2;
                return unit;
            case 3:
                List list8 = (List) obj;
                List list7 = (List) obj2;
                return unit;
            case 4:
                List list10 = (List) obj;
                List list9 = (List) obj2;
                return unit;
            case 5:
                List list12 = (List) obj;
                List list11 = (List) obj2;
                return unit;
            case 6:
                List list14 = (List) obj;
                // Variants 6, 7 and 25 alone call size on both lists. The results are discarded,
                // so the calls matter only in that a null argument throws NullPointerException
                // here, where the other variants accept null.
                List list13 = (List) obj2;
                list14.size();
                list13.size();
                return unit;
            case 7:
                List list16 = (List) obj;
                List list15 = (List) obj2;
                list16.size();
                list15.size();
                return unit;
            case 8:
                List list18 = (List) obj;
                List list17 = (List) obj2;
                return unit;
            case 9:
                List list20 = (List) obj;
                List list19 = (List) obj2;
                return unit;
            case 10:
                List list22 = (List) obj;
                List list21 = (List) obj2;
                return unit;
            case 11:
                List list24 = (List) obj;
                List list23 = (List) obj2;
                return unit;
            case 12:
                List list26 = (List) obj;
                List list25 = (List) obj2;
                return unit;
            case 13:
                List list28 = (List) obj;
                List list27 = (List) obj2;
                return unit;
            case 14:
                List list30 = (List) obj;
                List list29 = (List) obj2;
                return unit;
            case 15:
                List list32 = (List) obj;
                List list31 = (List) obj2;
                return unit;
            case 16:
                List list34 = (List) obj;
                List list33 = (List) obj2;
                return unit;
            case 17:
                List list36 = (List) obj;
                List list35 = (List) obj2;
                return unit;
            case 18:
                List list38 = (List) obj;
                List list37 = (List) obj2;
                return unit;
            case 19:
                List list40 = (List) obj;
                List list39 = (List) obj2;
                return unit;
            case 20:
                List list42 = (List) obj;
                List list41 = (List) obj2;
                return unit;
            case 21:
                List list44 = (List) obj;
                List list43 = (List) obj2;
                return unit;
            case 22:
                List list46 = (List) obj;
                List list45 = (List) obj2;
                return unit;
            case 23:
                List list48 = (List) obj;
                List list47 = (List) obj2;
                return unit;
            case 24:
                List list50 = (List) obj;
                List list49 = (List) obj2;
                return unit;
            case 25:
                List list52 = (List) obj;
                List list51 = (List) obj2;
                // Same as variants 6 and 7: both sizes are read and discarded, so passing null for
                // either list throws.
                list52.size();
                list51.size();
                return unit;
            case 26:
                List list54 = (List) obj;
                List list53 = (List) obj2;
                return unit;
            case 27:
                List list56 = (List) obj;
                List list55 = (List) obj2;
                return unit;
            case 28:
                List list58 = (List) obj;
                List list57 = (List) obj2;
                return unit;
            default:
                List list60 = (List) obj;
                List list59 = (List) obj2;
                return unit;
        }
    }
}

/*
 * Casts its six arguments to Long, String, String, Long, String and Boolean and returns the
 * fourth; a null Long or Boolean throws on unboxing.
 */
package trading;

public final class QuoteTupleMapper implements e80.o_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        ((Long) obj).longValue();
        String str = (String) obj2;
        String str2 = (String) obj3;
        Long quoteValue = (Long) obj4;
        quoteValue.longValue();
        String str3 = (String) obj5;
        ((Boolean) obj6).booleanValue();
        return quoteValue;
    }
}

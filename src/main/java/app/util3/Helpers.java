/*
 * Two static helpers: lenientFormat fills %s placeholders with arguments and survives failing
 * toString calls and surplus arguments, while createChannel maps a capacity, an overflow policy
 * and default-flag bits to an ib0.j_2 or ib0.s_2 channel.
 */
package app.util3;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Helpers {
    /**
     * First pass turns every argument into text and writes it back into objArr, so the caller's
     * array is changed; a null argument becomes the text null.
     */
    public static String lenientFormat(String str, Object... objArr) {
        String obj;
        StringBuilder stringBuilder;
        int i = 0;
        for (int index = 0; index < objArr.length; index++) {
            Object arg = objArr[index];
            if (arg == null) {
                obj = "null";
            } else {
                try {
                    obj = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the argument is named by class and identity hash, the
                    // failure is logged at WARNING, and its slot becomes <identity threw
                    // ExceptionClass> so formatting still completes.
                    String identity = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, new StringBuilder(String.valueOf(identity).length() + 32).append("Exception during lenientFormat for ").append(identity).toString(), e);
                    String name = e.getClass().getName();
                    obj = new StringBuilder(((name.length() + identity.length()) + 9)).append("<").append(identity).append(" threw ").append(name).append(">").toString();
                }
            }
            objArr[index] = obj;
        }
        // Capacity guesses 16 characters per argument on top of the template.
        StringBuilder result = new StringBuilder((str.length() + (objArr.length * 16)));
        int start = 0;
        // Each pass copies the text up to the next %s and then the next argument, stopping when
        // arguments run out or no placeholder is left; "a%sb%s" with x, y gives "axby".
        while (i < objArr.length) {
            int indexOf = str.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            result.append(str, start, indexOf);
            result.append(objArr[i]);
            i++;
            start = indexOf + 2;
        }
        // Whatever template remains is copied as is, so unfilled %s markers appear literally; with
        // no arguments the result is just str.
        result.append(str, start, str.length());
        // Arguments with no placeholder are listed in brackets: lenientFormat("v=%s", 1, 2, 3)
        // fills 1, finds no further %s, and returns "v=1 [2, 3]".
        if (i < objArr.length) {
            result.append(" [");
            stringBuilder = result.append(objArr[i]);
            for (start = i + 1; start < objArr.length; start++) {
                result.append(", ").append(objArr[start]);
            }
            result.append(']');
        } else {
            stringBuilder = result;
        }
        return stringBuilder.toString();
    }

    /**
     * Bit 1 of defaultsMask forces capacity 0 and bit 2 forces SUSPEND, overriding whatever was
     * passed.
     */
    public static ib0.j_2 createChannel(int capacity, int defaultsMask, ib0.a_2 onBufferOverflow) {
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = ib0.a_2.SUSPEND;
        }
        // SUSPEND cases build ib0.j_2 with a capacity; other policies build ib0.s_2 with a size
        // and the policy.
        switch (capacity) {
            // Under SUSPEND the capacity is ib0.m_2.b; the getClass call on ib0.n_2.z0 throws
            // NullPointerException if that field is null. Other policies get a one-slot ib0.s_2.
            case -2:
                if (onBufferOverflow == ib0.a_2.SUSPEND) {
                    Object companion = ib0.j_2.b;
                    ib0.n_2.z0.getClass();
                    return new ib0.j_2(ib0.m_2.b);
                }
                return new ib0.s_2(1, onBufferOverflow);
            // Accepted only with SUSPEND, then built as a one-slot ib0.s_2 using DROP_OLDEST; any
            // other policy throws IllegalArgumentException.
            case -1:
                if (onBufferOverflow != ib0.a_2.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                return new ib0.s_2(1, ib0.a_2.DROP_OLDEST);
            // Zero with SUSPEND gives ib0.j_2(0); another policy raises it to a one-slot ib0.s_2.
            case 0:
                if (onBufferOverflow == ib0.a_2.SUSPEND) {
                    return new ib0.j_2(0);
                }
                return new ib0.s_2(1, onBufferOverflow);
            // Integer.MAX_VALUE ignores onBufferOverflow entirely.
            case Integer.MAX_VALUE:
                return new ib0.j_2(Integer.MAX_VALUE);
            // Example: capacity 8 with SUSPEND gives ib0.j_2(8), with DROP_OLDEST gives ib0.s_2(8,
            // DROP_OLDEST).
            default:
                if (onBufferOverflow == ib0.a_2.SUSPEND) {
                    return new ib0.j_2(capacity);
                }
                return new ib0.s_2(capacity, onBufferOverflow);
        }
    }
}

/*
 * Creates Recorder instances and fills %s templates. lenientFormat first turns every argument into
 * a string in place, then substitutes them into the template in order and appends any surplus
 * arguments in brackets.
 */
package app.util3;

import com.google.firebase.messaging.t_2;
import model.ElementSource;
import scope.Recorder;
import support.StringConcat;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class RecorderFactory {
    /**
     * The third Recorder argument is always false here.
     */
    public static final Recorder newRecorder(t_2 functions, ElementSource stream) {
        return new Recorder(functions, stream, false);
    }

    /**
     * Writes the strings back into objArr, so the caller's array is overwritten. A throwing
     * toString yields "<Class@hash threw ExceptionClass>" after a WARNING log entry.
     */
    public static String lenientFormat(String str, Object... objArr) {
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            String obj2;
            if (obj == null) {
                obj2 = "null";
            } else {
                try {
                    obj2 = obj.toString();
                } catch (Exception e) {
                    String str2 = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), e);
                    obj2 = StringConcat.concat("<", str2, " threw ", e.getClass().getName(), ">");
                }
            }
            objArr[i] = obj2;
        }
        StringBuilder sb2 = new StringBuilder(str.length() + (objArr.length * 16));
        int i2 = 0;
        int i3 = 0;
        while (true) {
            if (i2 >= objArr.length) {
                break;
            }
            int indexOf = str.indexOf("%s", i3);
            // When there are fewer placeholders than arguments, the loop stops here and the rest
            // go into the bracket suffix: ("x=%s", 1, 2) gives "x=1 [2]".
            if (indexOf == -1) {
                break;
            }
            sb2.append((CharSequence) str, i3, indexOf);
            sb2.append(objArr[i2]);
            i2++;
            i3 = indexOf + 2;
        }
        sb2.append((CharSequence) str, i3, str.length());
        if (i2 < objArr.length) {
            sb2.append(" [");
            sb2.append(objArr[i2]);
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb2.append(", ");
                sb2.append(objArr[i4]);
            }
            sb2.append(']');
        }
        return sb2.toString();
    }
}

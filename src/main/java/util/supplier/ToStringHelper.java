/*
 * Builds "Name{a, b}" style strings when type is 0. The String constructor sets a Dispatcher
 * sentinel as both head and tail, nodes chain through arg, and toString walks them, printing each
 * target. The other constructors set type and fields directly, and for any type but 0 toString
 * falls back to Object's.
 */
package util.supplier;

import androidx.recyclerview.widget.d2_2;

import java.util.Arrays;

import app.common.Dispatcher;

public final class ToStringHelper {
    public final int type;
    public Object className;
    public Object head;
    public Object tail;

    public ToStringHelper(String str) {
        this.type = 0;
        this.head = new Dispatcher(29);
        this.tail = head;
        this.className = str;
    }

    public ToStringHelper(int i) {
        this.type = i;
        switch (i) {
            case 5:
                return;
            default:
                this.className = new d2_2(8);
                return;
        }
    }

    public ToStringHelper(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.className = obj;
        this.head = obj2;
        this.tail = obj3;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                StringBuilder append = new StringBuilder(32).append((String) this.className).append('{');
                Dispatcher next = (Dispatcher) ((Dispatcher) this.head).arg;
                String str = "";
                // Starts after the sentinel and writes the separator before every item but the
                // first; a null target prints as "null".
                while (next != null) {
                    Object target = next.target;
                    append.append(str);
                    if (target != null && target.getClass().isArray()) {
                        // Format arrays by their contents, stripping the surrounding brackets.
                        Object[] objArr = new Object[1];
                        objArr[0] = target;
                        String deepToString = Arrays.deepToString(objArr);
                        // For an int array {1, 2}, deepToString of the wrapper gives "[[1, 2]]",
                        // and dropping the first and last characters leaves "[1, 2]".
                        append.append(deepToString, 1, deepToString.length() - 1);
                    } else {
                        append.append(target);
                    }
                    next = (Dispatcher) next.arg;
                    str = ", ";
                }
                return append.append('}').toString();
            default:
                return super.toString();
        }
    }
}

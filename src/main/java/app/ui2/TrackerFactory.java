/*
 * Builds a Tracker with its flag switched on, and writes arguments into the argument slots of the
 * newest operation on an OperationStack.
 */
package app.ui2;

import app.data.TrackerSource;
import app.ops.OperationStack;
import app.reflect.PropertyRef;
import app.tracking.Tracker;

public abstract class TrackerFactory {
    public static Tracker createTracker(TrackerSource source, int v) {
        boolean z = false;
        // Bit value 2 in v turns the last constructor argument into 0, otherwise it is 1; for
        // example v = 3 passes 0 and v = 1 passes 1.
        int i = (v & 2) == 0 ? 1 : 0;
        Tracker tracker = new Tracker(source, z, i);
        boolean z_2 = true;
        PropertyRef kProperty1 = Tracker.properties[0];
        // The flag is set to true through the first property reference, and only after that does
        // refresh run.
        tracker.flag.setValue(Boolean.valueOf(z_2), kProperty1);
        tracker.refresh();
        return tracker;
    }

    public static final void setTopSlot(OperationStack stack, int i, Object obj) {
        // The top operation's arguments are the last argCount entries of args, so its base is
        // argsSize - argCount; with argsSize 10 and argCount 3, slot i lands at 7 + i. An empty
        // stack reads ops[-1] and throws.
        stack.args[(stack.argsSize - stack.ops[stack.opCount - 1].argCount) + i] = obj;
    }

    public static final void setTwoSlots(OperationStack stack, int i, Object obj, int i2, Object obj2) {
        int i3 = stack.argsSize - stack.ops[stack.opCount - 1].argCount;
        Object[] objArr = stack.args;
        objArr[i + i3] = obj;
        objArr[i3 + i2] = obj2;
    }

    public static final void setThreeSlots(OperationStack stack, Object obj, Object obj2, Object obj3) {
        // Writes slots 0, 1 and 2 of the top operation from the same base; argCount is not checked
        // against 3.
        int i = stack.argsSize - stack.ops[stack.opCount - 1].argCount;
        Object[] objArr = stack.args;
        objArr[i] = obj;
        objArr[i + 1] = obj2;
        objArr[i + 2] = obj3;
    }
}

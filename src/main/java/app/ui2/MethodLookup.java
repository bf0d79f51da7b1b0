/*
 * Two helpers: one resolves a callback to the java.lang.reflect.Method behind it, the other steps
 * a QuoteProcessor forward and saves positions that are pending.
 */
package app.ui2;

import app.calls.CallTarget;
import app.lambdas.ReflectionUtils;
import app.lambdas.TypeReference;
import app.reflect.ActionCallback;
import app.task.QuoteProcessor;
import app.task.Savable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

public abstract class MethodLookup {
    /**
     * Returns null when the callback has no callable form, the callable has no caller target, or
     * the target's member is not a Method, such as a constructor or field.
     */
    public static final Method toJavaMethod(ActionCallback function) {
        CallTarget target;
        TypeReference callable = ReflectionUtils.toCallable(function);
        Member member = (callable == null || (target = callable.caller()) == null) ? null : target.member();
        return member instanceof Method ? (Method) member : null;
    }

    public static final void advanceToPosition(QuoteProcessor quoteProcessor, Savable savable, int targetIndex) {
        while (true) {
            int position = quoteProcessor.position;
            // The loop keeps advancing while targetIndex is at or before position or at or past
            // limit, and stops once position < targetIndex < limit.
            if (targetIndex <= position || targetIndex >= quoteProcessor.limit) {
                // When both position and targetIndex are zero, it returns without advancing at
                // all.
                if (position == 0 && targetIndex == 0) {
                    return;
                }
                quoteProcessor.advance();
                // The check uses the position after advance, and save runs before finish closes
                // the step.
                if (quoteProcessor.isPending(quoteProcessor.position)) {
                    savable.save();
                }
                quoteProcessor.finish();
            } else {
                return;
            }
        }
    }
}

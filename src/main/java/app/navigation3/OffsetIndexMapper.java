/*
 * Truncates a stack with Kotlin's take, keeping index + 1 leading entries. Index 2 on [a, b, c, d,
 * e] gives [a, b, c], and index -1 gives an empty list. An index past the end returns every entry,
 * and an index below -1 makes take throw IllegalArgumentException. Both kind branches are
 * identical.
 */
package app.navigation3;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Keeps the stack entries up to and including the given index.
public final class OffsetIndexMapper implements Function1 {
    public final int kind;
    public final int index;

    public OffsetIndexMapper(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object stack) {
        switch (this.kind) {
            case 0:
                return kotlin.collections.CollectionsKt.take((List) stack, this.index + 1);
            default:
                return kotlin.collections.CollectionsKt.take((List) stack, this.index + 1);
        }
    }
}

/*
 * Builds an empty array whose length matches the sources array. When kind is 0 it returns a Unit
 * array; any other kind returns a Pair array.
 */
package app.portfolio2;

import jb0.i_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArrayFactory implements Function0 {
    public final i_2[] sources;
    public final int kind;
    public ArrayFactory(i_2[] sources, int kind) {
        this.kind = kind;
        this.sources = sources;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new Unit[this.sources.length];
            }
            default: {
                return new Pair[this.sources.length];
            }
        }
    }
}

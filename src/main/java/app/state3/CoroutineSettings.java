/*
 * Static holders for a shared AmountLabelLambda and one n1_2 built by u_2.b(3, 5, null).
 */
package app.state3;

import jb0.n1_2;
import jb0.u_2;

import org.jetbrains.annotations.NotNull;

import ya.AmountLabelLambda;

public abstract class CoroutineSettings {

    @NotNull
    public static final AmountLabelLambda scheduler = new AmountLabelLambda();

    @NotNull
    public static final n1_2 pool = u_2.b(3, 5, null);

    /**
     * Same instance as pool.
     */
    @NotNull
    public static final n1_2 defaultPool = pool;
}

/*
 * Supplies slot content lambdas for progress drawing, each holding one SwitchColors and a kind
 * that picks what ProgressComponents draws. Kinds 0, 2, 4 and 5 draw the track, kinds 1 and 3 draw
 * the bar at MinMax.Max or MinMax.Min, and any kind outside 0 to 5 draws the indicator. Every
 * branch draws only when composer.T returns true for the given flags, and calls composer.W
 * otherwise.
 */
package app.ui.compose2;

import kotlin.Unit;

public final class SwitchedComposeLambda3 implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final SwitchColors state;

    public SwitchedComposeLambda3(SwitchColors state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 3 require a z1.a5_2 scope and the remaining kinds a z1.o3_2 scope.
                // The cast throws for any other scope type.
                z1.a5_2 layoutScope = (z1.a5_2) scope;
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // T receives bit 0 of the flags and whether the bits under mask 17 differ from 16.
                // For example, flags of 16 pass false and flags of 17 pass true.
                if (composer.T(intValue & 1, (intValue & 17) != 16)) {
                    ProgressComponents.INSTANCE.drawTrack(this.state, true, composer, 384);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                z1.a5_2 layoutScope = (z1.a5_2) scope;
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // When neither the 2 bit nor the 4 bit is set, the scope is checked with
                // composer.g, or with composer.i if the 8 bit is set. A true result adds 4 and a
                // false result adds 2, so flags of 0 become 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.g(layoutScope) : composer.i(layoutScope)) ? 4 : 2;
                }
                // With mask 19 the test also covers the 2 bit: flags of 18 pass false to T, while
                // flags of 20 pass true.
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    // The flags are shifted left by 9 and masked with 7168 before the fixed bits
                    // are ORed in. For incoming flags of 4, that gives 2048 | 29056 = 31104.
                    ProgressComponents.INSTANCE.drawBar(this.state, MinMax.Max, layoutScope, composer, ((intValue << 9) & 7168) | 29056);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                z1.a5_2 layoutScope = (z1.a5_2) scope;
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.T(intValue & 1, (intValue & 17) != 16)) {
                    ProgressComponents.INSTANCE.drawTrack(this.state, true, composer, 384);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                z1.a5_2 layoutScope = (z1.a5_2) scope;
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.g(layoutScope) : composer.i(layoutScope)) ? 4 : 2;
                }
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    // Works the same as kind 1, except that the bar is drawn at MinMax.Min.
                    ProgressComponents.INSTANCE.drawBar(this.state, MinMax.Min, layoutScope, composer, ((intValue << 9) & 7168) | 29056);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                z1.o3_2 indicatorScope = (z1.o3_2) scope;
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.T(intValue & 1, (intValue & 17) != 16)) {
                    ProgressComponents.INSTANCE.drawTrack(this.state, true, composer, 384);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                z1.o3_2 indicatorScope = (z1.o3_2) scope;
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.T(intValue & 1, (intValue & 17) != 16)) {
                    ProgressComponents.INSTANCE.drawTrack(this.state, true, composer, 384);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                z1.o3_2 indicatorScope = (z1.o3_2) scope;
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.g(indicatorScope) : composer.i(indicatorScope)) ? 4 : 2;
                }
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    // Here the shift is 6, the mask is 896 and the fixed bits are 3584, so flags
                    // of 4 become 256 | 3584 = 3840.
                    ProgressComponents.INSTANCE.drawIndicator(this.state, indicatorScope, composer, ((intValue << 6) & 896) | 3584);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

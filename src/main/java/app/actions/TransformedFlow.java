/*
 * Adapts an upstream flow by routing every collection through a wrapping collector picked by an
 * integer mode fixed at construction. Modes 0 to 7 wrap the downstream collector in
 * CollectorSwitch with a variant number. Modes 8 to 28, and any other value, wrap it in
 * MappingCollector. The wrapper is then handed to the upstream collect call together with the
 * caller's continuation. The suspension marker is passed straight back and any other completion is
 * reported as Unit, so a caller sees either COROUTINE_SUSPENDED or Unit.
 */
package app.actions;

import app.calendar.MappingCollector;

import kotlin.Unit;

/**
 * Both fields are final, and each collect call builds a fresh wrapper around that call's
 * collector, so no wrapper is shared between collections.
 */
public final class TransformedFlow implements jb0.i_2 {
    /**
     * Selects the wrapper and its variant number. Values 0 to 28 each have their own case; every
     * other value, negatives included, falls to the default.
     */
    public final int mode;
    /**
     * Source flow that produces the values. It only ever receives the wrapper, never the
     * downstream collector directly.
     */
    public final jb0.i_2 upstream;

    /**
     * Takes the upstream first and the mode second, while the fields are assigned in the reverse
     * order. No validation is done, so any int is accepted and out-of-range modes reach the
     * default case.
     */
    public TransformedFlow(jb0.i_2 upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    // Each mode wraps the downstream collector in a specific collector variant before collecting upstream.
    @Override
    public final Object collect(jb0.j_2 collector, kotlin.coroutines.Continuation continuation2) {
        // Holds either the suspension marker or Unit by the end of whichever case runs; every case
        // assigns it before breaking.
        Object obj;
        // The variant numbers are not the mode itself. For example, mode 3 passes 17 to
        // CollectorSwitch and mode 13 passes 11 to MappingCollector, so changing a mode means
        // checking both the case label and the constructor argument.
        switch (mode) {
            case 0:
                // Mode 0 uses CollectorSwitch variant 0, the only case in the CollectorSwitch
                // group where mode and variant number coincide.
                CollectorSwitch switchCollector = new CollectorSwitch(
                        collector,
                        0);
                // The caller's continuation is passed through unchanged, so if the upstream
                // suspends, resumption goes to the caller and this method keeps no frame of its
                // own.
                obj = upstream.collect(switchCollector, continuation2);
                // COROUTINE_SUSPENDED must be returned as is so the coroutine machinery knows the
                // call suspended. Any other value, including a result other than Unit, is replaced
                // with Unit.
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 1:
                // Mode 1 maps to CollectorSwitch variant 4.
                switchCollector = new CollectorSwitch(
                        collector,
                        4);
                obj = upstream.collect(switchCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 2:
                // Mode 2 skips ahead to CollectorSwitch variant 16; because of the gap after 4,
                // variants 5 to 15 are never requested from this class.
                switchCollector = new CollectorSwitch(
                        collector,
                        16);
                obj = upstream.collect(switchCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 3:
                // Mode 3 uses variant 17, directly after the 16 used by mode 2.
                switchCollector = new CollectorSwitch(
                        collector,
                        17);
                obj = upstream.collect(switchCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 4:
                // Mode 4 uses CollectorSwitch variant 21.
                switchCollector = new CollectorSwitch(
                        collector,
                        21);
                obj = upstream.collect(switchCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 5:
                // Mode 5 uses variant 22, following mode 4's 21.
                switchCollector = new CollectorSwitch(
                        collector,
                        22);
                obj = upstream.collect(switchCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 6:
                // Mode 6 uses CollectorSwitch variant 25.
                switchCollector = new CollectorSwitch(
                        collector,
                        25);
                obj = upstream.collect(switchCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 7:
                // Mode 7 uses variant 29, the last CollectorSwitch case. From mode 8 onward the
                // wrapper type changes to MappingCollector.
                switchCollector = new CollectorSwitch(
                        collector,
                        29);
                obj = upstream.collect(switchCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 8:
                // Mode 8 starts the MappingCollector group at variant 0, so variant number 0 means
                // a different wrapper in mode 0 than in mode 8.
                MappingCollector mappingCollector = new MappingCollector(
                        collector,
                        0);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 9:
                // Mode 9 uses MappingCollector variant 1.
                mappingCollector = new MappingCollector(
                        collector,
                        1);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 10:
                // Mode 10 jumps to variant 6, leaving variants 2 to 5 unused here.
                mappingCollector = new MappingCollector(
                        collector,
                        6);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 11:
                // Mode 11 uses MappingCollector variant 7.
                mappingCollector = new MappingCollector(
                        collector,
                        7);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 12:
                // Mode 12 uses variant 8.
                mappingCollector = new MappingCollector(
                        collector,
                        8);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 13:
                // Mode 13 uses variant 11, skipping 9 and 10.
                mappingCollector = new MappingCollector(
                        collector,
                        11);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 14:
                // From mode 14 through mode 27 the variant is the mode minus one: mode 14 gives 13
                // and mode 27 gives 26.
                mappingCollector = new MappingCollector(
                        collector,
                        13);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 15:
                // Mode 15 gives variant 14.
                mappingCollector = new MappingCollector(
                        collector,
                        14);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 16:
                mappingCollector = new MappingCollector(
                        collector,
                        15);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 17:
                mappingCollector = new MappingCollector(
                        collector,
                        16);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 18:
                mappingCollector = new MappingCollector(
                        collector,
                        17);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 19:
                mappingCollector = new MappingCollector(
                        collector,
                        18);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 20:
                mappingCollector = new MappingCollector(
                        collector,
                        19);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 21:
                mappingCollector = new MappingCollector(
                        collector,
                        20);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 22:
                mappingCollector = new MappingCollector(
                        collector,
                        21);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 23:
                mappingCollector = new MappingCollector(
                        collector,
                        22);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 24:
                // Mode 24 gives variant 23, continuing the mode-minus-one run.
                mappingCollector = new MappingCollector(
                        collector,
                        23);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 25:
                mappingCollector = new MappingCollector(
                        collector,
                        24);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 26:
                mappingCollector = new MappingCollector(
                        collector,
                        25);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 27:
                // Mode 27 gives variant 26, the end of the mode-minus-one run.
                mappingCollector = new MappingCollector(
                        collector,
                        26);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            case 28:
                // Mode 28 breaks the pattern and uses variant 28, so variant 27 is never
                // requested. Variant 28 is reached only from mode 28, since mode 29 falls to the
                // default.
                mappingCollector = new MappingCollector(
                        collector,
                        28);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
            // Any mode not matched above, such as 29, 100 or -1, lands here and uses
            // MappingCollector variant 29. An out-of-range mode therefore does not throw but
            // shares this wrapper.
            default:
                mappingCollector = new MappingCollector(
                        collector,
                        29);
                obj = upstream.collect(mappingCollector, continuation2);
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                }
                break;
        }
        // Returns either the upstream's suspension marker or Unit. No exception is caught here, so
        // a failure inside upstream collection propagates to the caller.
        return obj;
    }
}

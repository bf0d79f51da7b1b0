/*
 * Exposes an upstream flow through one of thirty fixed collector wrappers, chosen by variant when
 * the flow is collected. collect builds a fresh wrapper around the downstream collector on every
 * call and hands it to the upstream, so each collection gets its own wrapper while the upstream is
 * shared. Variants 0 to 4 use EventMappingCollector, 5 to 23 use FlowCollectorAdapter, and 24 and
 * every other value use MappingCollector, each with its own integer code. The single-argument
 * constructor builds variant 10 around a z1_2 flow. Every path returns Unit when the upstream
 * finishes without suspending.
 */
package app.flow5;

import account.AgreementType;
import app.flow.transform.EventMappingCollector;
import app.trades.MappingCollector;
import jb0.z1_2;

import kotlin.Unit;

public final class SelectorFlowMapper implements jb0.i_2 {
    /**
     * Picks the wrapper in collect. Values 0 to 28 have their own case; every other value,
     * negatives included, falls to the MappingCollector with code 8.
     */
    public final int variant;
    /**
     * Collected once per call to collect. The class keeps no other state, so concurrent
     * collections share only this upstream.
     */
    public final jb0.i_2 upstream;

    public SelectorFlowMapper(jb0.i_2 flow, int i) {
        this.variant = i;
        this.upstream = flow;
    }

    /**
     * Nothing is cached between calls, so a second collect builds a second wrapper around whatever
     * downstream collector it is given.
     */
    @Override
    public final Object collect(jb0.j_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        // Wrapper codes are not the variant numbers. For example, variant 3 builds an
        // EventMappingCollector with code 28 and variant 8 builds a FlowCollectorAdapter with code
        // 5.
        switch (this.variant) {
            case 0:
                // Variants 0 to 4 map one to one onto EventMappingCollector codes 25 to 29, so
                // here the code is the variant plus 25.
                Object collect = this.upstream.collect(new EventMappingCollector(flowCollector, 25), continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends too; any
                // other result from the upstream is replaced by Unit.
                if (collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                // Variant 1 wraps with code 26. As in every case, the caller's continuation is
                // passed straight through to the upstream.
                Object collect2 = this.upstream.collect(new EventMappingCollector(flowCollector, 26), continuation);
                if (collect2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            case 2:
                Object collect3 = this.upstream.collect(new EventMappingCollector(flowCollector, 27), continuation);
                if (collect3 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect3;
            case 3:
                Object collect4 = this.upstream.collect(new EventMappingCollector(flowCollector, 28), continuation);
                if (collect4 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect4;
            case 4:
                Object collect5 = this.upstream.collect(new EventMappingCollector(flowCollector, 29), continuation);
                if (collect5 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect5;
            case 5:
                // From variant 5 the wrapper becomes FlowCollectorAdapter. Its codes run 0, 1, 2,
                // 5, 8 for variants 5 to 9, so no offset rule applies.
                Object collect6 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 0), continuation);
                if (collect6 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect6;
            case 6:
                Object collect7 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 1), continuation);
                if (collect7 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect7;
            case 7:
                Object collect8 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 2), continuation);
                if (collect8 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect8;
            case 8:
                // No case here builds adapter codes 3 or 4, so variant 8 jumps to 5 and variant 9
                // to 8.
                Object collect9 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 5), continuation);
                if (collect9 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect9;
            case 9:
                Object collect10 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 8), continuation);
                if (collect10 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect10;
            case 10:
                AgreementType agreementType = AgreementType.RiskAcceptance;
                // Variant 10 is the only case using the single-argument FlowCollectorAdapter
                // constructor, which takes no code; it is also the variant the z1_2 constructor
                // sets.
                Object collect11 = this.upstream.collect(new FlowCollectorAdapter(flowCollector), continuation);
                if (collect11 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect11;
            case 11:
                // Variants 11 to 16 use codes 10, 11, 14, 15, 16 and 17; for instance, variant 13
                // wraps the downstream with code 14.
                Object collect12 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 10), continuation);
                if (collect12 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect12;
            case 12:
                Object collect13 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 11), continuation);
                if (collect13 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect13;
            case 13:
                Object collect14 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 14), continuation);
                if (collect14 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect14;
            case 14:
                Object collect15 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 15), continuation);
                if (collect15 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect15;
            case 15:
                Object collect16 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 16), continuation);
                if (collect16 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect16;
            case 16:
                Object collect17 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 17), continuation);
                if (collect17 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect17;
            case 17:
                // Variants 17 to 19 use adapter codes 19, 22 and 23.
                Object collect18 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 19), continuation);
                if (collect18 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect18;
            case 18:
                Object collect19 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 22), continuation);
                if (collect19 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect19;
            case 19:
                Object collect20 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 23), continuation);
                if (collect20 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect20;
            case 20:
                // Variants 20 to 23 use codes 25 to 28, so in this run the adapter code is the
                // variant plus 5.
                Object collect21 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 25), continuation);
                if (collect21 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect21;
            case 21:
                Object collect22 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 26), continuation);
                if (collect22 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect22;
            case 22:
                Object collect23 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 27), continuation);
                if (collect23 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect23;
            case 23:
                Object collect24 = this.upstream.collect(new FlowCollectorAdapter(flowCollector, 28), continuation);
                if (collect24 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect24;
            case 24:
                // From variant 24 the wrapper is MappingCollector: codes 2 and 3 for variants 24
                // and 25, then 5, 6 and 7 for 26 to 28.
                Object collect25 = this.upstream.collect(new MappingCollector(flowCollector, 2), continuation);
                if (collect25 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect25;
            case 25:
                Object collect26 = this.upstream.collect(new MappingCollector(flowCollector, 3), continuation);
                if (collect26 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect26;
            case 26:
                Object collect27 = this.upstream.collect(new MappingCollector(flowCollector, 5), continuation);
                if (collect27 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect27;
            case 27:
                Object collect28 = this.upstream.collect(new MappingCollector(flowCollector, 6), continuation);
                if (collect28 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect28;
            case 28:
                Object collect29 = this.upstream.collect(new MappingCollector(flowCollector, 7), continuation);
                if (collect29 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect29;
            default:
                // Any variant without its own case, such as 29, 30 or -1, reaches this branch and
                // uses MappingCollector code 8, so an unlisted variant still collects rather than
                // throwing.
                Object collect30 = this.upstream.collect(new MappingCollector(flowCollector, 8), continuation);
                if (collect30 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect30;
        }
    }

    /**
     * Builds variant 10 directly and stores the z1_2 as upstream, so collecting goes through the
     * code-less FlowCollectorAdapter.
     */
    public SelectorFlowMapper(z1_2 mutableStateFlow) {
        this.variant = 10;
        AgreementType agreementType = AgreementType.RiskAcceptance;
        this.upstream = mutableStateFlow;
    }
}

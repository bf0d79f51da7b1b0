/*
 * Packs many small list and type transforms into a single Function1, choosing one by the caseIndex
 * fixed at construction and casting the payload to what that case needs. Most cases take a List
 * and drop every element whose runtime class matches a screen or state class. They then pass the
 * kept elements with the payload to s70.d0_2.Y and return its result. Cases 15, 17, 18 and 27
 * instead rebuild or resolve type objects from the oa0, pa0 and m90 families. Case 16 stringifies
 * a delegated call, and case 28 reads an indexed entry.
 */
package app.dispatch3;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.copy.CancelAllPendingTrades;
import app.copy.ChangeTrade;
import copy.CloseAllTrades;
import app.copy.CopyingConfiguration;
import app.copy.History;
import app.copy.HistoryFilter;
import app.copy.Profitability;
import app.copy.StopCopyingAll;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.dispatch3.Route;
import app.screens2.ChatsState;
import app.screens2.DetailsScreen;
import app.screens2.FinancesWrapper;
import screens.ScreenEntry;
import app.screens2.SettingsScreen;
import app.screens2.TradingActivation2;
import app.screens2.WebView2;
import app.screens2.WebViewUrlState;

/**
 * One instance stands in for one transform. Callers must pair each caseIndex with a payload of the
 * type that case casts to, or invoke throws ClassCastException.
 */
public final class SwitchFunction implements Function1 {
    /**
     * Values 0 to 28 select a named case. Any other value, negative or larger, reaches the default
     * branch, which treats the payload as a Route.
     */
    public final int caseIndex;
    /**
     * Set once and never replaced. It is read-only context for every invocation of this instance,
     * so repeated calls with different inputs share it.
     */
    public final Object payload;

    public SwitchFunction(int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    /**
     * The input type also depends on caseIndex: a List for the filter cases, and type or context
     * objects for cases 15 to 18, 27 and 28.
     */
    @Override
    public final Object invoke(Object input) {
        // Back-stack cases drop every entry of the payload's class and append the payload.
        switch (this.caseIndex) {
            // Filter pattern used by the list cases. Elements whose runtime class is exactly
            // DeletedMessageCompanion are dropped, and the rest keep their order before going to
            // s70.d0_2.Y with the payload. For input [a, m1, b], where m1 is a
            // DeletedMessageCompanion, the kept list is [a, b]. An empty input still produces the
            // call with an empty list. A null element throws NullPointerException at getClass().
            case 0: {
                Iterable iterable = (List) input;
                DeletedMessageCompanion msg = (DeletedMessageCompanion) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    // This is exact class comparison, not instanceof, so an element of a subclass
                    // of DeletedMessageCompanion survives the filter.
                    if (!DeletedMessageCompanion.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter, keyed on the exact class ChangeHandlerDefault.
            case 1: {
                Iterable iterable = (List) input;
                ChangeHandlerDefault msg = (ChangeHandlerDefault) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!ChangeHandlerDefault.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 2: {
                Iterable iterable = (List) input;
                GetInternalTransferRequestResponseCompanion msg = (GetInternalTransferRequestResponseCompanion) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!GetInternalTransferRequestResponseCompanion.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for OpenTrade. Only entries whose class is exactly OpenTrade are
            // removed.
            case 3: {
                Iterable iterable = (List) input;
                OpenTrade msg = (OpenTrade) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!OpenTrade.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 4: {
                Iterable iterable = (List) input;
                CloseAllTradesScreen msg = (CloseAllTradesScreen) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!CloseAllTradesScreen.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for AnalyticsList. Because the class is final, class equality here
            // matches every AnalyticsList element.
            case 5: {
                Iterable iterable = (List) input;
                AnalyticsList msg = (AnalyticsList) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!AnalyticsList.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 6: {
                Iterable iterable = (List) input;
                InstrumentsList msg = (InstrumentsList) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!InstrumentsList.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for HistoryFilter. A History element is a different class and is kept;
            // case 8 handles that class.
            case 7: {
                Iterable iterable = (List) input;
                HistoryFilter msg = (HistoryFilter) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!HistoryFilter.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 8: {
                Iterable iterable = (List) input;
                History msg = (History) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!History.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 9: {
                Iterable iterable = (List) input;
                Profitability msg = (Profitability) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!Profitability.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for ChangeTrade.
            case 10: {
                Iterable iterable = (List) input;
                ChangeTrade msg = (ChangeTrade) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!ChangeTrade.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Keyed on copy.CloseAllTrades, a distinct class from the CloseAllTradesScreen of case
            // 4, so each case removes only its own entries.
            case 11: {
                Iterable iterable = (List) input;
                CloseAllTrades msg = (CloseAllTrades) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!CloseAllTrades.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 12: {
                Iterable iterable = (List) input;
                CancelAllPendingTrades msg = (CancelAllPendingTrades) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!CancelAllPendingTrades.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 13: {
                Iterable iterable = (List) input;
                CopyingConfiguration msg = (CopyingConfiguration) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!CopyingConfiguration.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for StopCopyingAll.
            case 14: {
                Iterable iterable = (List) input;
                StopCopyingAll msg = (StopCopyingAll) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!StopCopyingAll.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 15: {
                // ctx.d() runs before the collector's types are read, and the final result is
                // written back into collector.b rather than returned. Callers get only Unit and
                // must read the collector afterwards.
                oa0.f_2 ctx = (oa0.f_2) this.payload;
                oa0.e_2 collector = (oa0.e_2) input;
                ctx.d();
                Collection types = collector.a;
                List typeList = null;
                // An empty collection falls back to ctx.c(). When that returns null, the fallback
                // is s70.f0_2.a instead of a singleton list.
                if (types.isEmpty()) {
                    oa0.w_2 supertype = ctx.c();
                    List single = supertype != null ? Collections.singletonList(supertype) : null;
                    types = (Collection) (single == null ? s70.f0_2.a : single);
                }
                // A List is passed to ctx.g as is. Any other Collection, for example a Set, is
                // first converted through s70.d0_2.n0.
                if (types instanceof List) {
                    typeList = (List) types;
                }
                collector.b = ctx.g(typeList == null ? s70.d0_2.n0((Iterable) types) : typeList);
                return Unit.INSTANCE;
            }
            case 16: {
                // The payload must be a Function1 that accepts an oa0.w_2. A null return from it
                // throws NullPointerException at toString().
                return ((Function1) this.payload).invoke((oa0.w_2) input).toString();
            }
            case 17: {
                // Maps each element of c.b through N(state). If that yields anything, a new
                // oa0.v_2 is built from the mapped nodes, and c.a is mapped the same way;
                // otherwise the original c is kept. The method b() of whichever oa0.v_2 is chosen
                // gives the result.
                oa0.v_2 c = (oa0.v_2) this.payload;
                pa0.f_2 state = (pa0.f_2) input;
                Iterable srcTypes = c.b;
                // The initial capacity comes from s70.w_2.m applied to the source with 10. It only
                // presizes the list and does not limit how many nodes are added.
                ArrayList newTypeNodes = new ArrayList(s70.w_2.m(srcTypes, 10));
                for (oa0.w_2 item : (Iterable<oa0.w_2>) srcTypes) {
                    newTypeNodes.add(item.N(state));
                }
                // True whenever c.b had at least one element, since every source element adds
                // exactly one mapped node.
                boolean isSubstitutionSucceededInSomeType = newTypeNodes.isEmpty() == false;
                oa0.v_2 maybeNewC = null;
                if (isSubstitutionSucceededInSomeType) {
                    oa0.w_2 newFirst = c.a != null ? c.a.N(state) : null;
                    newTypeNodes.isEmpty();
                    // A LinkedHashSet keeps first-seen order and merges duplicates. If two source
                    // types both map to node X, the new oa0.v_2 holds X once.
                    LinkedHashSet set = new LinkedHashSet(newTypeNodes);
                    set.hashCode();
                    maybeNewC = new oa0.v_2(set);
                    // A null c.a stays null in the rebuilt object instead of being mapped.
                    maybeNewC.a = newFirst;
                }
                oa0.v_2 actualC = maybeNewC != null ? maybeNewC : c;
                return actualC.b();
            }
            case 18: {
                // Resolves one bound for the parameter in key.a under the arguments in key.b. It
                // uses substitutor.e directly when the parameter is already among typeArgs.e, or
                // when no upper bound survives substitution; otherwise it uses the single
                // substituted upper bound.
                e4_2 substitutor = (e4_2) this.payload;
                oa0.n0 key = (oa0.n0) input;
                v80.q0_2 param = key.a;
                m90.a_2 typeArgs = key.b;
                Set containingTypeParams = typeArgs.e;
                oa0.w_2 bound;
                // A null typeArgs.e counts as not containing the parameter, so the longer path
                // runs.
                if (containingTypeParams != null && containingTypeParams.contains(param.b())) {
                    bound = substitutor.e(typeArgs);
                } else {
                    oa0.a0_2 tpNode = param.t();
                    LinkedHashSet acc = new LinkedHashSet();
                    // ja.k_2.c fills acc, starting from the parameter's own node. The loop below
                    // gives every entry in acc one substitution.
                    ja.k_2.c(tpNode, tpNode, acc, containingTypeParams);
                    int capacity = s70.n0.a(s70.w_2.m(acc, 10));
                    // The map capacity is derived from acc's size through s70.w_2.m and s70.n0.a
                    // and is never set below 16.
                    Map projectionSubstitutions = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (v80.q0_2 superParam : (LinkedHashSet<v80.q0_2>) acc) {
                        oa0.o0_2 projection;
                        // Parameters already among typeArgs.e get a projection from oa0.v0_2.l.
                        // The others are resolved recursively through substitutor.g.
                        if (containingTypeParams != null && containingTypeParams.contains(superParam)) {
                            projection = oa0.v0_2.l(superParam, typeArgs);
                        } else {
                            Set visited = typeArgs.e;
                            // The nested m90.a_2 passes typeArgs.e with param added, or just
                            // {param} when that set is null. The recursive lookup then sees param
                            // as containing, which stops it resolving param again.
                            projection = m90.e_2.a(superParam, typeArgs,
                                    substitutor.g(superParam, m90.a_2.a(
                                            typeArgs, null, false,
                                            visited != null
                                                    ? s70.v0_2.g(visited, param)
                                                    : Collections.singleton(param),
                                            null, 47)));
                        }
                        // Keyed by superParam.C(), so two parameters with the same C() value keep
                        // only the later projection.
                        projectionSubstitutions.put(superParam.C(), projection);
                    }

                    // The collected projections become one substitution that is applied to every
                    // declared upper bound of param.
                    t70.j_2 resolvedBounds = substitutor.q(
                            oa0.s0_2.e(new oa0.g0_2(1, projectionSubstitutions)),
                            param.getUpperBounds(),
                            typeArgs
                    );

                    if (!resolvedBounds.a.isEmpty()) {
                        // With at least one resolved bound, exactly one is required. Two or more
                        // throw IllegalArgumentException, and the only one is taken with
                        // s70.d0_2.b0.
                        if (resolvedBounds.a.i != 1) {
                            throw new IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds");
                        }
                        bound = (oa0.w_2) s70.d0_2.b0(resolvedBounds);
                    } else {
                        bound = substitutor.e(typeArgs);
                    }
                }
                return bound;
            }
            case 19: {
                Iterable iterable = (List) input;
                SettingsScreen msg = (SettingsScreen) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!SettingsScreen.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 20: {
                Iterable iterable = (List) input;
                TradingActivation2 msg = (TradingActivation2) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!TradingActivation2.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for DetailsScreen.
            case 21: {
                Iterable iterable = (List) input;
                DetailsScreen msg = (DetailsScreen) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!DetailsScreen.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 22: {
                Iterable iterable = (List) input;
                WebViewUrlState msg = (WebViewUrlState) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!WebViewUrlState.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for FinancesWrapper.
            case 23: {
                Iterable iterable = (List) input;
                FinancesWrapper msg = (FinancesWrapper) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!FinancesWrapper.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 24: {
                Iterable iterable = (List) input;
                ScreenEntry msg = (ScreenEntry) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    // The key here is the payload's runtime class, not a fixed class. A payload of
                    // a ScreenEntry subclass removes only entries of that same concrete class and
                    // keeps other ScreenEntry kinds.
                    if (!msg.getClass().equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for ChatsState.
            case 25: {
                Iterable iterable = (List) input;
                ChatsState msg = (ChatsState) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!ChatsState.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            // Same filter for WebView2.
            case 26: {
                Iterable iterable = (List) input;
                WebView2 msg = (WebView2) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!WebView2.class.equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
            case 27: {
                // Returns null, never an empty list, in three situations: a m90.h_2 type is
                // rejected under cfg.b, there is no type, or the type has no simple form or no
                // parameter list. Callers must tell null apart from an empty result.
                p90.q_2 cfg = (p90.q_2) this.payload;
                p90.a_2 typeWithContext = (p90.a_2) input;
                ArrayList result = null;
                // When cfg.b is set, any non-null type that is not an oa0.w_2 throws
                // IllegalArgumentException. The message is built through m6.n0.p from the type and
                // its class.
                if (cfg.b) {
                    ra0.d_2 checkedType = typeWithContext.a;
                    if (checkedType != null) {
                        if (!(checkedType instanceof oa0.w_2)) {
                            StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                    .append(checkedType).append(", ");
                            Class typeClass = checkedType.getClass();
                            String message = m6.n0.p(f80.j0_2.a, typeClass, builder);
                            throw new IllegalArgumentException(message.toString());
                        }
                        if (checkedType instanceof m90.h_2) {
                            return result;
                        }
                    }
                }

                // This code runs only after the check above passes or is skipped. A null type
                // skips the check and then leaves result null.
                ra0.d_2 type = typeWithContext.a;
                h90.t_2 attributes = typeWithContext.b;
                if (type != null) {
                    pa0.m_2 typeSystem = pa0.m_2.a;
                    oa0.l0_2 simpleType = typeSystem.q0(type);
                    if (simpleType != null) {
                        List typeParameters = pa0.g_2.s(simpleType);
                        if (typeParameters != null) {
                            Iterable parameters = (Iterable) typeParameters;
                            Iterable arguments = (Iterable) pa0.g_2.q(typeWithContext.a);
                            Iterator it = parameters.iterator();
                            Iterator it1 = arguments.iterator();
                            // The capacity is the smaller of the two estimated sizes, matching the
                            // loop below, which pairs parameters and arguments until either one
                            // runs out. With 2 parameters and 3 arguments, 2 entries are produced
                            // and the third argument is ignored.
                            result = new ArrayList(Math.min(s70.w_2.m(parameters, 10), s70.w_2.m(arguments, 10)));
                            while (it.hasNext() && it1.hasNext()) {
                                Object next = it.next();
                                oa0.o0_2 projection = (oa0.o0_2) it1.next();
                                v80.q0_2 parameter = (v80.q0_2) next;
                                oa0.w_2 argument = pa0.g_2.u(typeSystem, projection);
                                // An argument that pa0.g_2.u cannot resolve still gets an entry,
                                // with a null type and the unchanged attributes. Otherwise the
                                // attributes are merged with the argument's annotations through
                                // the object reached from cfg.d.
                                result.add(argument == null
                                        ? new p90.a_2(null, attributes, parameter)
                                        : new p90.a_2(argument,
                                        ((k90.a_2) ((com.google.firebase.messaging.t_2) cfg.d).a).q
                                                .b(attributes, argument.getAnnotations()), parameter));
                            }
                        }
                    }
                }
                return result;
            }
            case 28: {
                // Reads the entry at index param.f from the input's f0() result, casts it through
                // y80.q0_2 to y80.r0_2, and returns its c().
                y80.q0_2 param = (y80.q0_2) this.payload;
                return ((y80.r0_2) (y80.q0_2) ((v80.c_2) input).f0().get(param.f)).c();
            }
            default: {
                // Fallback for any unmatched caseIndex. It filters by the Route payload's runtime
                // class, so entries of other Route classes are kept.
                Iterable iterable = (List) input;
                Route msg = (Route) this.payload;
                ArrayList result = new ArrayList();
                for (Object o0 : iterable) {
                    if (!msg.getClass().equals(o0.getClass())) {
                        result.add(o0);
                    }
                }
                return s70.d0_2.Y(result, msg);
            }
        }
    }
}

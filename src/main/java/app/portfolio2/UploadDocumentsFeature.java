/*
 * View model for the document-upload screen. The constructor keeps the form store and creates
 * three DocumentUploadViewModel children from the factory: one each for the email, phone-number
 * and contract change types. createMachine starts from an empty UploadViewState and adds six
 * StateHolders to a single list keyed by UploadViewState. These cover the navigate-back and upload
 * intents, the store's city flow and three flows derived from stateFlow. It then builds the
 * transition graph from that list. The reactions come from ScreenEffectCollector stages: 0
 * notifies children on upload, 1 updates the store and finishes on back, and 2 and 3 refresh the
 * store. onCleared clears the queue of each child.
 */
package app.portfolio2;

import analytics5.MarketUpdateContinuation;

import app.attachment.DocumentUploadViewModel;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.di6.ServiceFactoryA;
import app.document.ChangeEmail;
import app.document.ChangePhoneNumber;
import app.document.ChangePhoneNumberContract;
import app.pricing.ChangePricePlan;
import app.profile.FormViewModel;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;

import de.MviIntentHolder;

import java.util.LinkedHashMap;
import java.util.List;

import jb0.i_2;
import jb0.n1_2;
import jb0.u_2;
import jb0.z1_2;

import kb0.j_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.f0_2;

public final class UploadDocumentsFeature extends ViewModel {

    /**
     * Supplies cityState for one holder. Its state is rewritten by stage 1, and it is refreshed by
     * stages 2 and 3.
     */
    public final FormViewModel store;
    /**
     * Read by stage 0 as an iterable of ChangeField values, and the source of the three mapped
     * flows in createMachine.
     */
    public final z1_2 stateFlow;
    public final DocumentUploadViewModel firstChild;
    public final DocumentUploadViewModel secondChild;
    public final DocumentUploadViewModel thirdChild;
    public final boolean retainState;
    public final UploadDocumentsIntents intentHolder;

    public UploadDocumentsFeature(ServiceFactoryA serviceFactoryA, FormViewModel formViewModel) {
        this.store = formViewModel;
        this.stateFlow = u_2.c(f0_2.a);
        // The child order matters: stage 0 sends email changes to firstChild, phone changes to
        // secondChild and contract changes to thirdChild.
        this.firstChild = (DocumentUploadViewModel) serviceFactoryA.invoke(new ChangeEmail(), scope);
        this.secondChild = (DocumentUploadViewModel) serviceFactoryA.invoke(new ChangePhoneNumber(), scope);
        this.thirdChild = (DocumentUploadViewModel) serviceFactoryA.invoke(new ChangePhoneNumberContract(), scope);
        this.retainState = true;
        this.intentHolder = new UploadDocumentsIntents();
    }

    @Override
    public final MachineFlow createMachine() {

        KClass stateType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UploadViewState.class);
        ScreenSpec builder = new ScreenSpec(stateType);
        // The initial view state has no contact type and all three flags false, paired with null.
        Pair initialPair = new Pair<>(new UploadViewState(null, false, false, false), null);
        builder.initial = initialPair;
        n1_2 navigateFlow = intentFlow(UploadNavigateBackProperty.INSTANCE);
        StateHolder navigateHolder = new StateHolder(navigateFlow);
        // The back intent runs stage 1, which rewrites the store state before calling finish.
        navigateHolder.handler = new ScreenEffectCollector(1, null, this);
        // Every holder goes under the same stateType key, so each get-or-create step returns one
        // shared list and the holders are appended in registration order.
        LinkedHashMap logicMap = (LinkedHashMap) builder.transitions;
        Object handlerList = logicMap.get(stateType);
        if (handlerList == null) {
            handlerList = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList).add(navigateHolder);
        i_2 flow1 = this.store.cityState;
        StateHolder holder1 = new StateHolder(flow1);
        holder1.tag = new MarketUpdateContinuation(3, null, 22);
        // City updates from the store get both a tag and a ChangePricePlan handler bound to this
        // feature.
        holder1.handler = new ChangePricePlan(this, null, 24);
        Object handlerList1 = logicMap.get(stateType);
        if (handlerList1 == null) {
            handlerList1 = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList1).add(holder1);
        PortfolioFlowLambda mapper0 = new PortfolioFlowLambda(0, null, this);
        z1_2 mutableStateFlow = this.stateFlow;
        // Each of the three flows is derived from stateFlow by u_2.J with a PortfolioFlowLambda of
        // a different index (0, 1, 2).
        j_2 flow2 = u_2.J(mutableStateFlow, mapper0);
        StateHolder holder2 = new StateHolder(flow2);
        holder2.handler = new ScreenEffectCollector(2, null, this);
        Object handlerList2 = logicMap.get(stateType);
        if (handlerList2 == null) {
            handlerList2 = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList2).add(holder2);
        PortfolioFlowLambda mapper1 = new PortfolioFlowLambda(1, null, this);
        j_2 flow3 = u_2.J(mutableStateFlow, mapper1);
        StateHolder holder3 = new StateHolder(flow3);
        holder3.handler = new ScreenEffectCollector(3, null, this);
        Object handlerList3 = logicMap.get(stateType);
        if (handlerList3 == null) {
            handlerList3 = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList3).add(holder3);
        PortfolioFlowLambda mapper2 = new PortfolioFlowLambda(2, null, this);
        j_2 flow4 = u_2.J(mutableStateFlow, mapper2);
        StateHolder holder4 = new StateHolder(flow4);
        // This fourth holder gets only a tag; no handler is set, unlike the others.
        holder4.tag = new MarketUpdateContinuation(3, null, 23);
        Object handlerList4 = logicMap.get(stateType);
        if (handlerList4 == null) {
            handlerList4 = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList4).add(holder4);
        n1_2 uploadFlow = intentFlow(UploadDocumentsProperty.INSTANCE);
        StateHolder uploadHolder = new StateHolder(uploadFlow);
        // The upload intent runs stage 0, which sends each change field to its matching child.
        uploadHolder.handler = new ScreenEffectCollector(0, null, this);
        Object handlerList5 = logicMap.get(stateType);
        if (handlerList5 == null) {
            handlerList5 = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList5).add(uploadHolder);
        // The graph is built only after all six holders are in the list, so holders added later
        // would not be part of the returned machine.
        MachineConfig config = TransitionKt.buildTransitionGraph(builder);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.intentHolder;
    }

    @Override
    public final boolean retainState() {
        return this.retainState;
    }

    @Override
    public final void onCleared() {
        // Each of the three children created in the constructor has its queue cleared when this
        // view model is cleared.
        this.firstChild.clearQueue();
        this.secondChild.clearQueue();
        this.thirdChild.clearQueue();
    }
}

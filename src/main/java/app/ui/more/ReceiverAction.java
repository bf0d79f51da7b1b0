/*
 * Bundles a receiver, an argument and a kind number so that one Function0 can carry many different
 * deferred calls. Most kinds forward the argument to a callback or intent channel on the receiver
 * and return Unit. Kinds 5, 19, 20 and 21 first wrap an id in a typed value. Other kinds return a
 * computed result such as loaded annotations, a new class scope or a resolved type. Kind 18 runs a
 * frame-reading loop and closes both the connection and the reader when the loop stops.
 */
package app.ui.more;

import accounts.AccountEntry;
import account.AccountId;
import accounts.AccountOption;

import app.account.AccountState;

import annotations.AnnotationSet;

import channels.IntentChannel;

import closeables.Closeables;

import collectionutils.CollectionsUtil;

import content.Banner;
import app.dashboard.model.CalendarEvent;

import app.ralvovo.model.HistoryCopier;

import copiers.CopierHistoryIntents;

import app.account5.Category;
import ralvovo.CategoryItem;
import app.ralvovo.model.ClientId;
import ralvovo.CopierEntry;
import app.ralvovo.model.CopierNow;
import app.ralvovo.model.Partner;

import app.calendar2.TraderScreenIntents;

import app.network.model.Deposit;
import deposits.DepositMethod;

import descriptors.ClassDescriptorLike;
import descriptors.TypeParameterLike;

import deserialization.LoaderComponents;
import deserialization.LoaderContext;
import deserialization.MemberLoader;

import deserialized.ClassEntries;

import engine.EngineContext;
import engine.ServiceEngine;

import app.events.EventListIntents;

import app.rooms2.RoomsIntents;

import app.globalsearch.DispatchLambda;

import http2.ConnectionLike;
import http2.FrameReader;

import java.io.IOException;

import javaelements.TypeParameterEntry;

import javamodel.JavaClassModel;
import javamodel.JavaTypeModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lazyscopes.ClassScope;
import lazyscopes.MethodScope;
import lazyscopes.ScopeOwner;

import lookup.LookupKey;
import lookup.TypeHandler;

import menu.MenuItem;

import metatrader.MetaTraderOption;

import names.NameTable;

import platforms.PlatformLink;

import propagation.Propagator;

import protos.ProtoEntry;
import protos.ProtoMember;

import refine.Refiner;

import searchmodel.SearchEntry;
import searchmodel.SearchEvent;

import app.session.model.UserSession;

import app.sessions.SessionDetailsModel;

import typemodel.TypeMarker;

import typeresolve.TypeRef;

import types.DeferredType;
import types.TypeValue;

import cache.model.UserId;

import app.finance.model.Wallet;

import wallets.WalletListIntents;

import app.withdrawal.Withdrawal;

public final class ReceiverAction implements Function0 {
    public final int kind;
    /**
     * receiver and argument are cast to kind-specific types only inside invoke. A mismatched pair
     * therefore fails with ClassCastException when the action runs, not when it is built.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * The caller must pair the kind with matching receiver and argument types; nothing checks them
     * here.
     */
    public ReceiverAction(final int kind, final Object receiver, final Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Any kind outside 0 to 28 lands here. It runs the deferred computation and
                // returns the result cast to TypeValue. refiner.getClass() throws
                // NullPointerException for a null receiver even though the refiner is not
                // otherwise used.
                final Refiner refiner = (Refiner) this.receiver;
                final TypeMarker typeMarker = (TypeMarker) ((DeferredType) this.argument).computation.invoke();
                refiner.getClass();
                return (TypeValue) typeMarker;
            }
            // Kinds 28, 27, 13, 11, 10, 3 and 2 each push the argument into an intent channel held
            // by the receiver.
            case 28:
                ((TraderScreenIntents) this.receiver).openBanner.accept((Banner) this.argument);
                return Unit.INSTANCE;
            case 27:
                ((CopierHistoryIntents) this.receiver).openCopier.accept((HistoryCopier) this.argument);
                return Unit.INSTANCE;
            case 26: {
                final ClassEntries classEntries = (ClassEntries) this.receiver;
                final ProtoEntry protoEntry = (ProtoEntry) this.argument;
                // Loads the entry's annotations through the loader components of the receiver's
                // context for its container, then copies them into a list.
                return CollectionsUtil.toList((Iterable) ((LoaderComponents) classEntries.context.components).annotationLoader.loadEntryAnnotations(classEntries.container, protoEntry));
            }
            case 25:
                ((Function1) this.receiver).invoke((DepositMethod) this.argument);
                return Unit.INSTANCE;
            case 24:
                ((Function1) this.receiver).invoke((Deposit) this.argument);
                return Unit.INSTANCE;
            case 23: {
                final ScopeOwner scopeOwner = (ScopeOwner) this.receiver;
                final TypeParameterEntry entry = (TypeParameterEntry) this.argument;
                final TypeHandler typeHandler = ((ServiceEngine) scopeOwner.context.a).typeHandler;
                final TypeParameterLike descriptor = (TypeParameterLike) entry.descriptor;
                typeHandler.getClass();
                return null;
            }
            case 22: {
                final com.google.firebase.messaging.t_2 holder = (com.google.firebase.messaging.t_2) this.receiver;
                final MethodScope methodScope = (MethodScope) this.argument;
                final Propagator propagator = ((ServiceEngine) holder.a).propagator;
                methodScope.owner.getClass();
                propagator.getClass();
                return null;
            }
            case 21: {
                final Function1 function1 = (Function1) this.receiver;
                final String clientId = ((Partner) this.argument).clientId;
                // Kinds 21, 20 and 19 wrap the argument's raw id in a typed value before calling
                // the callback. For example, a CopierNow with id 42 reaches kind 20's callback as
                // new UserId(42).
                function1.invoke(new ClientId(clientId));
                return Unit.INSTANCE;
            }
            case 20: {
                final Function1 function1 = (Function1) this.receiver;
                final long id = ((CopierNow) this.argument).id;
                function1.invoke(new UserId(id));
                return Unit.INSTANCE;
            }
            case 19: {
                final Function1 function1 = (Function1) this.receiver;
                final String id = ((CategoryItem) this.argument).id;
                function1.invoke(new Category(id));
                return Unit.INSTANCE;
            }
            case 18: {
                final ConnectionLike connectionLike = (ConnectionLike) this.argument;
                final FrameReader frameReader = (FrameReader) this.receiver;
                // Reads frames until the stream ends; the close codes tell a clean end from a failure.
                try {
                    // The first frame is read with true and must be present; a stream that ends
                    // before it turns into the IOException below.
                    if (!frameReader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Later frames are read with false until nextFrame returns false. This action
                    // is passed to every call as the second argument.
                    while (frameReader.nextFrame(false, this)) {}
                } catch (IOException ex) {
                    // On an IOException the connection closes with codes 2 and 2 and the cause.
                    // invoke still returns Unit, so the failure does not propagate to the caller.
                    connectionLike.close(2, 2, ex);
                    Closeables.closeQuietly(frameReader);
                    return Unit.INSTANCE;
                } catch (Throwable ex) {
                    // Any other throwable closes the connection with codes 3 and 3 and is rethrown
                    // after the reader is closed.
                    connectionLike.close(3, 3, null);
                    Closeables.closeQuietly(frameReader);
                    throw ex;
                }
                // A loop that ends normally closes with codes 1 and 9. Each of the three exits
                // also closes the reader quietly.
                connectionLike.close(1, 9, null);
                Closeables.closeQuietly(frameReader);
                return Unit.INSTANCE;
            }
            case 17: {
                final MemberLoader memberLoader = (MemberLoader) this.receiver;
                final ProtoMember protoMember = (ProtoMember) this.argument;
                final LoaderContext context = memberLoader.context;
                // Member annotations are decoded with the name table from the same loader context.
                return ((LoaderComponents) context.components).annotationLoader.loadMemberAnnotations(protoMember, (NameTable) context.nameTable);
            }
            case 16: {
                final EngineContext engineContext = (EngineContext) this.receiver;
                final JavaClassModel javaClass = (JavaClassModel) this.argument;
                // Builds a fresh ClassScope on every invoke; the result is not cached here.
                return new ClassScope(engineContext.components, javaClass);
            }
            case 15: {
                final com.google.firebase.messaging.t_2 holder = (com.google.firebase.messaging.t_2) this.receiver;
                final AnnotationSet annotations = (AnnotationSet) this.argument;
                // Resolves the given annotations against the TypeRef obtained from the Lazy in
                // holder.c; the Lazy computes it once and returns the same value afterwards.
                return ((ServiceEngine) holder.a).annotationTypes.resolve((TypeRef) ((Lazy) holder.c).getValue(), annotations);
            }
            case 14: {
                final com.google.firebase.messaging.t_2 holder = (com.google.firebase.messaging.t_2) this.receiver;
                // Kind 14 differs from 15 only in reading the annotations from a class descriptor
                // instead of receiving them directly.
                final AnnotationSet annotations = ((ClassDescriptorLike) this.argument).getAnnotations();
                return ((ServiceEngine) holder.a).annotationTypes.resolve((TypeRef) ((Lazy) holder.c).getValue(), annotations);
            }
            case 13:
                ((EventListIntents) this.receiver).openEvent.accept((CalendarEvent) this.argument);
                return Unit.INSTANCE;
            case 12: {
                final com.google.firebase.messaging.t_2 holder = (com.google.firebase.messaging.t_2) this.receiver;
                final LookupKey lookupKey = (LookupKey) this.argument;
                // Looks the key's value up in the registry's current state and resolves the match
                // it finds.
                return ((ServiceEngine) holder.a).registry.current().find(lookupKey.value).resolve();
            }
            case 11:
                ((RoomsIntents) this.receiver).openWithdrawalIntent.accept((Withdrawal) this.argument);
                return Unit.INSTANCE;
            case 10:
                ((RoomsIntents) this.receiver).openDepositIntent.accept((Deposit) this.argument);
                return Unit.INSTANCE;
            case 9:
                ((Function1) this.receiver).invoke((AccountOption) this.argument);
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.receiver).invoke((CopierEntry) this.argument);
                return Unit.INSTANCE;
            case 7:
                ((MetaTraderOption) this.receiver).onUrlSelected.accept(((PlatformLink) this.argument).url);
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.receiver).invoke((SearchEvent) this.argument);
                return Unit.INSTANCE;
            case 5: {
                // Kind 5 wraps the entry's id in an AccountId before sending it on the
                // account-choice channel.
                final IntentChannel chooseAccount = ((AccountState) this.receiver).chooseAccount;
                final String id = ((AccountEntry) this.argument).id;
                chooseAccount.accept(new AccountId(id));
                return Unit.INSTANCE;
            }
            case 4:
                ((DispatchLambda) this.receiver).invoke((SearchEntry) this.argument);
                return Unit.INSTANCE;
            case 3:
                ((WalletListIntents) this.receiver).navigateToDetails.accept((Wallet) this.argument);
                return Unit.INSTANCE;
            case 2:
                ((SessionDetailsModel) this.receiver).openSessionDetails.accept((UserSession) this.argument);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.receiver).invoke(this.argument);
                return Unit.INSTANCE;
            case 0:
                ((Function1) this.receiver).invoke((MenuItem) this.argument);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 23; javaType is not stored.
     */
    public ReceiverAction(final ScopeOwner scopeOwner, final JavaTypeModel javaType, final TypeParameterEntry entry) {
        this.kind = 23;
        this.receiver = scopeOwner;
        this.argument = entry;
    }

    /**
     * Fixes kind 18. The connection goes into argument and the reader into receiver, the reverse
     * of the parameter order.
     */
    public ReceiverAction(final ConnectionLike connectionLike, final FrameReader frameReader) {
        this.kind = 18;
        this.argument = connectionLike;
        this.receiver = frameReader;
    }
}

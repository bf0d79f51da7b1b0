/*
 * Packs a deferred action as a no-argument function: the constructor stores a branch number plus a
 * target and an argument, and invoke later casts both to the types that branch expects and runs
 * it. Most branches hand the argument to a callback or event stream and return Unit, while others
 * build and return a value. A kind that does not match its target and argument types fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package app.instrument.detail;

import accounts.AccountKind;
import accounts.DeclarationInfo;
import accounts.DerivedDescriptor;
import accounts.Member;
import accounts.Parameter;
import accounts.SourceHolder;
import accounts.TypeOwner;

import aliases.AliasDeclaration;

import app.accounttypes.ThemeMode;
import app.chart.model.Presenter;
import app.chart.model.Summary;
import app.common.util.NumericFieldKt;
import app.nav.lazy.SwitchFunction;
import app.pager.FlowHolder;
import app.widgetconfig.ConfigureIntents;

import cache.model.UrlPath;

import collections.CollectionHelpers;
import collections.CollectionIndexKt;

import analytics.BaseComponent;

import instruments.InstrumentItem;

import nodes.AnimatedValueNode;
import nodes.Descriptor;
import nodes.FunctionDescriptor;

import scope.LazyScope;

import settings.SettingsIntents;

import storage.StorageManager;
import storage.StorageManagers;

import types.Attributes;
import types.HomeState;
import types.Substitution;
import types.TypeConstructor;
import types.TypeFactory;

import util.ItemList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ActionThunk implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 7 have their own case and every other value falls
     * to the night-mode branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionThunk(int kind, Object target, Object argument) {
    this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((Presenter) this.argument);
                return Unit.INSTANCE;
            case 1: {
                List list = (List) this.target;
                FlowHolder pager = (FlowHolder) this.argument;
                int current = pager.currentPage();
                int last = CollectionIndexKt.lastIndex(list);
                // Clamps the page into the list's bounds, so page 5 on a three-item list reads
                // index 2 and a negative page reads index 0; an empty list gives lastIndex -1, and
                // coerceIn then throws because its maximum is below its minimum.
                UrlPath path = (UrlPath) list.get(RangesKt.coerceIn(current, 0, last));
                // Returns a new UrlPath holding the same value rather than the list element
                // itself.
                return new UrlPath(path.value);
            }
            case 2:
                ((Function1) this.target).invoke((Summary) this.argument);
                return Unit.INSTANCE;
            case 3:
                ((ConfigureIntents) this.target).toggleInstrument.emit(((InstrumentItem) this.argument).id);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.target).invoke(NumericFieldKt.toTextFieldValue((BigDecimal) this.argument));
                return Unit.INSTANCE;
            case 5: {
                Attributes.Companion.getClass();
                Attributes attributes = Attributes.EMPTY;
                TypeConstructor constructor = ((TypeOwner) this.argument).typeConstructor();
                List list = Collections.EMPTY_LIST;
                // The scope is built lazily around a SwitchFunction that receives this thunk as
                // its payload.
                SwitchFunction function = new SwitchFunction(29, this);
                StorageManager storage = StorageManagers.DEFAULT;
                // Builds a type from the argument's type constructor with no type arguments and
                // empty attributes.
                return TypeFactory.create(new LazyScope(storage, function), list, attributes, constructor, false);
            }
            case 6: {
                ItemList items = new ItemList();
                // Each member is substituted with the HomeState held in target and added in
                // iteration order.
                for (FunctionDescriptor functionDescriptor : (Collection<FunctionDescriptor>) ((AccountKind) this.argument).members()) {
                    items.add(functionDescriptor.substitute((HomeState) this.target));
                }
                return items;
            }
            case 7: {
                DerivedDescriptor original = (DerivedDescriptor) this.target;
                Member member = (Member) this.argument;
                AccountKind account;
                Descriptor declaration;
                // The copy is created before the alias check and is discarded when no substitutor
                // can be made; the member must be both a BaseComponent and an AccountKind, and the
                // original's declaration a SourceHolder, or this throws ClassCastException.
                AccountKind copy = new DerivedDescriptor(original.context, original.declaration, member, original,
                        ((BaseComponent) member).getAnnotations(), (account = (AccountKind) member).kind(),
                        ((SourceHolder) (declaration = original.declaration)).source());
                DerivedDescriptor.Companion.getClass();
                AliasDeclaration alias = (AliasDeclaration) declaration;
                HomeState substitutor;
                // Without an expanded type there is nothing to substitute, so this branch returns
                // null instead of an uninitialised copy.
                if (alias.expandedType() == null) {
                    substitutor = null;
                } else {
                    Substitution substitution = alias.substitution;
                    // HomeState.of receives the alias's substitution even when it is null; a null
                    // substitutor also makes the branch return null.
                    substitutor = HomeState.of(substitution == null ? null : substitution);
                }
                if (substitutor == null) {
                    copy = null;
                } else {
                    Parameter receiver = account.receiver;
                    Parameter substitutedReceiver = receiver != null ? receiver.substitute(substitutor) : null;
                    Iterable iterable = (Iterable) account.parameters();
                    // Presizes the list to the parameter count when the iterable is a collection,
                    // otherwise to 10.
                    int size = CollectionHelpers.collectionSizeOrDefault(iterable, 10);
                    ArrayList parameters = new ArrayList<>(size);
                    for (Parameter parameter : (Iterable<Parameter>) iterable) {
                        parameters.add(parameter.substitute(substitutor));
                    }
                    DeclarationInfo info = (DeclarationInfo) declaration;
                    List typeParameters = info.typeParameters;
                    // The copy keeps the original's return type and origin, is marked FINAL, and
                    // takes its type parameters and visibility from the declaration.
                    copy.initialize(null, substitutedReceiver, parameters, typeParameters == null ? null : typeParameters, original.returnType(), original.origin, AnimatedValueNode.FINAL, info.visibility);
                }
                return copy;
            }
            default:
                ((SettingsIntents) this.target).changeNightModeEvent.emit((ThemeMode) this.argument);
                return Unit.INSTANCE;
        }
    }

    /**
     * Alternate constructor with reordered parameters; the holder becomes the argument that invoke
     * casts later.
     */
    public ActionThunk(SourceHolder holder, Object target, int kind) {
        this.kind = kind;
        this.argument = holder;
        this.target = target;
    }
}

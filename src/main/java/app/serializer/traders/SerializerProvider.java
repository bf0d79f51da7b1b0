/*
 * Keyed factory whose invoke returns a serializer, a shared object or a fixed value depending on
 * kind. Kinds 0 to 28 have their own branches, and every other kind falls into the default branch.
 * UnknownPortfolioItem wraps kind 1 in a lazy holder, so in that holder the result is built once
 * and reused. Kinds 12 and 16 throw instead of returning a value.
 */
package app.serializer.traders;

import actions.AnimatedValueNode;

import chats.ChatsTab;

import com.garmetor.common.feature.form.data.entity.FormAdditionModel;
import com.garmetor.common.feature.form.data.entity.FormAdditionModelSerializer;
import com.garmetor.common.feature.form.data.entity.FormField;
import com.garmetor.common.feature.form.data.entity.FormFieldRule;
import com.garmetor.common.feature.form.data.entity.FormFieldSerializer;
import com.garmetor.common.feature.form.data.entity.FormHint;
import com.garmetor.common.feature.form.data.entity.ReferralResponse;
import com.garmetor.core.data.network.entity.ApiResponseModel;
import com.garmetor.core.data.network.entity.ApiResponseModelCompanion;
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer;
import com.garmetor.jaldalia.feature.traders.data.entity.Bar;
import com.garmetor.jaldalia.feature.traders.data.entity.Trader;
import com.garmetor.jaldalia.feature.traders.data.entity.TraderInfo;
import com.garmetor.jaldalia.feature.traders.data.entity.TraderInfoSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.Traders;
import com.garmetor.jaldalia.feature.traders.data.entity.TradersSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.Trades;
import com.garmetor.jaldalia.feature.traders.data.entity.TradesSerializerHolder;
import com.garmetor.jaldalia.feature.traders.data.entity.TradesTypeSerializerHolder;
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshotSerializer;

import coroutine.DispatcherProvider;

import app.di5.DebugModule;

import debugflow.DebugFlowHost;

import app.form2.InputType;

import instruments.InstrumentsTab;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.dorvarel.DorvaRelStatus;

import tabs.TabKind;

import app.values.Outcome;
import app.values.UnknownValue;

import app.state6.ViewState;

import widget.WidgetLifecycleStatus;

public final class SerializerProvider implements Function0 {
    /**
     * Fixed per instance and read by invoke on each call to pick the branch.
     */
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0, 2, 3, 25, 26, 28 and the default branch build list serializers over an
            // element serializer; kind 0 lists Bar values.
            case 0:
                {
                    TraderInfoSerializerHolder companion = TraderInfo.Companion;
                    return new ArrayListSerializer<>(Bar.$serializer.INSTANCE);
                }
            // Object serializer for the unknown portfolio item singleton, with no annotations;
            // decoding this serial name yields the singleton.
            case 1:
                return new ObjectSerializer<>("com.garmetor.jaldalia.feature.traders.data.entity.TraderPortfolioItem.Unknown",
                        UnknownPortfolioItem.INSTANCE, new Annotation[0]);
            case 2:
                {
                    TradersSerializerHolder companion = Traders.Companion;
                    return new ArrayListSerializer<>(Trader.$serializer.INSTANCE);
                }
            case 3:
                {
                    TradesSerializerHolder companion = Trades.Companion;
                    return new ArrayListSerializer<>(Trades.Popularity.$serializer.INSTANCE);
                }
            // Serializer for a map from string keys to float values, decoded into a LinkedHashMap,
            // so key order from the input is kept.
            case 4:
                {
                    TradesTypeSerializerHolder companion = Trades.Type.Companion;
                    return new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, FloatSerializer.INSTANCE);
                }
            // Kinds 5 and 6 return the same result, both delegating to TabKind.INSTANCE.create().
            case 5:
                return TabKind.INSTANCE.create();
            case 6:
                return TabKind.INSTANCE.create();
            // Plain enum serializer over all WidgetLifecycleStatus constants, which are encoded by
            // constant name under the given serial name.
            case 7:
                {
                    SelreLinSnapshotSerializer companion = SelreLinSnapshot.Companion;
                    WidgetLifecycleStatus[] entries = WidgetLifecycleStatus.values();
                    return new EnumSerializer<>("com.garmetor.common.feature.widget.domain.entity.WidgetLifecycleStatus",
                            entries);
                }
            case 8:
                {
                    SelreLinSnapshotSerializer companion = SelreLinSnapshot.Companion;
                    DorvaRelStatus[] entries = DorvaRelStatus.values();
                    // The serial name does not follow the Java class name DorvaRelStatus;
                    // encoded data uses this string.
                    return new EnumSerializer<>("com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.MarginHealth",
                            entries);
                }
            // Returns the serializer from Outcome's companion.
            case 9:
                {
                    ApiResponseModelCompanion companion = ApiResponseModel.Companion;
                    return Outcome.Companion.serializer();
                }
            // Object serializer for the UnknownValue singleton, with no annotations.
            case 10:
                return new ObjectSerializer<>("com.garmetor.core.data.network.entity.PolymorphicValue.UnknownValue",
                        UnknownValue.INSTANCE, new Annotation[0]);
            // Outcome constants map to the serial names by declaration order, so the first
            // constant encodes as success and the second as error; the name and annotation arrays
            // need one entry per constant, and a null row means that constant has no annotations.
            case 11:
                return EnumsKt.createAnnotatedEnumSerializer("com.garmetor.core.data.network.entity.ResponseStatusModel",
                        Outcome.values(), new String[]{"success", "error"}, new Annotation[][]{null, null});
            // Kinds 12 and 16 throw IllegalStateException, so a lazy holder built on them fails on
            // its first read.
            case 12:
                throw new IllegalStateException("no LocalViewModelStore provided");
            case 13:
                return ViewState.INSTANCE.create();
            // Kinds 14, 15 and 20 return Unit, kind 18 returns Boolean.TRUE and kind 19 returns
            // the string marker.
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                throw new IllegalStateException("no FlowProvider provided");
            case 17:
                return InstrumentsTab.INSTANCE.create();
            case 18:
                return Boolean.TRUE;
            case 19:
                return "marker";
            case 20:
                return Unit.INSTANCE;
            // Builds a new AnimatedValueNode on each call, so every holder gets its own node.
            case 21:
                return new AnimatedValueNode();
            // Creates a scope named DebugFlowScope on the shared dispatcher; the DebugFlowHost
            // constructor selects this kind.
            case 22:
                return DebugModule.createScope("DebugFlowScope", DispatcherProvider.dispatcher);
            case 23:
                return ChatsTab.INSTANCE.create();
            // InputType constants map to the nine serial names by position, e.g. the fourth
            // constant encodes as SELECT; the name array and the annotation array both need one
            // entry per constant.
            case 24:
                return EnumsKt.createAnnotatedEnumSerializer("com.garmetor.common.feature.form.data.entity.FieldType",
                        InputType.values(),
                        new String[]{"TEXT", "TEXTAREA", "PASSWORD", "SELECT", "CHECKBOX", "RADIO", "HIDDEN", "DATE",
                        "FILE"}, new Annotation[][]{null, null, null, null, null, null, null, null, null});
            // Nested list serializer: the outer list holds lists whose elements go through
            // PolymorphicValueSerializer.
            case 25:
                {
                    FormAdditionModelSerializer companion = FormAdditionModel.Companion;
                    return new ArrayListSerializer<>(new ArrayListSerializer<>(PolymorphicValueSerializer.INSTANCE));
                }
            case 26:
                {
                    FormAdditionModelSerializer companion = FormAdditionModel.Companion;
                    return new ArrayListSerializer<>(ReferralResponse.$serializer.INSTANCE);
                }
            // Returns the serializer from InputType's companion.
            case 27:
                {
                    FormFieldSerializer companion = FormField.Companion;
                    return InputType.Companion.serializer();
                }
            case 28:
                {
                    FormFieldSerializer companion = FormField.Companion;
                    return new ArrayListSerializer<>(FormHint.$serializer.INSTANCE);
                }
            // Any kind above 28, and any negative kind, ends up here and gives a list serializer
            // over FormFieldRule.
            default:
                {
                    FormFieldSerializer companion = FormField.Companion;
                    return new ArrayListSerializer<>(FormFieldRule.$serializer.INSTANCE);
                }
        }
    }

    /**
     * Sets kind 22, so invoke builds the debug flow scope; the host argument is not stored.
     */
    public SerializerProvider(DebugFlowHost host) {
        kind = 22;
    }
}

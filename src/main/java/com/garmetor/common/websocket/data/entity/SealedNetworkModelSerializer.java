/*
 * Builds one polymorphic `kotlinx.serialization` serializer for the `SerializableEntity`
 * hierarchy, so one serializer can read or write any of the listed websocket network models.
 * `serializer()` resolves the base class and 37 subclasses to `KClass` objects through
 * `KClassFactories.FACTORY`. It pairs each subclass with its serializer in a parallel array and
 * hands both arrays to `SealedClassSerializer`. The arrays are matched only by position, so
 * adding, removing or reordering a subclass means changing both arrays at the same index.
 */
package com.garmetor.common.websocket.data.entity;

import app.model.SerializableEntity;

import com.garmetor.common.websocket.data.serializer.QuoteUpdateSerializer;
import com.garmetor.common.websocket.data.serializer.TradingStatisticsSerializer;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import org.jetbrains.annotations.NotNull;

import reflection.KClassFactories;
import reflection.KClassFactory;

/**
 * `INSTANCE` lets callers share one holder, but every `serializer()` call still builds a new
 * `SealedClassSerializer` together with its lookup maps.
 */
public final class SealedNetworkModelSerializer {
  public static final SealedNetworkModelSerializer INSTANCE = new SealedNetworkModelSerializer();

  @NotNull
  public final KSerializer serializer() {
    // All `KClass` objects come from this one factory; when encoding, `SealedClassSerializer`
    // finds a value's serializer by matching its runtime `KClass` against the subclasses listed
    // below.
    KClassFactory factory = KClassFactories.FACTORY;
    KClass baseClass = factory.getKClass(SerializableEntity.class);
    // Subclasses are listed by simple name in alphabetical order; `SealedClassSerializer` pairs
    // entry i here with entry i of the serializers array and throws `IllegalArgumentException`
    // when the two lengths differ. For example, `QuoteUpdateNetworkModel` is the 25th entry here,
    // so the 25th serializer is the one used for it.
    KClass[] subclasses = new KClass[] { factory
        .getKClass(ChartTradesOpenNetworkModel.class), factory
        .getKClass(ChatErrorNetworkModel.class), factory
        .getKClass(ChatMessageComplaintNetworkModel.class), factory
        .getKClass(ChatMessageDeleteNetworkModel.class), factory
        .getKClass(ChatMessageLoadLinkNetworkModel.class), factory
        .getKClass(ChatMessageNewNetworkModel.class), factory
        .getKClass(ChatRoomCreateNetworkModel.class), factory
        .getKClass(ChatRoomJoinedSwitchNetworkModel.class), factory
        .getKClass(ChatRoomListNetworkModel.class), factory
        .getKClass(ChatRoomListNewMessageNetworkModel.class), factory
        .getKClass(ChatRoomMessagesHistoryNetworkModel.class), factory
        .getKClass(ChatRoomNotifySwitchNetworkModel.class), factory
        .getKClass(ChatRoomOpenNetworkModel.class), factory
        .getKClass(ChatRoomReadNetworkModel.class), factory
        .getKClass(ChatRoomSearchNetworkModel.class), factory
        .getKClass(ChatRoomUserCountNetworkModel.class), factory
        .getKClass(ChatSupportRatingNetworkModel.class), factory
        .getKClass(ChatUserBlockSwitchNetworkModel.class), factory
        .getKClass(ChatUserInfoNetworkModel.class), factory
        .getKClass(CloseTradeResponse.class), factory
        .getKClass(CreateTradeResponse.class), factory
        .getKClass(InvestmentDeleteNetworkModel.class), factory
        .getKClass(InvestmentStatusNetworkModel.class), factory
        .getKClass(InvestmentUpdateNetworkModel.class), factory
        .getKClass(QuoteUpdateNetworkModel.class), factory
        .getKClass(ReadyNetworkModel.class), factory
        .getKClass(ToggleFavoriteInstrumentNetworkModel.class), factory
        .getKClass(TradingDeleteTradeNetworkModel.class), factory
        .getKClass(TradingInitNetworkModel.class), factory
        .getKClass(TradingInstrumentNetworkModel.class), factory
        .getKClass(TradingSignalNetworkModel.class), factory
        .getKClass(TradingStatisticsNetworkModel.class), factory
        .getKClass(TradingUpdateBalanceNetworkModel.class), factory
        .getKClass(TradingUpdateCreditNetworkModel.class), factory
        .getKClass(TradingUpdateTradeNetworkModel.class), factory
        .getKClass(UnknownResponse.class), factory
        .getKClass(UpdateTradeResponse.class) };
    // Most entries are the class's own `$serializer`, but the 25th and 32nd are
    // `QuoteUpdateSerializer` and `TradingStatisticsSerializer`, so those two models go through
    // custom serializers. Decoding picks a subclass by the serial name read from the payload, and
    // `SealedClassSerializer` fails with `IllegalStateException` if two entries share a serial
    // name.
    KSerializer[] serializers = new KSerializer[] { ChartTradesOpenNetworkModel.$serializer.INSTANCE, ChatErrorNetworkModel.$serializer.INSTANCE, ChatMessageComplaintNetworkModel.$serializer.INSTANCE, ChatMessageDeleteNetworkModel.$serializer.INSTANCE, ChatMessageLoadLinkNetworkModel.$serializer.INSTANCE, ChatMessageNewNetworkModel.$serializer.INSTANCE, ChatRoomCreateNetworkModel.$serializer.INSTANCE, ChatRoomJoinedSwitchNetworkModel.$serializer.INSTANCE, ChatRoomListNetworkModel.$serializer.INSTANCE, ChatRoomListNewMessageNetworkModel.$serializer.INSTANCE, ChatRoomMessagesHistoryNetworkModel.$serializer.INSTANCE, ChatRoomNotifySwitchNetworkModel.$serializer.INSTANCE, ChatRoomOpenNetworkModel.$serializer.INSTANCE, ChatRoomReadNetworkModel.$serializer.INSTANCE, ChatRoomSearchNetworkModel.$serializer.INSTANCE, ChatRoomUserCountNetworkModel.$serializer.INSTANCE, ChatSupportRatingNetworkModel.$serializer.INSTANCE, ChatUserBlockSwitchNetworkModel.$serializer.INSTANCE, ChatUserInfoNetworkModel.$serializer.INSTANCE, CloseTradeResponse.$serializer.INSTANCE, CreateTradeResponse.$serializer.INSTANCE, InvestmentDeleteNetworkModel.$serializer.INSTANCE, InvestmentStatusNetworkModel.$serializer.INSTANCE, InvestmentUpdateNetworkModel.$serializer.INSTANCE, QuoteUpdateSerializer.INSTANCE, ReadyNetworkModel.$serializer.INSTANCE, ToggleFavoriteInstrumentNetworkModel.$serializer.INSTANCE, TradingDeleteTradeNetworkModel.$serializer.INSTANCE, TradingInitNetworkModel.$serializer.INSTANCE, TradingInstrumentNetworkModel.$serializer.INSTANCE, TradingSignalNetworkModel.$serializer.INSTANCE, TradingStatisticsSerializer.INSTANCE, TradingUpdateBalanceNetworkModel.$serializer.INSTANCE, TradingUpdateCreditNetworkModel.$serializer.INSTANCE, TradingUpdateTradeNetworkModel.$serializer.INSTANCE, UnknownResponse.$serializer.INSTANCE, UpdateTradeResponse.$serializer.INSTANCE };
    // An empty array attaches no annotations to the base descriptor.
    Annotation[] annotations = new Annotation[0];
    // The first argument is the serial name of the base descriptor itself, kept exactly as
    // written; it is separate from the per-subclass serial names used to choose a subclass.
    return new SealedClassSerializer<>("cu.p", baseClass, subclasses, serializers, annotations);
  }
}

/*
 * Maps an integer selector to one kotlinx.serialization value, built only when invoke is called
 * rather than when the factory is constructed. Most kinds wrap a generated $serializer singleton
 * in ArrayListSerializer, or pair a String key serializer with a value serializer in
 * LinkedHashMapSerializer; others hand back a companion's serializer. The kind is fixed at
 * construction, so a given instance always yields the same shape, and for the wrapping kinds each
 * invoke allocates a fresh wrapper around the shared element serializers.
 */
package com.garmetor.common.feature.finances.data.entity;

import com.garmetor.common.websocket.data.entity.ChartTradesOpenNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel;
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.MessageNetworkModel;
import com.garmetor.common.websocket.data.entity.TradeNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingSignalNetworkModel;
import com.garmetor.common.websocket.data.serializer.ChatRoomSearchItemSerializer;
import com.garmetor.core.data.network.serialization.BigDecimalSerializer;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.serialization2.AuthFlowType;
import app.serialization2.ChannelType;

// Creates the serializer selected by kind on demand, for use in lazily initialized serializer fields.
public final class SerializerFactory implements Function0 {
	/**
	 * Selects the branch taken in invoke; kinds 0 to 28 have explicit cases, and any other value,
	 * negatives included, falls through to the default branch.
	 */
	public final int kind;

	public SerializerFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// Several kinds produce structurally equal results: 9 and 10, 12 and 13, 6 and 14, 17 to
		// 19, 24 and 26, 25 and 27, so editing one of these cases leaves its twins unchanged.
		switch (kind) {
		case 0:
			return new ArrayListSerializer(GetWithdrawalRequestResponse.LocalResponse.RateCommissionResponse.TitleWithValue.$serializer.INSTANCE);
		case 1:
			return new ArrayListSerializer(PostDepositRequestResponse.Result.Description.$serializer.INSTANCE);
		case 2:
			return new ArrayListSerializer(PostDepositRequestResponse.Result.DescriptionItem.$serializer.INSTANCE);
		case 3:
			return new ArrayListSerializer(UploadDocumentInfoResponse.Hint.$serializer.INSTANCE);
		case 4:
			return VerificationStatus.Companion.serializer();
		case 5:
			return new ArrayListSerializer(WalletModel.$serializer.INSTANCE);
		case 6:
			return new ArrayListSerializer(TradeNetworkModel.$serializer.INSTANCE);
		case 7:
			return new ArrayListSerializer(ChartTradesOpenNetworkModel.ChartTrade.$serializer.INSTANCE);
		case 8:
			return new ArrayListSerializer(ChatRoomNetworkModel.$serializer.INSTANCE);
		case 9:
			return new ArrayListSerializer(MessageNetworkModel.$serializer.INSTANCE);
		case 10:
			return new ArrayListSerializer(MessageNetworkModel.$serializer.INSTANCE);
		case 11:
			return new ArrayListSerializer(ChatRoomSearchItemSerializer.INSTANCE);
		case 12:
			// Example: kind 12 describes a map from String keys to lists of Int lists, such as
			// {"a": [[1, 2], [3]]} in JSON.
			return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(new ArrayListSerializer(IntSerializer.INSTANCE)));
		case 13:
			return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(new ArrayListSerializer(IntSerializer.INSTANCE)));
		case 14:
			return new ArrayListSerializer(TradeNetworkModel.$serializer.INSTANCE);
		case 15:
			return new ArrayListSerializer(InvestmentNetworkModel.$serializer.INSTANCE);
		case 16:
			return new ArrayListSerializer(StringSerializer.INSTANCE);
		case 17:
			return new LinkedHashMapSerializer(StringSerializer.INSTANCE, InstrumentNetworkModel.$serializer.INSTANCE);
		case 18:
			return new LinkedHashMapSerializer(StringSerializer.INSTANCE, InstrumentNetworkModel.$serializer.INSTANCE);
		case 19:
			return new LinkedHashMapSerializer(StringSerializer.INSTANCE, InstrumentNetworkModel.$serializer.INSTANCE);
		case 20:
			return new ArrayListSerializer(TradingSignalNetworkModel.Signal.$serializer.INSTANCE);
		case 21:
			return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
		case 22:
			return new ArrayListSerializer(BigDecimalSerializer.INSTANCE);
		case 23:
			return Unit.INSTANCE;
		case 24:
			return ChannelType.Companion.serializer();
		case 25:
			return AuthFlowType.Companion.serializer();
		case 26:
			return ChannelType.Companion.serializer();
		case 27:
			return AuthFlowType.Companion.serializer();
		case 28:
			// The names array and the annotation array each hold three entries, one null
			// annotation slot per name, alongside the constants returned by ChannelType.values().
			return kotlinx.serialization.internal.l.e("dq.b", ChannelType.values(), new String[]{"authEmail", "authSms", "authGoogle"}, new Annotation[][]{null, null, null});
		default:
			// Every kind outside 0 to 28 lands here, passing AuthFlowType.values() with two names
			// and two matching null annotation slots.
			return kotlinx.serialization.internal.l.e("dq.d", AuthFlowType.values(), new String[]{"code_secure", "code_email"}, new Annotation[][]{null, null});
		}
	}
}

/*
 * Maps an integer id to a serializer for the finance response types in this package, and works as
 * a Function0 that a lazy holder can call, as CardStatus does with id 20. Most ids wrap one
 * element serializer in an ArrayListSerializer. Id 19 returns the CardStatus serializer, and id 20
 * builds the CardStatus enum serializer itself. The only state is the id fixed at construction, so
 * one instance always yields the same kind of serializer, although the list ids build a new
 * ArrayListSerializer on every invoke().
 */
package com.garmetor.common.feature.finances.data.entity;

import com.garmetor.common.feature.form.data.entity.FormField;
import com.garmetor.core.data.network.serialization.ExpectedDoubleSerializer;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

// Lazily builds a serializer; the id passed to the constructor selects which one.
public final class SerializerListProvider implements Function0 {
    /**
     * Set once in the constructor and never checked, so any int is accepted; ids outside 0 to 28
     * fall through to the default branch.
     */
    public final int id;

    public SerializerListProvider(int id) {
        this.id = id;
    }

    /**
     * Runs the switch on id on every call and caches nothing here; reuse comes only from whatever
     * holds the provider, such as the Lazy behind CardStatus.cardStatusSerializer.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            // Id 0 is the affiliate transfer request: a list serializer whose elements are
            // FormField values.
            case 0: {
                AffiliateTransferRequestResponseSerializerHolder companion = GetAffiliateTransferRequestResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            }
            // Ids 1 to 4 serve the grouped deposit list: 1 gives a list of method entries and 2 a
            // list of type entries, while 3 and 4 both give lists of method entries.
            case 1: {
                DepositGroupedListResponseSerializerHolder companion = GetDepositGroupedListResponse.Companion;
                return new ArrayListSerializer(GetDepositGroupedListResponse.MethodResponse.$serializer.INSTANCE);
            }
            case 2: {
                DepositGroupedListResponseSerializerHolder companion = GetDepositGroupedListResponse.Companion;
                return new ArrayListSerializer(GetDepositGroupedListResponse.TypeResponse.$serializer.INSTANCE);
            }
            case 3: {
                DepositPaymentMethodAdditionallyResponseSerializerHolder companion = GetDepositGroupedListResponse.PaymentMethodAdditionallyResponse.Companion;
                return new ArrayListSerializer(GetDepositGroupedListResponse.MethodResponse.$serializer.INSTANCE);
            }
            case 4: {
                DepositTypeResponseSerializerHolder companion = GetDepositGroupedListResponse.TypeResponse.Companion;
                return new ArrayListSerializer(GetDepositGroupedListResponse.MethodResponse.$serializer.INSTANCE);
            }
            case 5: {
                DepositRequestResponseSerializerHolder companion = GetDepositRequestResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            }
            // Ids 5 to 13 serve the deposit request response and its nested info and local parts.
            // Ids 23 to 28 and the default branch mirror them for withdrawals; for example, 9 and
            // 26 both give bank lists. No withdrawal id matches id 7.
            case 6: {
                DepositRequestInfoResponseSerializerHolder companion = GetDepositRequestResponse.InfoResponse.Companion;
                return new ArrayListSerializer(TransferBannerResponse.$serializer.INSTANCE);
            }
            case 7: {
                DepositMedianGroupResponseSerializerHolder companion = GetDepositRequestResponse.InfoResponse.MedianGroupResponse.Companion;
                return new ArrayListSerializer(ExpectedDoubleSerializer.INSTANCE);
            }
            // Id 7 is the only list whose elements go through ExpectedDoubleSerializer rather than
            // a class's $serializer.
            case 8: {
                DepositLocalResponseSerializerHolder companion = GetDepositRequestResponse.LocalResponse.Companion;
                return new ArrayListSerializer(GetDepositRequestResponse.LocalResponse.ContactListResponse.$serializer.INSTANCE);
            }
            case 9: {
                DepositLocalResponseSerializerHolder companion = GetDepositRequestResponse.LocalResponse.Companion;
                return new ArrayListSerializer(GetDepositRequestResponse.LocalResponse.BankListResponse.$serializer.INSTANCE);
            }
            case 10: {
                DepositBankListResponseSerializerHolder companion = GetDepositRequestResponse.LocalResponse.BankListResponse.Companion;
                return new ArrayListSerializer(GetDepositRequestResponse.LocalResponse.BankListResponse.Field.$serializer.INSTANCE);
            }
            case 11: {
                DepositContactListResponseSerializerHolder companion = GetDepositRequestResponse.LocalResponse.ContactListResponse.Companion;
                return new ArrayListSerializer(GetDepositRequestResponse.LocalResponse.ContactListResponse.Field.$serializer.INSTANCE);
            }
            // Ids 12 and 13 give serializers of the same shape over TitleWithValue entries, and
            // each call makes a separate instance.
            case 12: {
                DepositRateCommissionResponseSerializerHolder companion = GetDepositRequestResponse.LocalResponse.RateCommissionResponse.Companion;
                return new ArrayListSerializer(GetDepositRequestResponse.LocalResponse.RateCommissionResponse.TitleWithValue.$serializer.INSTANCE);
            }
            case 13: {
                DepositRateCommissionResponseSerializerHolder companion = GetDepositRequestResponse.LocalResponse.RateCommissionResponse.Companion;
                return new ArrayListSerializer(GetDepositRequestResponse.LocalResponse.RateCommissionResponse.TitleWithValue.$serializer.INSTANCE);
            }
            // Id 14 is the internal transfer request and id 15 the transaction history filter;
            // like ids 0, 5 and 23, both give FormField lists.
            case 14: {
                InternalTransferRequestResponseSerializerHolder companion = GetInternalTransferRequestResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            }
            case 15: {
                TransactionHistoryFilterResponseSerializerHolder companion = GetTransactionHistoryFilterResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            }
            // Id 16 gives a list of HistoryResponse entries for the transaction history response.
            case 16: {
                TransactionHistoryResponseSerializerHolder companion = GetTransactionHistoryResponse.Companion;
                return new ArrayListSerializer(HistoryResponse.$serializer.INSTANCE);
            }
            // Ids 17 and 18 mirror deposit ids 1 and 2 for the grouped withdrawal list.
            case 17: {
                WithdrawalGroupedListResponseSerializerHolder companion = GetWithdrawalGroupedListResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalGroupedListResponse.MethodResponse.$serializer.INSTANCE);
            }
            case 18: {
                WithdrawalGroupedListResponseSerializerHolder companion = GetWithdrawalGroupedListResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalGroupedListResponse.TypeResponse.$serializer.INSTANCE);
            }
            // Id 19 builds nothing of its own: it reads the Lazy in
            // CardStatus.cardStatusSerializer through CardStatus.Companion, and CardStatus creates
            // that Lazy from a provider with id 20.
            case 19: {
                WithdrawalMethodResponseSerializerHolder companion = GetWithdrawalGroupedListResponse.MethodResponse.Companion;
                return CardStatus.Companion.serializer();
            }
            // Id 20 passes a serial name that places CardStatus under
            // GetWithdrawalGroupedListResponse.MethodResponse, which id 19 reaches through that
            // class's Companion. It also passes CardStatus.values() in declaration order, along
            // with a string array and an annotation array of four entries each, one per constant.
            case 20:
                return kotlinx.serialization.internal.l.e("com.garmetor.common.feature.finances.data.entity.GetWithdrawalGroupedListResponse.MethodResponse.CardStatus", CardStatus.values(), new String[]{"no", "process", "rejected", "verified"}, new Annotation[][]{null, null, null, null});
            // Ids 21 and 22 mirror deposit ids 3 and 4, and again give lists of withdrawal method
            // entries.
            case 21: {
                WithdrawalPaymentMethodAdditionallyResponseSerializerHolder companion = GetWithdrawalGroupedListResponse.PaymentMethodAdditionallyResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalGroupedListResponse.MethodResponse.$serializer.INSTANCE);
            }
            case 22: {
                WithdrawalTypeResponseSerializerHolder companion = GetWithdrawalGroupedListResponse.TypeResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalGroupedListResponse.MethodResponse.$serializer.INSTANCE);
            }
            case 23: {
                WithdrawalRequestResponseSerializerHolder companion = GetWithdrawalRequestResponse.Companion;
                return new ArrayListSerializer(FormField.$serializer.INSTANCE);
            }
            case 24: {
                WithdrawalRequestInfoResponseSerializerHolder companion = GetWithdrawalRequestResponse.InfoResponse.Companion;
                return new ArrayListSerializer(TransferBannerResponse.$serializer.INSTANCE);
            }
            case 25: {
                WithdrawalLocalResponseSerializerHolder companion = GetWithdrawalRequestResponse.LocalResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalRequestResponse.LocalResponse.ContactListResponse.$serializer.INSTANCE);
            }
            case 26: {
                WithdrawalLocalResponseSerializerHolder companion = GetWithdrawalRequestResponse.LocalResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalRequestResponse.LocalResponse.BankListResponse.$serializer.INSTANCE);
            }
            case 27: {
                WithdrawalBankListResponseSerializerHolder companion = GetWithdrawalRequestResponse.LocalResponse.BankListResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalRequestResponse.LocalResponse.BankListResponse.Field.$serializer.INSTANCE);
            }
            case 28: {
                WithdrawalContactListResponseSerializerHolder companion = GetWithdrawalRequestResponse.LocalResponse.ContactListResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalRequestResponse.LocalResponse.ContactListResponse.Field.$serializer.INSTANCE);
            }
            // Every id not listed, such as 29, 30 or -1, lands here and gets the withdrawal
            // counterpart of ids 12 and 13.
            default: {
                WithdrawalRateCommissionResponseSerializerHolder companion = GetWithdrawalRequestResponse.LocalResponse.RateCommissionResponse.Companion;
                return new ArrayListSerializer(GetWithdrawalRequestResponse.LocalResponse.RateCommissionResponse.TitleWithValue.$serializer.INSTANCE);
            }
        }
    }
}

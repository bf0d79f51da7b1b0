/*
 * Maps trader data entities to display models and attaches Money amounts in a currency looked up
 * from a code. It also builds a session holder on a fresh scope. Both mappers return null when the
 * entity has no date, so callers must handle null.
 */
package app.ui2;

import app.ralvovo.model.Partner;
import app.ralvovo.model.Referral;
import com.garmetor.jaldalia.feature.traders.data.entity.PartnerModel;
import com.garmetor.jaldalia.feature.traders.data.entity.ReferralModel;
import currency2.Currency2;
import currency2.Money;
import investors.InvestorItem;
import java.time.LocalDateTime;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import qrcode.QrCodeWriter;

public abstract class ModelMappers {
    /**
     * Builds the holder on a fresh scope; bit 2 of {@code mask} drops {@code handler}.
     */
    public static b6.a_2 newSession(String name, a6.a_2 handler, int mask) {
        if ((mask & 2) != 0) {
            handler = null;
        }
        nb0.e_2 dispatcher = gb0.q0_2.a;
        // The scope passed in is built from nb0.d_2.b combined with gb0.e0_2.d(), created anew on
        // each call.
        return new b6.a_2(name, handler, gb0.e0_2.b(nb0.d_2.b.plus(gb0.e0_2.d())));
    }


    /**
     * Maps a {@link PartnerModel} to a {@link Partner}.
     *
     * @return null when the registration date is missing
     */
    public static final Partner toPartner(PartnerModel model, String currency) {
        LocalDateTime date = model.regDate;
        if(date != null) {
            // Commission is paired with the currency looked up from the currency argument, with
            // 100 and false passed to the lookup.
            Money commission = new Money(model.commission, QrCodeWriter.lookupCurrency(currency, 100, false));
            // The list capacity comes from s70.w_2.m applied to the investors, with 10 as the
            // second argument.
            ArrayList investors = new ArrayList(s70.w_2.m((Iterable) model.investors, 10));
            // Each referral contributes only its userId to an InvestorItem, in source order. An
            // empty list gives an empty investors list.
            for (ReferralModel investor : (Iterable<ReferralModel>) model.investors) {
                investors.add(new InvestorItem(investor.userId));
            }
            // commissionPercent and investorsCount are cast to int for the constructor, so any
            // fractional part or high bits are dropped.
            return new Partner(
                model.fullName,
                model.userName,
                model.email,
                model.avatarUrl,
                model.regDateFormat,
                date,
                model.regDateLabel,
                model.clientUid,
                model.country,
                model.countryName,
                (int) model.commissionPercent,
                commission,
                model.commissionFormat,
                (int) model.investorsCount,
                investors
            );
        }
        return null;
    }

    public static final Referral toReferral(ReferralModel model, String currency, String currentUserId) {
        LocalDateTime date = model.date;
        if(date != null) {
            // profitAcc is cut, not rounded, to two decimals: 12.349 becomes 12.34 and -1.239
            // becomes -1.23.
            double profitAcc = BigDecimal.valueOf(model.profitAcc).setScale(2, RoundingMode.DOWN).doubleValue();
            // One currency object, looked up from the currency argument, is shared by all four
            // Money values.
            Currency2 usdCurrency = QrCodeWriter.lookupCurrency(currency, 100, false);
            // duration is cast to int. The other amounts pass unrounded except profitAcc, and
            // currentUserId is passed through as given.
            return new Referral(
                model.userId,
                model.account,
                model.name,
                date,
                model.avatarUrl,
                model.subtitle,
                (int) model.duration,
                new Money(model.floatingAcc, usdCurrency),
                new Money(model.amountAcc, usdCurrency),
                new Money(profitAcc, usdCurrency),
                model.profitRate,
                model.profitSharing,
                model.refUid,
                new Money(model.commissionAcc, usdCurrency),
                model.pause,
                model.extraId,
                currentUserId
            );
        }
        return null;
    }

}

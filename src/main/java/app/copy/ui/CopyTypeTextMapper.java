/*
 * Turns a CopyType into a TextRef for the label of that copy type. It is exposed as a function
 * reference to CopyAmountUi.typeRef so it can be passed wherever a Function1 is expected. The
 * ordinal picks one of four string resources.
 */
package app.copy.ui;

import app.ralvovo.model.CopyType;

import kotlin.jvm.internal.FunctionReference;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class CopyTypeTextMapper extends FunctionReference implements Function1 {
    /**
     * This is a shared singleton, built once with arity 1 and CopyAmountUi as the owner.
     */
    public static final CopyTypeTextMapper INSTANCE = new CopyTypeTextMapper(1, CopyAmountUi.class, "typeRef", "typeRef(Lcom/garmetor/jaldalia/feature/traders/domain/entity/CopyType;)Lru/evlarex/resources/TextRef;", 1);

    public CopyTypeTextMapper(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CopyType p0 = (CopyType) obj;
        List copyTypes = CopyAmountUi.copyTypes;
        // Ordinal 0 maps to proportionate, 1 to percentage, 2 to fixed volume and 3 to full
        // volume. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = p0.ordinal();
        int textId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    textId = R.string.copyingSetup_copyType_fullVolume;
                } else {
                    textId = R.string.copyingSetup_copyType_fixedVolume;
                }
            } else {
                textId = R.string.copyingSetup_copyType_percentage;
            }
        } else {
            textId = R.string.copyingSetup_copyType_proportionate;
        }
        return StatusFilters.singleFilter(textId);
    }
}

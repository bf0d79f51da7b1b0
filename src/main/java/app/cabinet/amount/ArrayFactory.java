/*
 * Creates an empty array sized to the number of source flows, with an element type chosen by
 * variant. ArrayFlow passes one of these factories to CombineSupport.combine, so the latest value
 * from each source can be gathered into an array of the matching runtime type.
 */
package app.cabinet.amount;

import app.reflect.ArityLambda;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.ralvovo.model.InvestmentPortfolio;

import app.form3.FormField2;

import work.constraints.ConstraintEntry;

import app.load.LoadState;

import app.flow.DataFlow;

public final class ArrayFactory extends ArityLambda implements Function0 {
    public final int variant;
    public final DataFlow[] sources;

    public ArrayFactory(DataFlow[] flowArr, int i) {
        super(0);
        this.variant = i;
        this.sources = flowArr;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        DataFlow[] flowArr = this.sources;
        // Variants 3 to 6, 8 and any value outside 0 to 9 all give Pair arrays, and variants 2 and
        // 7 both give LoadState arrays. With three sources, variant 1 returns a ConstraintEntry[3]
        // whose slots are all null.
        switch (i) {
            case 0:
                return new InvestmentPortfolio[flowArr.length];
            case 1:
                return new ConstraintEntry[flowArr.length];
            case 2:
                return new LoadState[flowArr.length];
            case 3:
                return new Pair[flowArr.length];
            case 4:
                return new Pair[flowArr.length];
            case 5:
                return new Pair[flowArr.length];
            case 6:
                return new Pair[flowArr.length];
            case 7:
                return new LoadState[flowArr.length];
            case 8:
                return new Pair[flowArr.length];
            case 9:
                return new FormField2[flowArr.length];
            default:
                return new Pair[flowArr.length];
        }
    }
}

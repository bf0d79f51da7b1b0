/*
 * Holds one fixed set of statistics query values (date range, filter, sort, page size, search,
 * account and amount bounds) and turns them into a bottom sheet when `toEffect` runs. `variant`
 * decides which intent holder type is expected and which variant number the `DetailsSheetContent`
 * gets. Both branches copy all ten stored values unchanged into the sheet content and wrap it in a
 * composable.
 */
package app.ralvovo;

import app.copyhistory.CopyHistoryIntentFactories;
import app.feedback2.BottomSheetContent;
import app.flow.transform.ScreenContent;
import app.flow.transform.ScreenContentFactory;
import app.mvi.MviIntentHolder;
import currency2.Money;
import java.time.LocalDateTime;

public final class StatisticsReducer implements ScreenContentFactory {
    /**
     * 0 selects the statistics branch; any other value selects the copy-history branch.
     */
    public final int variant;
    public final LocalDateTime dateFrom;
    public final LocalDateTime dateTo;
    public final String filterName;
    public final String filterValue;
    public final String sortKey;
    public final int pageSize;
    public final String searchText;
    public final String accountName;
    public final Money minAmount;
    public final Money maxAmount;

    public StatisticsReducer(LocalDateTime dateFrom, LocalDateTime dateTo, String filterName, String filterValue, String sortKey, int pageSize, String searchText, String accountName, Money minAmount, Money maxAmount, int variant) {
        this.variant = variant;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.filterName = filterName;
        this.filterValue = filterValue;
        this.sortKey = sortKey;
        this.pageSize = pageSize;
        this.searchText = searchText;
        this.accountName = accountName;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    @Override
    public final ScreenContent toEffect(MviIntentHolder holder) {
        switch (this.variant) {
            case 0: {
                // The cast is the only use of the holder and acts as a type check. A holder of
                // another type throws `ClassCastException`.
                StatisticsIntentFactories statisticsIntentFactories = (StatisticsIntentFactories) holder;
                LocalDateTime dateFrom = this.dateFrom;
                LocalDateTime dateTo = this.dateTo;
                String filterName = this.filterName;
                String filterValue = this.filterValue;
                String sortKey = this.sortKey;
                int pageSize = this.pageSize;
                String searchText = this.searchText;
                String accountName = this.accountName;
                Money minAmount = this.minAmount;
                Money maxAmount = this.maxAmount;
                // The final argument 0 marks this as the statistics variant of the sheet content.
                DetailsSheetContent content = new DetailsSheetContent(dateFrom, dateTo, filterName, filterValue, sortKey, pageSize, searchText, accountName, minAmount, maxAmount, 0);
                k2.b_2 composable = new k2.b_2(content, true, 1222641747);
                return new BottomSheetContent(true, composable);
            }
            default: {
                // Any variant other than 0 expects a `CopyHistoryIntentFactories` holder and
                // passes variant 1 to the sheet content.
                CopyHistoryIntentFactories copyHistoryIntentFactories = (CopyHistoryIntentFactories) holder;
                LocalDateTime dateFrom = this.dateFrom;
                LocalDateTime dateTo = this.dateTo;
                String filterName = this.filterName;
                String filterValue = this.filterValue;
                String sortKey = this.sortKey;
                int pageSize = this.pageSize;
                String searchText = this.searchText;
                String accountName = this.accountName;
                Money minAmount = this.minAmount;
                Money maxAmount = this.maxAmount;
                DetailsSheetContent content = new DetailsSheetContent(dateFrom, dateTo, filterName, filterValue, sortKey, pageSize, searchText, accountName, minAmount, maxAmount, 1);
                k2.b_2 composable = new k2.b_2(content, true, -424059065);
                return new BottomSheetContent(true, composable);
            }
        }
    }
}

/*
 * Wraps one NewYearDetails page as a KeyValue entry. The value is the page object itself, and the
 * key is built by MapUtils.concat from the page's pagination page field and a "page - " text.
 */
package app.serialization;

import app.competition.NewYearDetails;

import app.config4.KeyValue;

import app.coroutine2.MapUtils;

public final class PageKeyValue implements KeyValue {
   public final NewYearDetails page;

   public PageKeyValue(NewYearDetails page) {
      this.page = page;
   }

   @Override
   public final String getKey() {
      return MapUtils.concat(this.page.pagination.page, "page - ");
   }

   @Override
   public final Object getValue() {
      return this.page;
   }
}

/*
 * Deferred function that formats an offer's salary as a whole-number amount in the captured
 * currency, using the default locale's currency format.
 */
package app.entity;

import java.text.NumberFormat;
import java.util.Currency;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SalaryFormatter extends Lambda<String> implements Function0<String> {
    public final Currency $currency;
    public final OfferEntity $this_format;

    public SalaryFormatter(Currency currency, OfferEntity offerEntity) {
        super(0);
        this.$currency = currency;
        this.$this_format = offerEntity;
    }

    public final String invoke() {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        Currency currency = this.$currency;
        OfferEntity offerEntity = this.$this_format;
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setCurrency(currency);
        // Unboxes salary, so it must be non-null; fractional parts are rounded away rather than
        // shown.
        return numberFormat.format(offerEntity.salary.doubleValue());
    }
}

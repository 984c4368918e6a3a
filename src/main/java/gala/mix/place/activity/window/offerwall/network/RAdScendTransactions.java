/*
 * Holds a list of DAdScendTransaction records with a currency count, kept as BigDecimal so decimal
 * values stay exact.
 */
package gala.mix.place.activity.window.offerwall.network;

import java.math.BigDecimal;
import java.util.List;

public class RAdScendTransactions {
	List<DAdScendTransaction> transactions;
	BigDecimal currency_count;

	public List<DAdScendTransaction> getTransactions() {
		return transactions;
	}

	public BigDecimal getCurrency_count() {
		return currency_count;
	}
}

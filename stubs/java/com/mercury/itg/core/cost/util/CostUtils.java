/*
 * Returns the code and symbol of the first fm_currencies row whose base_flag is Y.
 */
package com.mercury.itg.core.cost.util;

import com.hp.ppm.fm.model.Currency;
import com.mercury.itg.core.impl.SpringContainerFactory;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.List;
import java.util.Map;

// Stand-in for the core's cost utilities: the base currency is the FM_CURRENCIES row flagged as base.
public class CostUtils {
	public static Currency getBaseCurrency() {
		DaoService daoService = (DaoService) SpringContainerFactory.getBean("daoService");
		List<Currency> currencies = daoService.findAllBySql(
				"select currency_code, currency_symbol from fm_currencies where base_flag = :baseFlag",
				Map.of("baseFlag", "Y"), (rs, index) -> {
					Currency currency = new Currency();
					currency.setCurrencyCode(rs.getString("currency_code"));
					currency.setCurrencySymbol(rs.getString("currency_symbol"));
					return currency;
				});
		return currencies.get(0);
	}
}

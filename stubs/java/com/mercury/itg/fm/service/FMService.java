package com.mercury.itg.fm.service;

import com.mercury.itg.fm.model.FinancialSummary;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

// Stand-in for the core's financial management service: reads the financial summary's capex flag and
// keeps the summaries marked for a cost rollup.
@Component
public class FMService {
	@Autowired
	private DaoService daoService;

	private final Set<Long> pendingRollups = ConcurrentHashMap.newKeySet();

	public boolean getCapexFlagForForecastActual(Long fsId) {
		return ((FinancialSummary) daoService.getByPrimaryKey(FinancialSummary.class, fsId)).isCapex();
	}

	public void markForRollup(Long fsId) {
		pendingRollups.add(fsId);
	}
}

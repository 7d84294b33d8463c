/*
 * Sets the summary's rollup approved budget to null.
 */
package com.mercury.itg.fm.service.impl;

import com.mercury.itg.fm.model.FinancialSummary;
import com.mercury.itg.rm.service.model.DaoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

// Stand-in for the core's approved budget service.
@Component
public class ApprovedBudgetDelegate {
	@Autowired
	private DaoService daoService;

	public void deleteRollupApprovedBudget(Long fsId) {
		((FinancialSummary) daoService.getByPrimaryKey(FinancialSummary.class, fsId)).setRollupApprovedBudget(null);
	}
}

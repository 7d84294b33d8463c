package com.mercury.itg.pgm.vo;

import com.hp.ppm.pgm.model.ProgramCost;

// Stand-in for the core's program cost value object: the same values as the service bean, the totals
// in the base currency read under names ending in B.
public class ProgramCostBean extends ProgramCost {
	public Double getPlanTotalB() { return getPlanTotal(); }
	public Double getActualTotalB() { return getActualTotal(); }
	public Double getPlanCapexTotalB() { return getPlanCapexTotal(); }
	public Double getPlanOpexTotalB() { return getPlanOpexTotal(); }
	public Double getActualCapexTotalB() { return getActualCapexTotal(); }
	public Double getActualOpexTotalB() { return getActualOpexTotal(); }
	public Double getPlanLaborTotalB() { return getPlanLaborTotal(); }
	public Double getPlanNonLaborTotalB() { return getPlanNonLaborTotal(); }
	public Double getActualLaborTotalB() { return getActualLaborTotal(); }
	public Double getActualNonLaborTotalB() { return getActualNonLaborTotal(); }
	public Double getPlanCapexLaborB() { return getPlanCapexLabor(); }
	public Double getPlanOpexLaborB() { return getPlanOpexLabor(); }
	public Double getActualCapexLaborB() { return getActualCapexLabor(); }
	public Double getActualOpexLaborB() { return getActualOpexLabor(); }
	public Double getPlanCapexNonLaborB() { return getPlanCapexNonLabor(); }
	public Double getPlanOpexNonLaborB() { return getPlanOpexNonLabor(); }
	public Double getActualCapexNonLaborB() { return getActualCapexNonLabor(); }
	public Double getActualOpexNonLaborB() { return getActualOpexNonLabor(); }
	public Double getApprovedBudgetTotalB() { return getApprovedBudgetTotal(); }
	public Double getApprovedCapexBudgetTotalB() { return getApprovedCapexBudgetTotal(); }
	public Double getApprovedOpexBudgetTotalB() { return getApprovedOpexBudgetTotal(); }
	public Double getPlanBenefitsTotalB() { return getPlanBenefitsTotal(); }
	public Double getActualBenefitTotalB() { return getActualBenefitTotal(); }
}

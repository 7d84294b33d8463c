/*
 * Holds a program's cost figures plus a base currency code and sync status. Every amount is a
 * Double set through its own setter. Nothing here derives a total from its parts, so any relation
 * between the figures is kept by whoever fills them.
 */
package com.hp.ppm.pgm.model;

import java.util.Date;

public class ProgramCost {
	/**
	 * Links these figures to a parent by id alone; no object reference is held.
	 */
	private Long parentId;
	private String baseCurrencyCode;
	/**
	 * Figures run over plan and actual, split by capex or opex and by labor or non-labor, with
	 * approved budget, benefit and projected totals alongside. As boxed Doubles each stays null
	 * until set, and unboxing an unset one throws NullPointerException.
	 */
	private Double planTotal, actualTotal, planCapexTotal, planOpexTotal, actualCapexTotal, actualOpexTotal,
			planLaborTotal, planNonLaborTotal, actualLaborTotal, actualNonLaborTotal, planCapexLabor, planOpexLabor,
			actualCapexLabor, actualOpexLabor, planCapexNonLabor, planOpexNonLabor, actualCapexNonLabor,
			actualOpexNonLabor, approvedBudgetTotal, approvedCapexBudgetTotal, approvedOpexBudgetTotal,
			planBenefitsTotal, actualBenefitTotal, projectedCost, capexProjectedCost, opexProjectedCost;
	/**
	 * Boxed Boolean, so it can be true, false, or null when never set.
	 */
	private Boolean needsSync;
	/**
	 * Last and next sync times are java.util.Date values, null until set.
	 */
	private Date lastSyncedOn, nextSyncedOn;
	/**
	 * Like needsSync, this flag is a Boolean that reads null until set.
	 */
	private Boolean serviceRunning;

	/**
	 * Every accessor below reads or writes one field directly, with no conversion or checks.
	 */
	public Long getParentId() { return parentId; }
	public void setParentId(Long value) { parentId = value; }
	public String getBaseCurrencyCode() { return baseCurrencyCode; }
	public void setBaseCurrencyCode(String value) { baseCurrencyCode = value; }
	public Double getPlanTotal() { return planTotal; }
	public void setPlanTotal(Double value) { planTotal = value; }
	public Double getActualTotal() { return actualTotal; }
	public void setActualTotal(Double value) { actualTotal = value; }
	/**
	 * The capex and opex totals, like the labor and non-labor ones, are stored apart from
	 * planTotal; setting them does not update it.
	 */
	public Double getPlanCapexTotal() { return planCapexTotal; }
	public void setPlanCapexTotal(Double value) { planCapexTotal = value; }
	public Double getPlanOpexTotal() { return planOpexTotal; }
	public void setPlanOpexTotal(Double value) { planOpexTotal = value; }
	public Double getActualCapexTotal() { return actualCapexTotal; }
	public void setActualCapexTotal(Double value) { actualCapexTotal = value; }
	public Double getActualOpexTotal() { return actualOpexTotal; }
	public void setActualOpexTotal(Double value) { actualOpexTotal = value; }
	public Double getPlanLaborTotal() { return planLaborTotal; }
	public void setPlanLaborTotal(Double value) { planLaborTotal = value; }
	public Double getPlanNonLaborTotal() { return planNonLaborTotal; }
	public void setPlanNonLaborTotal(Double value) { planNonLaborTotal = value; }
	public Double getActualLaborTotal() { return actualLaborTotal; }
	public void setActualLaborTotal(Double value) { actualLaborTotal = value; }
	public Double getActualNonLaborTotal() { return actualNonLaborTotal; }
	public void setActualNonLaborTotal(Double value) { actualNonLaborTotal = value; }
	public Double getPlanCapexLabor() { return planCapexLabor; }
	public void setPlanCapexLabor(Double value) { planCapexLabor = value; }
	public Double getPlanOpexLabor() { return planOpexLabor; }
	public void setPlanOpexLabor(Double value) { planOpexLabor = value; }
	public Double getActualCapexLabor() { return actualCapexLabor; }
	public void setActualCapexLabor(Double value) { actualCapexLabor = value; }
	public Double getActualOpexLabor() { return actualOpexLabor; }
	public void setActualOpexLabor(Double value) { actualOpexLabor = value; }
	public Double getPlanCapexNonLabor() { return planCapexNonLabor; }
	public void setPlanCapexNonLabor(Double value) { planCapexNonLabor = value; }
	public Double getPlanOpexNonLabor() { return planOpexNonLabor; }
	public void setPlanOpexNonLabor(Double value) { planOpexNonLabor = value; }
	public Double getActualCapexNonLabor() { return actualCapexNonLabor; }
	public void setActualCapexNonLabor(Double value) { actualCapexNonLabor = value; }
	public Double getActualOpexNonLabor() { return actualOpexNonLabor; }
	public void setActualOpexNonLabor(Double value) { actualOpexNonLabor = value; }
	/**
	 * The approved budget figures come as a total plus capex and opex values, each independent of
	 * the others.
	 */
	public Double getApprovedBudgetTotal() { return approvedBudgetTotal; }
	public void setApprovedBudgetTotal(Double value) { approvedBudgetTotal = value; }
	public Double getApprovedCapexBudgetTotal() { return approvedCapexBudgetTotal; }
	public void setApprovedCapexBudgetTotal(Double value) { approvedCapexBudgetTotal = value; }
	public Double getApprovedOpexBudgetTotal() { return approvedOpexBudgetTotal; }
	public void setApprovedOpexBudgetTotal(Double value) { approvedOpexBudgetTotal = value; }
	public Double getPlanBenefitsTotal() { return planBenefitsTotal; }
	public void setPlanBenefitsTotal(Double value) { planBenefitsTotal = value; }
	public Double getActualBenefitTotal() { return actualBenefitTotal; }
	public void setActualBenefitTotal(Double value) { actualBenefitTotal = value; }
	/**
	 * Projected cost likewise has a total and capex and opex values that this class never
	 * reconciles.
	 */
	public Double getProjectedCost() { return projectedCost; }
	public void setProjectedCost(Double value) { projectedCost = value; }
	public Double getCapexProjectedCost() { return capexProjectedCost; }
	public void setCapexProjectedCost(Double value) { capexProjectedCost = value; }
	public Double getOpexProjectedCost() { return opexProjectedCost; }
	public void setOpexProjectedCost(Double value) { opexProjectedCost = value; }
	/**
	 * Boolean getters use the get prefix rather than is and may return null.
	 */
	public Boolean getNeedsSync() { return needsSync; }
	public void setNeedsSync(Boolean value) { needsSync = value; }
	public Date getLastSyncedOn() { return lastSyncedOn; }
	public void setLastSyncedOn(Date value) { lastSyncedOn = value; }
	public Date getNextSyncedOn() { return nextSyncedOn; }
	public void setNextSyncedOn(Date value) { nextSyncedOn = value; }
	public Boolean getServiceRunning() { return serviceRunning; }
	public void setServiceRunning(Boolean value) { serviceRunning = value; }
}

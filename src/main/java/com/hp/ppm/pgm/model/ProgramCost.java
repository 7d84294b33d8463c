package com.hp.ppm.pgm.model;

import java.util.Date;

public class ProgramCost {
	private Long parentId;
	private String baseCurrencyCode;
	private Double planTotal, actualTotal, planCapexTotal, planOpexTotal, actualCapexTotal, actualOpexTotal,
			planLaborTotal, planNonLaborTotal, actualLaborTotal, actualNonLaborTotal, planCapexLabor, planOpexLabor,
			actualCapexLabor, actualOpexLabor, planCapexNonLabor, planOpexNonLabor, actualCapexNonLabor,
			actualOpexNonLabor, approvedBudgetTotal, approvedCapexBudgetTotal, approvedOpexBudgetTotal,
			planBenefitsTotal, actualBenefitTotal, projectedCost, capexProjectedCost, opexProjectedCost;
	private Boolean needsSync;
	private Date lastSyncedOn, nextSyncedOn;
	private Boolean serviceRunning;

	public Long getParentId() { return parentId; }
	public void setParentId(Long parentId) { this.parentId = parentId; }

	public String getBaseCurrencyCode() { return baseCurrencyCode; }
	public void setBaseCurrencyCode(String baseCurrencyCode) { this.baseCurrencyCode = baseCurrencyCode; }

	public Double getPlanTotal() { return planTotal; }
	public void setPlanTotal(Double planTotal) { this.planTotal = planTotal; }

	public Double getActualTotal() { return actualTotal; }
	public void setActualTotal(Double actualTotal) { this.actualTotal = actualTotal; }

	public Double getPlanCapexTotal() { return planCapexTotal; }
	public void setPlanCapexTotal(Double planCapexTotal) { this.planCapexTotal = planCapexTotal; }

	public Double getPlanOpexTotal() { return planOpexTotal; }
	public void setPlanOpexTotal(Double planOpexTotal) { this.planOpexTotal = planOpexTotal; }

	public Double getActualCapexTotal() { return actualCapexTotal; }
	public void setActualCapexTotal(Double actualCapexTotal) { this.actualCapexTotal = actualCapexTotal; }

	public Double getActualOpexTotal() { return actualOpexTotal; }
	public void setActualOpexTotal(Double actualOpexTotal) { this.actualOpexTotal = actualOpexTotal; }

	public Double getPlanLaborTotal() { return planLaborTotal; }
	public void setPlanLaborTotal(Double planLaborTotal) { this.planLaborTotal = planLaborTotal; }

	public Double getPlanNonLaborTotal() { return planNonLaborTotal; }
	public void setPlanNonLaborTotal(Double planNonLaborTotal) { this.planNonLaborTotal = planNonLaborTotal; }

	public Double getActualLaborTotal() { return actualLaborTotal; }
	public void setActualLaborTotal(Double actualLaborTotal) { this.actualLaborTotal = actualLaborTotal; }

	public Double getActualNonLaborTotal() { return actualNonLaborTotal; }
	public void setActualNonLaborTotal(Double actualNonLaborTotal) { this.actualNonLaborTotal = actualNonLaborTotal; }

	public Double getPlanCapexLabor() { return planCapexLabor; }
	public void setPlanCapexLabor(Double planCapexLabor) { this.planCapexLabor = planCapexLabor; }

	public Double getPlanOpexLabor() { return planOpexLabor; }
	public void setPlanOpexLabor(Double planOpexLabor) { this.planOpexLabor = planOpexLabor; }

	public Double getActualCapexLabor() { return actualCapexLabor; }
	public void setActualCapexLabor(Double actualCapexLabor) { this.actualCapexLabor = actualCapexLabor; }

	public Double getActualOpexLabor() { return actualOpexLabor; }
	public void setActualOpexLabor(Double actualOpexLabor) { this.actualOpexLabor = actualOpexLabor; }

	public Double getPlanCapexNonLabor() { return planCapexNonLabor; }
	public void setPlanCapexNonLabor(Double planCapexNonLabor) { this.planCapexNonLabor = planCapexNonLabor; }

	public Double getPlanOpexNonLabor() { return planOpexNonLabor; }
	public void setPlanOpexNonLabor(Double planOpexNonLabor) { this.planOpexNonLabor = planOpexNonLabor; }

	public Double getActualCapexNonLabor() { return actualCapexNonLabor; }
	public void setActualCapexNonLabor(Double actualCapexNonLabor) { this.actualCapexNonLabor = actualCapexNonLabor; }

	public Double getActualOpexNonLabor() { return actualOpexNonLabor; }
	public void setActualOpexNonLabor(Double actualOpexNonLabor) { this.actualOpexNonLabor = actualOpexNonLabor; }

	public Double getApprovedBudgetTotal() { return approvedBudgetTotal; }
	public void setApprovedBudgetTotal(Double approvedBudgetTotal) { this.approvedBudgetTotal = approvedBudgetTotal; }

	public Double getApprovedCapexBudgetTotal() { return approvedCapexBudgetTotal; }
	public void setApprovedCapexBudgetTotal(Double approvedCapexBudgetTotal) { this.approvedCapexBudgetTotal = approvedCapexBudgetTotal; }

	public Double getApprovedOpexBudgetTotal() { return approvedOpexBudgetTotal; }
	public void setApprovedOpexBudgetTotal(Double approvedOpexBudgetTotal) { this.approvedOpexBudgetTotal = approvedOpexBudgetTotal; }

	public Double getPlanBenefitsTotal() { return planBenefitsTotal; }
	public void setPlanBenefitsTotal(Double planBenefitsTotal) { this.planBenefitsTotal = planBenefitsTotal; }

	public Double getActualBenefitTotal() { return actualBenefitTotal; }
	public void setActualBenefitTotal(Double actualBenefitTotal) { this.actualBenefitTotal = actualBenefitTotal; }

	public Double getProjectedCost() { return projectedCost; }
	public void setProjectedCost(Double projectedCost) { this.projectedCost = projectedCost; }

	public Double getCapexProjectedCost() { return capexProjectedCost; }
	public void setCapexProjectedCost(Double capexProjectedCost) { this.capexProjectedCost = capexProjectedCost; }

	public Double getOpexProjectedCost() { return opexProjectedCost; }
	public void setOpexProjectedCost(Double opexProjectedCost) { this.opexProjectedCost = opexProjectedCost; }

	public Boolean getNeedsSync() { return needsSync; }
	public void setNeedsSync(Boolean needsSync) { this.needsSync = needsSync; }

	public Date getLastSyncedOn() { return lastSyncedOn; }
	public void setLastSyncedOn(Date lastSyncedOn) { this.lastSyncedOn = lastSyncedOn; }

	public Date getNextSyncedOn() { return nextSyncedOn; }
	public void setNextSyncedOn(Date nextSyncedOn) { this.nextSyncedOn = nextSyncedOn; }

	public Boolean getServiceRunning() { return serviceRunning; }
	public void setServiceRunning(Boolean serviceRunning) { this.serviceRunning = serviceRunning; }
}

package com.mercury.itg.pgm.vo;

import java.util.Date;

// Stand-in for the core platform's program cost value object; the totals ending in B are in the base currency.
public class ProgramCostBean {
	private Long parentId;
	private String baseCurrencyCode;
	private Double planTotalB;
	private Double actualTotalB;
	private Double planCapexTotalB;
	private Double planOpexTotalB;
	private Double actualCapexTotalB;
	private Double actualOpexTotalB;
	private Double planLaborTotalB;
	private Double planNonLaborTotalB;
	private Double actualLaborTotalB;
	private Double actualNonLaborTotalB;
	private Double planCapexLaborB;
	private Double planOpexLaborB;
	private Double actualCapexLaborB;
	private Double actualOpexLaborB;
	private Double planCapexNonLaborB;
	private Double planOpexNonLaborB;
	private Double actualCapexNonLaborB;
	private Double actualOpexNonLaborB;
	private Double approvedBudgetTotalB;
	private Double approvedCapexBudgetTotalB;
	private Double approvedOpexBudgetTotalB;
	private Double planBenefitsTotalB;
	private Double actualBenefitTotalB;
	private Double projectedCost;
	private Double capexProjectedCost;
	private Double opexProjectedCost;
	private Boolean needsSync;
	private Date lastSyncedOn;
	private Date nextSyncedOn;
	private Boolean serviceRunning;

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getBaseCurrencyCode() {
		return baseCurrencyCode;
	}

	public void setBaseCurrencyCode(String baseCurrencyCode) {
		this.baseCurrencyCode = baseCurrencyCode;
	}

	public Double getPlanTotalB() {
		return planTotalB;
	}

	public void setPlanTotalB(Double planTotalB) {
		this.planTotalB = planTotalB;
	}

	public Double getActualTotalB() {
		return actualTotalB;
	}

	public void setActualTotalB(Double actualTotalB) {
		this.actualTotalB = actualTotalB;
	}

	public Double getPlanCapexTotalB() {
		return planCapexTotalB;
	}

	public void setPlanCapexTotalB(Double planCapexTotalB) {
		this.planCapexTotalB = planCapexTotalB;
	}

	public Double getPlanOpexTotalB() {
		return planOpexTotalB;
	}

	public void setPlanOpexTotalB(Double planOpexTotalB) {
		this.planOpexTotalB = planOpexTotalB;
	}

	public Double getActualCapexTotalB() {
		return actualCapexTotalB;
	}

	public void setActualCapexTotalB(Double actualCapexTotalB) {
		this.actualCapexTotalB = actualCapexTotalB;
	}

	public Double getActualOpexTotalB() {
		return actualOpexTotalB;
	}

	public void setActualOpexTotalB(Double actualOpexTotalB) {
		this.actualOpexTotalB = actualOpexTotalB;
	}

	public Double getPlanLaborTotalB() {
		return planLaborTotalB;
	}

	public void setPlanLaborTotalB(Double planLaborTotalB) {
		this.planLaborTotalB = planLaborTotalB;
	}

	public Double getPlanNonLaborTotalB() {
		return planNonLaborTotalB;
	}

	public void setPlanNonLaborTotalB(Double planNonLaborTotalB) {
		this.planNonLaborTotalB = planNonLaborTotalB;
	}

	public Double getActualLaborTotalB() {
		return actualLaborTotalB;
	}

	public void setActualLaborTotalB(Double actualLaborTotalB) {
		this.actualLaborTotalB = actualLaborTotalB;
	}

	public Double getActualNonLaborTotalB() {
		return actualNonLaborTotalB;
	}

	public void setActualNonLaborTotalB(Double actualNonLaborTotalB) {
		this.actualNonLaborTotalB = actualNonLaborTotalB;
	}

	public Double getPlanCapexLaborB() {
		return planCapexLaborB;
	}

	public void setPlanCapexLaborB(Double planCapexLaborB) {
		this.planCapexLaborB = planCapexLaborB;
	}

	public Double getPlanOpexLaborB() {
		return planOpexLaborB;
	}

	public void setPlanOpexLaborB(Double planOpexLaborB) {
		this.planOpexLaborB = planOpexLaborB;
	}

	public Double getActualCapexLaborB() {
		return actualCapexLaborB;
	}

	public void setActualCapexLaborB(Double actualCapexLaborB) {
		this.actualCapexLaborB = actualCapexLaborB;
	}

	public Double getActualOpexLaborB() {
		return actualOpexLaborB;
	}

	public void setActualOpexLaborB(Double actualOpexLaborB) {
		this.actualOpexLaborB = actualOpexLaborB;
	}

	public Double getPlanCapexNonLaborB() {
		return planCapexNonLaborB;
	}

	public void setPlanCapexNonLaborB(Double planCapexNonLaborB) {
		this.planCapexNonLaborB = planCapexNonLaborB;
	}

	public Double getPlanOpexNonLaborB() {
		return planOpexNonLaborB;
	}

	public void setPlanOpexNonLaborB(Double planOpexNonLaborB) {
		this.planOpexNonLaborB = planOpexNonLaborB;
	}

	public Double getActualCapexNonLaborB() {
		return actualCapexNonLaborB;
	}

	public void setActualCapexNonLaborB(Double actualCapexNonLaborB) {
		this.actualCapexNonLaborB = actualCapexNonLaborB;
	}

	public Double getActualOpexNonLaborB() {
		return actualOpexNonLaborB;
	}

	public void setActualOpexNonLaborB(Double actualOpexNonLaborB) {
		this.actualOpexNonLaborB = actualOpexNonLaborB;
	}

	public Double getApprovedBudgetTotalB() {
		return approvedBudgetTotalB;
	}

	public void setApprovedBudgetTotalB(Double approvedBudgetTotalB) {
		this.approvedBudgetTotalB = approvedBudgetTotalB;
	}

	public Double getApprovedCapexBudgetTotalB() {
		return approvedCapexBudgetTotalB;
	}

	public void setApprovedCapexBudgetTotalB(Double approvedCapexBudgetTotalB) {
		this.approvedCapexBudgetTotalB = approvedCapexBudgetTotalB;
	}

	public Double getApprovedOpexBudgetTotalB() {
		return approvedOpexBudgetTotalB;
	}

	public void setApprovedOpexBudgetTotalB(Double approvedOpexBudgetTotalB) {
		this.approvedOpexBudgetTotalB = approvedOpexBudgetTotalB;
	}

	public Double getPlanBenefitsTotalB() {
		return planBenefitsTotalB;
	}

	public void setPlanBenefitsTotalB(Double planBenefitsTotalB) {
		this.planBenefitsTotalB = planBenefitsTotalB;
	}

	public Double getActualBenefitTotalB() {
		return actualBenefitTotalB;
	}

	public void setActualBenefitTotalB(Double actualBenefitTotalB) {
		this.actualBenefitTotalB = actualBenefitTotalB;
	}

	public Double getProjectedCost() {
		return projectedCost;
	}

	public void setProjectedCost(Double projectedCost) {
		this.projectedCost = projectedCost;
	}

	public Double getCapexProjectedCost() {
		return capexProjectedCost;
	}

	public void setCapexProjectedCost(Double capexProjectedCost) {
		this.capexProjectedCost = capexProjectedCost;
	}

	public Double getOpexProjectedCost() {
		return opexProjectedCost;
	}

	public void setOpexProjectedCost(Double opexProjectedCost) {
		this.opexProjectedCost = opexProjectedCost;
	}

	public Boolean getNeedsSync() {
		return needsSync;
	}

	public void setNeedsSync(Boolean needsSync) {
		this.needsSync = needsSync;
	}

	public Date getLastSyncedOn() {
		return lastSyncedOn;
	}

	public void setLastSyncedOn(Date lastSyncedOn) {
		this.lastSyncedOn = lastSyncedOn;
	}

	public Date getNextSyncedOn() {
		return nextSyncedOn;
	}

	public void setNextSyncedOn(Date nextSyncedOn) {
		this.nextSyncedOn = nextSyncedOn;
	}

	public Boolean getServiceRunning() {
		return serviceRunning;
	}

	public void setServiceRunning(Boolean serviceRunning) {
		this.serviceRunning = serviceRunning;
	}
}

/*
 * Mutable row of cost figures for one project: planned and actual cost, earned value, cost and
 * scheduled variances, spi and cpi, with health and cost-health text and a currency code. Every
 * figure is a boxed Double, so a missing value stays null instead of zero, and callers must check
 * before unboxing. Nothing here computes a figure; each variance or index is stored exactly as
 * set.
 */
package com.hp.ppm.pgm.model;

public class ProjectEV {
	private Long projectId;
	private String projectName, health, costHealth;
	private Double plannedCost, actualCost, earnedValue, costVariance, scheduledVariance, spi, cpi;
	/**
	 * Names the currency of this row's cost fields; nothing here converts between currencies.
	 */
	private String currencyCode;

	public Long getProjectId() { return projectId; }
	public void setProjectId(Long value) { projectId = value; }
	public String getProjectName() { return projectName; }
	public void setProjectName(String value) { projectName = value; }
	public String getHealth() { return health; }
	public void setHealth(String value) { health = value; }
	public String getCostHealth() { return costHealth; }
	public void setCostHealth(String value) { costHealth = value; }
	public Double getPlannedCost() { return plannedCost; }
	public void setPlannedCost(Double value) { plannedCost = value; }
	public Double getActualCost() { return actualCost; }
	public void setActualCost(Double value) { actualCost = value; }
	public Double getEarnedValue() { return earnedValue; }
	public void setEarnedValue(Double value) { earnedValue = value; }
	public Double getCostVariance() { return costVariance; }
	public void setCostVariance(Double value) { costVariance = value; }
	public Double getScheduledVariance() { return scheduledVariance; }
	public void setScheduledVariance(Double value) { scheduledVariance = value; }
	public Double getSpi() { return spi; }
	public void setSpi(Double value) { spi = value; }
	public Double getCpi() { return cpi; }
	public void setCpi(Double value) { cpi = value; }
	public String getCurrencyCode() { return currencyCode; }
	public void setCurrencyCode(String value) { currencyCode = value; }
}

package com.hp.ppm.pgm.model;

public class ProjectEV {
	private Long projectId;
	private String projectName, health, costHealth;
	private Double plannedCost, actualCost, earnedValue, costVariance, scheduledVariance, spi, cpi;
	private String currencyCode;

	public Long getProjectId() { return projectId; }
	public void setProjectId(Long projectId) { this.projectId = projectId; }

	public String getProjectName() { return projectName; }
	public void setProjectName(String projectName) { this.projectName = projectName; }

	public String getHealth() { return health; }
	public void setHealth(String health) { this.health = health; }

	public String getCostHealth() { return costHealth; }
	public void setCostHealth(String costHealth) { this.costHealth = costHealth; }

	public Double getPlannedCost() { return plannedCost; }
	public void setPlannedCost(Double plannedCost) { this.plannedCost = plannedCost; }

	public Double getActualCost() { return actualCost; }
	public void setActualCost(Double actualCost) { this.actualCost = actualCost; }

	public Double getEarnedValue() { return earnedValue; }
	public void setEarnedValue(Double earnedValue) { this.earnedValue = earnedValue; }

	public Double getCostVariance() { return costVariance; }
	public void setCostVariance(Double costVariance) { this.costVariance = costVariance; }

	public Double getScheduledVariance() { return scheduledVariance; }
	public void setScheduledVariance(Double scheduledVariance) { this.scheduledVariance = scheduledVariance; }

	public Double getSpi() { return spi; }
	public void setSpi(Double spi) { this.spi = spi; }

	public Double getCpi() { return cpi; }
	public void setCpi(Double cpi) { this.cpi = cpi; }

	public String getCurrencyCode() { return currencyCode; }
	public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
}

/*
 * Holds one named item's planned and actual cost as Double values, null until set;
 * ProgramCostDemandModel collects these in a list.
 */
package com.hp.ppm.pgm.model;

public class ProgramContentCost {
	private String name;
	private Double plannedCost, actualCost;

	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public Double getPlannedCost() { return plannedCost; }
	public void setPlannedCost(Double value) { plannedCost = value; }
	public Double getActualCost() { return actualCost; }
	public void setActualCost(Double value) { actualCost = value; }
}

package com.hp.ppm.pgm.model;

public class ProgramContentCost {
	private Long contentId;
	private String name;
	private Double plannedCost, actualCost;

	public Long getContentId() { return contentId; }
	public void setContentId(Long value) { contentId = value; }

	public String getName() { return name; }
	public void setName(String value) { name = value; }

	public Double getPlannedCost() { return plannedCost; }
	public void setPlannedCost(Double value) { plannedCost = value; }

	public Double getActualCost() { return actualCost; }
	public void setActualCost(Double value) { actualCost = value; }
}

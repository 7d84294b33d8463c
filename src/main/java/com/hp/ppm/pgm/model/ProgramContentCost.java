package com.hp.ppm.pgm.model;

public class ProgramContentCost {
	private Long contentId;
	private String name;
	private Double plannedCost, actualCost;

	public Long getContentId() { return contentId; }
	public void setContentId(Long contentId) { this.contentId = contentId; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public Double getPlannedCost() { return plannedCost; }
	public void setPlannedCost(Double plannedCost) { this.plannedCost = plannedCost; }

	public Double getActualCost() { return actualCost; }
	public void setActualCost(Double actualCost) { this.actualCost = actualCost; }
}

package com.hp.ppm.pfm.model;

public class PpaResourceDemand {
	private Long contentId;
	private String name;
	private Double demand;

	public Long getContentId() { return contentId; }
	public void setContentId(Long contentId) { this.contentId = contentId; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public Double getDemand() { return demand; }
	public void setDemand(Double demand) { this.demand = demand; }
}

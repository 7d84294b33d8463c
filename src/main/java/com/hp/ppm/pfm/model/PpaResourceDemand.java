package com.hp.ppm.pfm.model;

public class PpaResourceDemand {
	private Long contentId;
	private String name;
	private Double demand;

	public Long getContentId() { return contentId; }
	public void setContentId(Long value) { contentId = value; }

	public String getName() { return name; }
	public void setName(String value) { name = value; }

	public Double getDemand() { return demand; }
	public void setDemand(Double value) { demand = value; }
}

/*
 * Names one resource demand and holds its amount as a Double, null until set.
 */
package com.hp.ppm.pfm.model;

public class PpaResourceDemand {
	private String name;
	private Double demand;

	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public Double getDemand() { return demand; }
	public void setDemand(Double value) { demand = value; }
}

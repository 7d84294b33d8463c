/*
 * Identifies a portfolio by Long id and name.
 */
package com.hp.ppm.pfm.model;

public class Portfolio {
	private Long id;
	private String name;

	public Long getId() { return id; }
	public void setId(Long value) { id = value; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
}

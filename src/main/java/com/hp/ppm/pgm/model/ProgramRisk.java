/*
 * Adds probability and impact strings to the ProgramItem fields.
 */
package com.hp.ppm.pgm.model;

public class ProgramRisk extends ProgramItem {
	private String probability, impact;

	public String getProbability() { return probability; }
	public void setProbability(String value) { probability = value; }
	public String getImpact() { return impact; }
	public void setImpact(String value) { impact = value; }
}

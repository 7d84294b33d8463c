package com.hp.ppm.pgm.model;

public class ProgramRisk extends ProgramItem {
	private String probability, impact;

	public String getProbability() { return probability; }
	public void setProbability(String probability) { this.probability = probability; }

	public String getImpact() { return impact; }
	public void setImpact(String impact) { this.impact = impact; }
}

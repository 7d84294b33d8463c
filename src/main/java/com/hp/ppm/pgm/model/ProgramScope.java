package com.hp.ppm.pgm.model;

public class ProgramScope extends ProgramItem {
	private String severity, crLevel;

	public String getSeverity() { return severity; }
	public void setSeverity(String severity) { this.severity = severity; }

	public String getCrLevel() { return crLevel; }
	public void setCrLevel(String crLevel) { this.crLevel = crLevel; }
}

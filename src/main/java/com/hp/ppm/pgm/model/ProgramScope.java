/*
 * Adds severity and crLevel strings to the ProgramItem fields.
 */
package com.hp.ppm.pgm.model;

public class ProgramScope extends ProgramItem {
	private String severity, crLevel;

	public String getSeverity() { return severity; }
	public void setSeverity(String value) { severity = value; }
	public String getCrLevel() { return crLevel; }
	public void setCrLevel(String value) { crLevel = value; }
}

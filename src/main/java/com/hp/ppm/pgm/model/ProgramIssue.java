/*
 * Adds a priority string to the ProgramItem fields.
 */
package com.hp.ppm.pgm.model;

public class ProgramIssue extends ProgramItem {
	private String priority;

	public String getPriority() { return priority; }
	public void setPriority(String value) { priority = value; }
}

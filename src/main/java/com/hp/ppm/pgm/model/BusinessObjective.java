/*
 * Holds a business objective's id, text fields and ACTIVE or INACTIVE state, all null until set.
 */
package com.hp.ppm.pgm.model;

public class BusinessObjective {
	private Long id;
	private String name, owners, description, priority;
	private State state;

	public Long getId() { return id; }
	public void setId(Long value) { id = value; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public String getOwners() { return owners; }
	public void setOwners(String value) { owners = value; }
	public String getDescription() { return description; }
	public void setDescription(String value) { description = value; }
	public String getPriority() { return priority; }
	public void setPriority(String value) { priority = value; }
	public State getState() { return state; }
	public void setState(State value) { state = value; }

	public enum State {
		ACTIVE, INACTIVE;

		/**
		 * A null code gives null; otherwise valueOf needs the exact constant name, so "ACTIVE"
		 * gives ACTIVE while "active" or any other text throws IllegalArgumentException.
		 */
		public static State decode(String code) {
			return code == null ? null : valueOf(code);
		}
	}
}

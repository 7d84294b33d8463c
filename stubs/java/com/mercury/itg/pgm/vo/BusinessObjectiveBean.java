package com.mercury.itg.pgm.vo;

// Stand-in for the core platform's business objective value object.
public class BusinessObjectiveBean {
	private Long id;
	private String name, owners, description, priority;
	private State state;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getOwners() { return owners; }
	public void setOwners(String owners) { this.owners = owners; }

	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }

	public String getPriority() { return priority; }
	public void setPriority(String priority) { this.priority = priority; }

	public State getState() { return state; }
	public void setState(State state) { this.state = state; }

	public enum State {
		ACTIVE, INACTIVE;

		public String encode() {
			return name();
		}
	}
}

package com.hp.ppm.pgm.model;

/**
 * An issue, risk or scope change of a program.
 */
public abstract class ProgramItem {
	private Integer id, projectId;
	private String description, projectName, status, assignee;

	public Integer getId() { return id; }
	public void setId(Integer id) { this.id = id; }

	public Integer getProjectId() { return projectId; }
	public void setProjectId(Integer projectId) { this.projectId = projectId; }

	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }

	public String getProjectName() { return projectName; }
	public void setProjectName(String projectName) { this.projectName = projectName; }

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }

	public String getAssignee() { return assignee; }
	public void setAssignee(String assignee) { this.assignee = assignee; }
}

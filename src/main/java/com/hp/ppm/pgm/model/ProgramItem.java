/*
 * Holds the fields shared by ProgramIssue, ProgramRisk and ProgramScope, each of which adds its
 * own strings; being abstract, it is created through a subclass.
 */
package com.hp.ppm.pgm.model;

/**
 * An issue, risk or scope change of a program.
 */
public abstract class ProgramItem {
	/**
	 * Ids are Integer here, unlike the Long ids of Program and ProgramMilestone, and read null
	 * until set.
	 */
	private Integer id, projectId;
	private String description, projectName, status, assignee;

	public Integer getId() { return id; }
	public void setId(Integer value) { id = value; }
	public Integer getProjectId() { return projectId; }
	public void setProjectId(Integer value) { projectId = value; }
	public String getDescription() { return description; }
	public void setDescription(String value) { description = value; }
	public String getProjectName() { return projectName; }
	public void setProjectName(String value) { projectName = value; }
	public String getStatus() { return status; }
	public void setStatus(String value) { status = value; }
	public String getAssignee() { return assignee; }
	public void setAssignee(String value) { assignee = value; }
}

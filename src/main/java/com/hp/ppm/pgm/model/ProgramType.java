/*
 * Mutable description of a program type: its name and description, the ids and display names of
 * the three request types it uses for programs, issues and risks, and its settings object. Each id
 * has its own name field, so the two are set separately and nothing here keeps them in step. All
 * fields start null.
 */
package com.hp.ppm.pgm.model;

public class ProgramType {
	private Long id;
	private String name, description;
	private Long programRequestTypeId, issueRequestTypeId, riskRequestTypeId;
	private String programRequestTypeName, issueRequestTypeName, riskRequestTypeName;
	/**
	 * Holds the type-level settings, which add the override flags of ProgramTypeSettings to the
	 * program settings.
	 */
	private ProgramTypeSettings settings;

	public Long getId() { return id; }
	public void setId(Long value) { id = value; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public String getDescription() { return description; }
	public void setDescription(String value) { description = value; }
	public Long getProgramRequestTypeId() { return programRequestTypeId; }
	public void setProgramRequestTypeId(Long value) { programRequestTypeId = value; }
	public Long getIssueRequestTypeId() { return issueRequestTypeId; }
	public void setIssueRequestTypeId(Long value) { issueRequestTypeId = value; }
	public Long getRiskRequestTypeId() { return riskRequestTypeId; }
	public void setRiskRequestTypeId(Long value) { riskRequestTypeId = value; }
	public String getProgramRequestTypeName() { return programRequestTypeName; }
	public void setProgramRequestTypeName(String value) { programRequestTypeName = value; }
	public String getIssueRequestTypeName() { return issueRequestTypeName; }
	public void setIssueRequestTypeName(String value) { issueRequestTypeName = value; }
	public String getRiskRequestTypeName() { return riskRequestTypeName; }
	public void setRiskRequestTypeName(String value) { riskRequestTypeName = value; }
	public ProgramTypeSettings getSettings() { return settings; }
	public void setSettings(ProgramTypeSettings value) { settings = value; }
}

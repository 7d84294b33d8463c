package com.hp.ppm.pgm.model;

public class ProgramType {
	private Long id;
	private String name, description;
	private Long programRequestTypeId, issueRequestTypeId, riskRequestTypeId;
	private String programRequestTypeName, issueRequestTypeName, riskRequestTypeName;
	private ProgramTypeSettings settings;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }

	public Long getProgramRequestTypeId() { return programRequestTypeId; }
	public void setProgramRequestTypeId(Long programRequestTypeId) { this.programRequestTypeId = programRequestTypeId; }

	public Long getIssueRequestTypeId() { return issueRequestTypeId; }
	public void setIssueRequestTypeId(Long issueRequestTypeId) { this.issueRequestTypeId = issueRequestTypeId; }

	public Long getRiskRequestTypeId() { return riskRequestTypeId; }
	public void setRiskRequestTypeId(Long riskRequestTypeId) { this.riskRequestTypeId = riskRequestTypeId; }

	public String getProgramRequestTypeName() { return programRequestTypeName; }
	public void setProgramRequestTypeName(String programRequestTypeName) { this.programRequestTypeName = programRequestTypeName; }

	public String getIssueRequestTypeName() { return issueRequestTypeName; }
	public void setIssueRequestTypeName(String issueRequestTypeName) { this.issueRequestTypeName = issueRequestTypeName; }

	public String getRiskRequestTypeName() { return riskRequestTypeName; }
	public void setRiskRequestTypeName(String riskRequestTypeName) { this.riskRequestTypeName = riskRequestTypeName; }

	public ProgramTypeSettings getSettings() { return settings; }
	public void setSettings(ProgramTypeSettings settings) { this.settings = settings; }
}

package com.mercury.itg.pgm.model;

import com.mercury.itg.core.model.PersistentObject;
import com.mercury.itg.core.settings.Container;

// Stand-in for the core platform's persistent program type, with its settings container.
public class ProgramType extends PersistentObject {
	private String name, description;
	private Long programRequestTypeId, issueRequestTypeId, riskRequestTypeId;
	private Container settingsContainer = new Container();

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
	public Container getSettingsContainer() { return settingsContainer; }
}

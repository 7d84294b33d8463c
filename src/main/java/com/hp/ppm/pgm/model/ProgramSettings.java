package com.hp.ppm.pgm.model;

public class ProgramSettings {
	private Long version;
	private Boolean capitalizationEnabled, businessObjectivesEnabled, rollupable;
	private ProgramAccessSettings programAccess, programCostAccess;
	private Boolean issueEnabled, riskEnabled, scopeChangeEnabled;
	private Integer issueWeight, riskWeight, scopeChangeWeight;
	private Boolean fmEnabled, topDownBudgetEnabled, subordinateUpdateBudgetEnabled, calculateActualLaborCostEnabled,
			tmEnabled, trackTimeAtEnabled, allowReportTimeType, timeApproveEnabled;
	private String timeApproverType, timeParticipantGroup;
	private Long timeSecurityGroupId;
	private String timeSecurityGroupName;
	private Boolean showCostGraphInHeader, showBusinessObjectiveIndicator;
	private String defaultTabDisplay;

	public Long getVersion() { return version; }
	public void setVersion(Long version) { this.version = version; }

	public Boolean getCapitalizationEnabled() { return capitalizationEnabled; }
	public void setCapitalizationEnabled(Boolean capitalizationEnabled) { this.capitalizationEnabled = capitalizationEnabled; }

	public Boolean getBusinessObjectivesEnabled() { return businessObjectivesEnabled; }
	public void setBusinessObjectivesEnabled(Boolean businessObjectivesEnabled) { this.businessObjectivesEnabled = businessObjectivesEnabled; }

	public Boolean getRollupable() { return rollupable; }
	public void setRollupable(Boolean rollupable) { this.rollupable = rollupable; }

	public ProgramAccessSettings getProgramAccess() { return programAccess; }
	public void setProgramAccess(ProgramAccessSettings programAccess) { this.programAccess = programAccess; }

	public ProgramAccessSettings getProgramCostAccess() { return programCostAccess; }
	public void setProgramCostAccess(ProgramAccessSettings programCostAccess) { this.programCostAccess = programCostAccess; }

	public Boolean getIssueEnabled() { return issueEnabled; }
	public void setIssueEnabled(Boolean issueEnabled) { this.issueEnabled = issueEnabled; }

	public Boolean getRiskEnabled() { return riskEnabled; }
	public void setRiskEnabled(Boolean riskEnabled) { this.riskEnabled = riskEnabled; }

	public Boolean getScopeChangeEnabled() { return scopeChangeEnabled; }
	public void setScopeChangeEnabled(Boolean scopeChangeEnabled) { this.scopeChangeEnabled = scopeChangeEnabled; }

	public Integer getIssueWeight() { return issueWeight; }
	public void setIssueWeight(Integer issueWeight) { this.issueWeight = issueWeight; }

	public Integer getRiskWeight() { return riskWeight; }
	public void setRiskWeight(Integer riskWeight) { this.riskWeight = riskWeight; }

	public Integer getScopeChangeWeight() { return scopeChangeWeight; }
	public void setScopeChangeWeight(Integer scopeChangeWeight) { this.scopeChangeWeight = scopeChangeWeight; }

	public Boolean getFmEnabled() { return fmEnabled; }
	public void setFmEnabled(Boolean fmEnabled) { this.fmEnabled = fmEnabled; }

	public Boolean getTopDownBudgetEnabled() { return topDownBudgetEnabled; }
	public void setTopDownBudgetEnabled(Boolean topDownBudgetEnabled) { this.topDownBudgetEnabled = topDownBudgetEnabled; }

	public Boolean getSubordinateUpdateBudgetEnabled() { return subordinateUpdateBudgetEnabled; }
	public void setSubordinateUpdateBudgetEnabled(Boolean subordinateUpdateBudgetEnabled) { this.subordinateUpdateBudgetEnabled = subordinateUpdateBudgetEnabled; }

	public Boolean getCalculateActualLaborCostEnabled() { return calculateActualLaborCostEnabled; }
	public void setCalculateActualLaborCostEnabled(Boolean calculateActualLaborCostEnabled) { this.calculateActualLaborCostEnabled = calculateActualLaborCostEnabled; }

	public Boolean getTmEnabled() { return tmEnabled; }
	public void setTmEnabled(Boolean tmEnabled) { this.tmEnabled = tmEnabled; }

	public Boolean getTrackTimeAtEnabled() { return trackTimeAtEnabled; }
	public void setTrackTimeAtEnabled(Boolean trackTimeAtEnabled) { this.trackTimeAtEnabled = trackTimeAtEnabled; }

	public Boolean getAllowReportTimeType() { return allowReportTimeType; }
	public void setAllowReportTimeType(Boolean allowReportTimeType) { this.allowReportTimeType = allowReportTimeType; }

	public Boolean getTimeApproveEnabled() { return timeApproveEnabled; }
	public void setTimeApproveEnabled(Boolean timeApproveEnabled) { this.timeApproveEnabled = timeApproveEnabled; }

	public String getTimeApproverType() { return timeApproverType; }
	public void setTimeApproverType(String timeApproverType) { this.timeApproverType = timeApproverType; }

	public String getTimeParticipantGroup() { return timeParticipantGroup; }
	public void setTimeParticipantGroup(String timeParticipantGroup) { this.timeParticipantGroup = timeParticipantGroup; }

	public Long getTimeSecurityGroupId() { return timeSecurityGroupId; }
	public void setTimeSecurityGroupId(Long timeSecurityGroupId) { this.timeSecurityGroupId = timeSecurityGroupId; }

	public String getTimeSecurityGroupName() { return timeSecurityGroupName; }
	public void setTimeSecurityGroupName(String timeSecurityGroupName) { this.timeSecurityGroupName = timeSecurityGroupName; }

	public Boolean getShowCostGraphInHeader() { return showCostGraphInHeader; }
	public void setShowCostGraphInHeader(Boolean showCostGraphInHeader) { this.showCostGraphInHeader = showCostGraphInHeader; }

	public Boolean getShowBusinessObjectiveIndicator() { return showBusinessObjectiveIndicator; }
	public void setShowBusinessObjectiveIndicator(Boolean showBusinessObjectiveIndicator) { this.showBusinessObjectiveIndicator = showBusinessObjectiveIndicator; }

	public String getDefaultTabDisplay() { return defaultTabDisplay; }
	public void setDefaultTabDisplay(String defaultTabDisplay) { this.defaultTabDisplay = defaultTabDisplay; }
}

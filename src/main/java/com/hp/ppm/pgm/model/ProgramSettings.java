/*
 * Holds a program's configuration: a version, feature switches, two access lists, item weights,
 * time settings and display choices. Every switch is a boxed Boolean and every weight a boxed
 * Integer, so each can be null as well as set. The class only stores values and never checks one
 * against another.
 */
package com.hp.ppm.pgm.model;

public class ProgramSettings {
	/**
	 * Boxed Long, so an unset version reads null rather than 0.
	 */
	private Long version;
	/**
	 * As Boolean wrappers these read null, not false, when never set, and unboxing an unset one
	 * throws NullPointerException.
	 */
	private Boolean capitalizationEnabled, businessObjectivesEnabled, rollupable;
	/**
	 * Two separate ProgramAccessSettings, one for the program and one for its cost, each null
	 * until set; sharing one object between them would tie their user lists together.
	 */
	private ProgramAccessSettings programAccess, programCostAccess;
	/**
	 * These switches sit beside the weights below, but nothing here clears a weight when its
	 * switch is off.
	 */
	private Boolean issueEnabled, riskEnabled, scopeChangeEnabled;
	/**
	 * Issue, risk and scope-change weights as boxed Integers; no code here requires them to add up
	 * to any total.
	 */
	private Integer issueWeight, riskWeight, scopeChangeWeight;
	/**
	 * Further feature switches, all Boolean wrappers with the same null-until-set rule.
	 */
	private Boolean fmEnabled, topDownBudgetEnabled, subordinateUpdateBudgetEnabled, calculateActualLaborCostEnabled,
			tmEnabled, trackTimeAtEnabled, allowReportTimeType, timeApproveEnabled;
	/**
	 * Free-form strings; no enum or check limits their values.
	 */
	private String timeApproverType, timeParticipantGroup;
	/**
	 * The time security group is kept as both a Long id and a name, and nothing keeps the two in
	 * step.
	 */
	private Long timeSecurityGroupId;
	private String timeSecurityGroupName;
	/**
	 * Display switches for the header cost graph and the business-objective indicator.
	 */
	private Boolean showCostGraphInHeader, showBusinessObjectiveIndicator;
	/**
	 * The default tab is a plain string, checked against no list of tabs.
	 */
	private String defaultTabDisplay;

	/**
	 * Each accessor reads or writes its field directly, with no defaults applied.
	 */
	public Long getVersion() { return version; }
	public void setVersion(Long value) { version = value; }
	public Boolean getCapitalizationEnabled() { return capitalizationEnabled; }
	public void setCapitalizationEnabled(Boolean value) { capitalizationEnabled = value; }
	public Boolean getBusinessObjectivesEnabled() { return businessObjectivesEnabled; }
	public void setBusinessObjectivesEnabled(Boolean value) { businessObjectivesEnabled = value; }
	public Boolean getRollupable() { return rollupable; }
	public void setRollupable(Boolean value) { rollupable = value; }
	public ProgramAccessSettings getProgramAccess() { return programAccess; }
	public void setProgramAccess(ProgramAccessSettings value) { programAccess = value; }
	public ProgramAccessSettings getProgramCostAccess() { return programCostAccess; }
	public void setProgramCostAccess(ProgramAccessSettings value) { programCostAccess = value; }
	public Boolean getIssueEnabled() { return issueEnabled; }
	public void setIssueEnabled(Boolean value) { issueEnabled = value; }
	public Boolean getRiskEnabled() { return riskEnabled; }
	public void setRiskEnabled(Boolean value) { riskEnabled = value; }
	public Boolean getScopeChangeEnabled() { return scopeChangeEnabled; }
	public void setScopeChangeEnabled(Boolean value) { scopeChangeEnabled = value; }
	public Integer getIssueWeight() { return issueWeight; }
	public void setIssueWeight(Integer value) { issueWeight = value; }
	public Integer getRiskWeight() { return riskWeight; }
	public void setRiskWeight(Integer value) { riskWeight = value; }
	public Integer getScopeChangeWeight() { return scopeChangeWeight; }
	public void setScopeChangeWeight(Integer value) { scopeChangeWeight = value; }
	public Boolean getFmEnabled() { return fmEnabled; }
	public void setFmEnabled(Boolean value) { fmEnabled = value; }
	public Boolean getTopDownBudgetEnabled() { return topDownBudgetEnabled; }
	public void setTopDownBudgetEnabled(Boolean value) { topDownBudgetEnabled = value; }
	public Boolean getSubordinateUpdateBudgetEnabled() { return subordinateUpdateBudgetEnabled; }
	public void setSubordinateUpdateBudgetEnabled(Boolean value) { subordinateUpdateBudgetEnabled = value; }
	public Boolean getCalculateActualLaborCostEnabled() { return calculateActualLaborCostEnabled; }
	public void setCalculateActualLaborCostEnabled(Boolean value) { calculateActualLaborCostEnabled = value; }
	public Boolean getTmEnabled() { return tmEnabled; }
	public void setTmEnabled(Boolean value) { tmEnabled = value; }
	public Boolean getTrackTimeAtEnabled() { return trackTimeAtEnabled; }
	public void setTrackTimeAtEnabled(Boolean value) { trackTimeAtEnabled = value; }
	public Boolean getAllowReportTimeType() { return allowReportTimeType; }
	public void setAllowReportTimeType(Boolean value) { allowReportTimeType = value; }
	public Boolean getTimeApproveEnabled() { return timeApproveEnabled; }
	public void setTimeApproveEnabled(Boolean value) { timeApproveEnabled = value; }
	public String getTimeApproverType() { return timeApproverType; }
	public void setTimeApproverType(String value) { timeApproverType = value; }
	public String getTimeParticipantGroup() { return timeParticipantGroup; }
	public void setTimeParticipantGroup(String value) { timeParticipantGroup = value; }
	public Long getTimeSecurityGroupId() { return timeSecurityGroupId; }
	public void setTimeSecurityGroupId(Long value) { timeSecurityGroupId = value; }
	public String getTimeSecurityGroupName() { return timeSecurityGroupName; }
	public void setTimeSecurityGroupName(String value) { timeSecurityGroupName = value; }
	public Boolean getShowCostGraphInHeader() { return showCostGraphInHeader; }
	public void setShowCostGraphInHeader(Boolean value) { showCostGraphInHeader = value; }
	public Boolean getShowBusinessObjectiveIndicator() { return showBusinessObjectiveIndicator; }
	public void setShowBusinessObjectiveIndicator(Boolean value) { showBusinessObjectiveIndicator = value; }
	public String getDefaultTabDisplay() { return defaultTabDisplay; }
	public void setDefaultTabDisplay(String value) { defaultTabDisplay = value; }
}

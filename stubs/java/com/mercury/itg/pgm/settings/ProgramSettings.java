package com.mercury.itg.pgm.settings;

import com.mercury.itg.core.settings.Container;

// Stand-in for the core's program settings: each value lives in the program's settings container under
// the name of the service bean's property. A default is false for a flag, null otherwise.
public class ProgramSettings {
	private final Container container;

	public ProgramSettings(Container container) {
		this.container = container;
	}

	public Container getContainer() {
		return container;
	}

	public void setFinancialInformationEnabled(Boolean value) { container.set("fmEnabled", value); }
	public void setTopDownBudgetEnabled(Boolean value) { container.set("topDownBudgetEnabled", value); }
	public void setSubordintateUpdateBudgetEnabled(Boolean value) { container.set("subordinateUpdateBudgetEnabled", value); }
	public void setCalculateActualLaborCostEnabled(Boolean value) { container.set("calculateActualLaborCostEnabled", value); }
	public void setTimeInformationEnabled(Boolean value) { container.set("tmEnabled", value); }
	public void setTrackTimeAtEnabled(Boolean value) { container.set("trackTimeAtEnabled", value); }
	public void setAllowReportTimeType(Boolean value) { container.set("allowReportTimeType", value); }
	public void setTimeApproveEnabled(Boolean value) { container.set("timeApproveEnabled", value); }
	public void setTimeApproverType(String value) { container.set("timeApproverType", value); }
	public void setTimeParticipantGroup(String value) { container.set("timeParticipantGroup", value); }
	public void setTimeSecurityGroupId(Long value) { container.set("timeSecurityGroupId", value); }
	public void setTimeSecurityGroupName(String value) { container.set("timeSecurityGroupName", value); }
	public void setShowCostGraphInHeader(Boolean value) { container.set("showCostGraphInHeader", value); }
	public void setShowBusinessObjectiveIndicator(Boolean value) { container.set("showBusinessObjectiveIndicator", value); }
	public void setDefaultTabDisplay(String value) { container.set("defaultTabDisplay", value); }

	public void defaultFinancialInformationEnabled() { container.set("fmEnabled", Boolean.FALSE); }
	public void defaultCalculateActualLaborCostEnabled() { container.set("calculateActualLaborCostEnabled", Boolean.FALSE); }
	public void defaultTopDownBudgetEnabled() { container.set("topDownBudgetEnabled", Boolean.FALSE); }
	public void defaultTimeInformationEnabled() { container.set("tmEnabled", Boolean.FALSE); }
	public void defaultTrackTimeAtEnabled() { container.set("trackTimeAtEnabled", Boolean.FALSE); }
	public void defaultAllowReportTimeType() { container.set("allowReportTimeType", Boolean.FALSE); }
	public void defaultTimeApproveEnabled() { container.set("timeApproveEnabled", Boolean.FALSE); }
	public void defaultTimeApproverType() { container.set("timeApproverType", null); }
	public void defaultTimeParticipantGroup() { container.set("timeParticipantGroup", null); }
	public void defaultTimeSecurityGroupId() { container.set("timeSecurityGroupId", null); }
	public void defaultTimeSecurityGroupName() { container.set("timeSecurityGroupName", null); }
	public void defaultSubordinateUpdateBudgetEnabled() { container.set("subordinateUpdateBudgetEnabled", Boolean.FALSE); }
	public void defaultShowCostGraphInHeader() { container.set("showCostGraphInHeader", Boolean.FALSE); }
	public void defaultShowBusinessObjectiveIndicator() { container.set("showBusinessObjectiveIndicator", Boolean.FALSE); }
}

package com.hp.ppm.pgm.model;

import com.hp.ppm.fm.model.FinancialSummary;
import com.hp.ppm.pfm.model.Portfolio;
import com.hp.ppm.rm.model.SimpleUser;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Program {
	private Long id;
	private String name, overallHealth;
	private ProgramSettings settings;
	private List<SimpleUser> managers = new ArrayList<SimpleUser>();
	private Portfolio parentPortfolio;
	private FinancialSummary fs;
	private Date startDate, finishDate;
	private String displayStatus, statusNotes;
	private State state;
	private Date overrideDate;
	private String overrideDescription;
	private Long requestId;
	private String issueHealth, riskHealth, scopeChangeHealth;
	private ProgramType programType;
	private List<ProgramMilestone> milestones;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String overallHealth) { this.overallHealth = overallHealth; }

	public ProgramSettings getSettings() { return settings; }
	public void setSettings(ProgramSettings settings) { this.settings = settings; }

	public List<SimpleUser> getManagers() { return managers; }
	public Portfolio getParentPortfolio() { return parentPortfolio; }
	public void setParentPortfolio(Portfolio parentPortfolio) { this.parentPortfolio = parentPortfolio; }

	public FinancialSummary getFs() { return fs; }
	public void setFs(FinancialSummary fs) { this.fs = fs; }

	public Date getStartDate() { return startDate; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }

	public Date getFinishDate() { return finishDate; }
	public void setFinishDate(Date finishDate) { this.finishDate = finishDate; }

	public String getDisplayStatus() { return displayStatus; }
	public void setDisplayStatus(String displayStatus) { this.displayStatus = displayStatus; }

	public String getStatusNotes() { return statusNotes; }
	public void setStatusNotes(String statusNotes) { this.statusNotes = statusNotes; }

	public State getState() { return state; }
	public void setState(State state) { this.state = state; }

	public Date getOverrideDate() { return overrideDate; }
	public void setOverrideDate(Date overrideDate) { this.overrideDate = overrideDate; }

	public String getOverrideDescription() { return overrideDescription; }
	public void setOverrideDescription(String overrideDescription) { this.overrideDescription = overrideDescription; }

	public Long getRequestId() { return requestId; }
	public void setRequestId(Long requestId) { this.requestId = requestId; }

	public String getIssueHealth() { return issueHealth; }
	public void setIssueHealth(String issueHealth) { this.issueHealth = issueHealth; }

	public String getRiskHealth() { return riskHealth; }
	public void setRiskHealth(String riskHealth) { this.riskHealth = riskHealth; }

	public String getScopeChangeHealth() { return scopeChangeHealth; }
	public void setScopeChangeHealth(String scopeChangeHealth) { this.scopeChangeHealth = scopeChangeHealth; }

	public ProgramType getProgramType() { return programType; }
	public void setProgramType(ProgramType programType) { this.programType = programType; }

	public List<ProgramMilestone> getMilestones() { return milestones; }
	public void setMilestones(List<ProgramMilestone> milestones) { this.milestones = milestones; }

	public void addManager(SimpleUser manager) {
		managers.add(manager);
	}

	public enum State {
		NEW(0), ACTIVE(1), CLOSED(2);

		private final int code;

		State(int code) {
			this.code = code;
		}

		public static State decode(int code) {
			for (State state : values()) {
				if (state.code == code) {
					return state;
				}
			}
			return null;
		}
	}
}

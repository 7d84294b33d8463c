/*
 * Holds a program's identity, health strings, dates, state, settings, managers, parent portfolio,
 * financial summary, program type and milestones. Managers are added one at a time, while every
 * other field is replaced through its setter. State maps integer codes to NEW, ACTIVE and CLOSED.
 */
package com.hp.ppm.pgm.model;

import com.hp.ppm.fm.model.FinancialSummary;
import com.hp.ppm.pfm.model.Portfolio;
import com.hp.ppm.rm.model.SimpleUser;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Program {
	private Long id;
	/**
	 * Overall health is a plain string here, as are the issue, risk and scope-change health
	 * fields.
	 */
	private String name, overallHealth;
	private ProgramSettings settings;
	/**
	 * Starts empty and has no setter, so callers add through addManager or change the list that
	 * getManagers returns.
	 */
	private List<SimpleUser> managers = new ArrayList<SimpleUser>();
	private Portfolio parentPortfolio;
	private FinancialSummary fs;
	/**
	 * Start, finish and override dates are java.util.Date values, null until set.
	 */
	private Date startDate, finishDate;
	private String displayStatus, statusNotes;
	/**
	 * Program.State differs from BusinessObjective.State, which decodes names instead of integers.
	 */
	private State state;
	private Date overrideDate;
	private String overrideDescription;
	private Long requestId;
	private String issueHealth, riskHealth, scopeChangeHealth;
	private ProgramType programType;
	/**
	 * Unlike managers, this list starts null and is only set whole; a ProgramMilestone can point
	 * back to its Program, so the two objects may reference each other.
	 */
	private List<ProgramMilestone> milestones;

	public Long getId() { return id; }
	public void setId(Long value) { id = value; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String value) { overallHealth = value; }
	public ProgramSettings getSettings() { return settings; }
	public void setSettings(ProgramSettings value) { settings = value; }
	public List<SimpleUser> getManagers() { return managers; }
	public Portfolio getParentPortfolio() { return parentPortfolio; }
	public void setParentPortfolio(Portfolio value) { parentPortfolio = value; }
	public FinancialSummary getFs() { return fs; }
	public void setFs(FinancialSummary value) { fs = value; }
	public Date getStartDate() { return startDate; }
	public void setStartDate(Date value) { startDate = value; }
	public Date getFinishDate() { return finishDate; }
	public void setFinishDate(Date value) { finishDate = value; }
	public String getDisplayStatus() { return displayStatus; }
	public void setDisplayStatus(String value) { displayStatus = value; }
	public String getStatusNotes() { return statusNotes; }
	public void setStatusNotes(String value) { statusNotes = value; }
	public State getState() { return state; }
	public void setState(State value) { state = value; }
	public Date getOverrideDate() { return overrideDate; }
	public void setOverrideDate(Date value) { overrideDate = value; }
	public String getOverrideDescription() { return overrideDescription; }
	public void setOverrideDescription(String value) { overrideDescription = value; }
	public Long getRequestId() { return requestId; }
	public void setRequestId(Long value) { requestId = value; }
	public String getIssueHealth() { return issueHealth; }
	public void setIssueHealth(String value) { issueHealth = value; }
	public String getRiskHealth() { return riskHealth; }
	public void setRiskHealth(String value) { riskHealth = value; }
	public String getScopeChangeHealth() { return scopeChangeHealth; }
	public void setScopeChangeHealth(String value) { scopeChangeHealth = value; }
	public ProgramType getProgramType() { return programType; }
	public void setProgramType(ProgramType value) { programType = value; }
	public List<ProgramMilestone> getMilestones() { return milestones; }
	public void setMilestones(List<ProgramMilestone> value) { milestones = value; }

	public void addManager(SimpleUser manager) {
		managers.add(manager);
	}

	public enum State {
		NEW(0), ACTIVE(1), CLOSED(2);

		private final int code;

		State(int code) {
			this.code = code;
		}

		/**
		 * Scans the constants for a matching code: 1 gives ACTIVE, 2 gives CLOSED, and a code
		 * outside 0 to 2 gives null rather than throwing.
		 */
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

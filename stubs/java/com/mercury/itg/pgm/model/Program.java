/*
 * Holds a program's fields, settings container, milestones, notes and access entries;
 * getSettings() passes the same container to a new ProgramSettings on each call, and both access
 * lists are filtered from one ACE list by securable code.
 */
package com.mercury.itg.pgm.model;

import com.mercury.itg.core.impl.UserDataImpl;
import com.mercury.itg.core.model.PersistentObject;
import com.mercury.itg.core.security.model.ACE;
import com.mercury.itg.core.settings.Container;
import com.mercury.itg.core.user.model.User;
import com.mercury.itg.fm.model.FinancialSummary;
import com.mercury.itg.pgm.impl.ProgramMilestoneImpl;
import com.mercury.itg.pgm.settings.ProgramSettings;
import com.mercury.itg.pm.model.Note;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Stand-in for the core platform's persistent program.
public class Program extends PersistentObject {
	private String name, overallHealth, issuesHealth, riskHealth, scopeChangeHealth, displayStatus, statusNotes,
			overrideDescription;
	private Integer state;
	private Date overrideDate;
	private Long PGMRequestId;
	private boolean rollupable;
	private Container settingsContainer = new Container();
	private FinancialSummary financialSummary;
	private ProgramType programType;
	private List<User> managers = new ArrayList<User>();
	private List<ProgramMilestoneImpl> milestones = new ArrayList<ProgramMilestoneImpl>();
	private List<Note> notes = new ArrayList<Note>();
	private UserDataImpl userData;

	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String value) { overallHealth = value; }
	public String getIssuesHealth() { return issuesHealth; }
	public void setIssuesHealth(String value) { issuesHealth = value; }
	public String getRiskHealth() { return riskHealth; }
	public void setRiskHealth(String value) { riskHealth = value; }
	public String getScopeChangeHealth() { return scopeChangeHealth; }
	public void setScopeChangeHealth(String value) { scopeChangeHealth = value; }
	public String getDisplayStatus() { return displayStatus; }
	public void setDisplayStatus(String value) { displayStatus = value; }
	public String getStatusNotes() { return statusNotes; }
	public void setStatusNotes(String value) { statusNotes = value; }
	public String getOverrideDescription() { return overrideDescription; }
	public void setOverrideDescription(String value) { overrideDescription = value; }
	public Integer getState() { return state; }
	public void setState(Integer value) { state = value; }
	public Date getOverrideDate() { return overrideDate; }
	public void setOverrideDate(Date value) { overrideDate = value; }
	public Long getPGMRequestId() { return PGMRequestId; }
	public void setPGMRequestId(Long value) { PGMRequestId = value; }
	public boolean isRollupable() { return rollupable; }
	public void setRollupable(boolean value) { rollupable = value; }
	public Container getSettingsContainer() { return settingsContainer; }
	public FinancialSummary getFinancialSummary() { return financialSummary; }
	public void setFinancialSummary(FinancialSummary value) { financialSummary = value; }
	public ProgramType getProgramType() { return programType; }
	public void setProgramType(ProgramType value) { programType = value; }
	public List<User> getManagers() { return managers; }
	public List<ProgramMilestoneImpl> getMilestones() { return milestones; }
	public List<Note> getNotes() { return notes; }
	public UserDataImpl getUserData() { return userData; }
	public void setUserData(UserDataImpl value) { userData = value; }

	private List<ACE> aces = new ArrayList<ACE>();

	public ProgramSettings getSettings() {
		return new ProgramSettings(settingsContainer);
	}

	public void addNote(Note note) {
		notes.add(note);
	}

	public void addACE(ACE ace) {
		aces.add(ace);
	}

	public void removeACE(ACE ace) {
		aces.remove(ace);
	}

	public List<ACE> getProgramAccessACEs() {
		return getACEs(ProgramAccessSecurable.getValues());
	}

	public List<ACE> getCostAccessACEs() {
		return getACEs(ProgramCostSecurable.getValues());
	}

	/**
	 * Returns, in insertion order, the ACEs whose code is one of the given codes; an ACE whose
	 * code is neither PROGRAM_ACCESS nor PROGRAM_COST_ACCESS is left out of both lists.
	 */
	private List<ACE> getACEs(List<String> codes) {
		List<ACE> result = new ArrayList<ACE>();
		for (ACE ace : aces) {
			if (codes.contains(ace.getCode())) {
				result.add(ace);
			}
		}
		return result;
	}
}

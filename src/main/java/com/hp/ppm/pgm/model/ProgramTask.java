/*
 * Mutable holder for one task-like entry of a program: identity, phase, scheduled and actual
 * dates, completion, health text and two child lists. The owners and milestones lists start empty,
 * so addOwner and addMilestone work on a new object without any setter call. A milestone is itself
 * a ProgramTask, so tasks can nest. Every other field starts null, and entityType starts at 0,
 * until it is set.
 */
package com.hp.ppm.pgm.model;

import com.hp.ppm.rm.model.SimpleUser;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProgramTask {
	private Long id;
	private String name, phase;
	private int entityType;
	private Boolean isClosed, isMilestone;
	private String overallHealth;
	private Double percentComplete;
	private Date scheduledStart, scheduledEnd, actualStart, actualFinish;
	/**
	 * setOwners replaces this list with the caller's list, so a later addOwner appends to the
	 * caller's list; after setOwners(null), addOwner throws NullPointerException.
	 */
	private List<SimpleUser> owners = new ArrayList<SimpleUser>();
	/**
	 * Has no setter and is reached only through getmilestones, which returns this live list, so
	 * callers that change it change this task.
	 */
	private List<ProgramTask> milestones = new ArrayList<ProgramTask>();
	private String milestoneType;

	public Long getId() { return id; }
	public void setId(Long value) { id = value; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public String getPhase() { return phase; }
	public void setPhase(String value) { phase = value; }
	public int getEntityType() { return entityType; }
	public void setEntityType(int value) { entityType = value; }
	public Boolean getIsClosed() { return isClosed; }
	public void setIsClosed(Boolean value) { isClosed = value; }
	public Boolean getIsMilestone() { return isMilestone; }
	public void setIsMilestone(Boolean value) { isMilestone = value; }
	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String value) { overallHealth = value; }
	public Double getPercentComplete() { return percentComplete; }
	public void setPercentComplete(Double value) { percentComplete = value; }
	public Date getScheduledStart() { return scheduledStart; }
	public void setScheduledStart(Date value) { scheduledStart = value; }
	public Date getScheduledEnd() { return scheduledEnd; }
	public void setScheduledEnd(Date value) { scheduledEnd = value; }
	public Date getActualStart() { return actualStart; }
	public void setActualStart(Date value) { actualStart = value; }
	public Date getActualFinish() { return actualFinish; }
	public void setActualFinish(Date value) { actualFinish = value; }
	public List<SimpleUser> getOwners() { return owners; }
	public void setOwners(List<SimpleUser> value) { owners = value; }
	public String getMilestoneType() { return milestoneType; }
	public void setMilestoneType(String value) { milestoneType = value; }

	public void addOwner(SimpleUser owner) {
		owners.add(owner);
	}

	public List<ProgramTask> getmilestones() {
		return milestones;
	}

	public void addMilestone(ProgramTask milestone) {
		milestones.add(milestone);
	}
}

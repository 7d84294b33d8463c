/*
 * Mutable view of one program for a timeline: identity, phase, health, progress, start and finish
 * dates, a read-only flag, its milestones and its projects. Unlike ProgramTask, both lists start
 * null, so a caller must set them before reading or adding items.
 */
package com.hp.ppm.pgm.model;

import java.util.Date;
import java.util.List;

public class TimelineProgram {
	private Long id;
	private String name, phase;
	private int entityType;
	private String overallHealth;
	/**
	 * Milestones are ProgramMilestone objects, while projects reuse ProgramTask, which can carry
	 * its own nested milestones.
	 */
	private List<ProgramMilestone> milestones;
	private boolean readOnly;
	/**
	 * Progress is a whole-number Integer, matching ProgramService.getProgramProgress, while
	 * ProgramTask keeps a Double.
	 */
	private Integer percentComplete;
	private List<ProgramTask> projects;
	private Date startDate, finishDate;

	public Long getId() { return id; }
	public void setId(Long value) { id = value; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public String getPhase() { return phase; }
	public void setPhase(String value) { phase = value; }
	public int getEntityType() { return entityType; }
	public void setEntityType(int value) { entityType = value; }
	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String value) { overallHealth = value; }
	public List<ProgramMilestone> getMilestones() { return milestones; }
	public void setMilestones(List<ProgramMilestone> value) { milestones = value; }
	public boolean isReadOnly() { return readOnly; }
	public void setReadOnly(boolean value) { readOnly = value; }
	public Integer getPercentComplete() { return percentComplete; }
	public void setPercentComplete(Integer value) { percentComplete = value; }
	public List<ProgramTask> getProjects() { return projects; }
	public void setProjects(List<ProgramTask> value) { projects = value; }
	public Date getStartDate() { return startDate; }
	public void setStartDate(Date value) { startDate = value; }
	public Date getFinishDate() { return finishDate; }
	public void setFinishDate(Date value) { finishDate = value; }
}

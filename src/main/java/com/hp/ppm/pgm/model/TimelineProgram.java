package com.hp.ppm.pgm.model;

import java.util.Date;
import java.util.List;

public class TimelineProgram {
	private Long id;
	private String name, phase;
	private int entityType;
	private String overallHealth;
	private List<ProgramMilestone> milestones;
	private boolean readOnly;
	private Integer percentComplete;
	private List<ProgramTask> projects;
	private Date startDate, finishDate;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getPhase() { return phase; }
	public void setPhase(String phase) { this.phase = phase; }

	public int getEntityType() { return entityType; }
	public void setEntityType(int entityType) { this.entityType = entityType; }

	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String overallHealth) { this.overallHealth = overallHealth; }

	public List<ProgramMilestone> getMilestones() { return milestones; }
	public void setMilestones(List<ProgramMilestone> milestones) { this.milestones = milestones; }

	public boolean isReadOnly() { return readOnly; }
	public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }

	public Integer getPercentComplete() { return percentComplete; }
	public void setPercentComplete(Integer percentComplete) { this.percentComplete = percentComplete; }

	public List<ProgramTask> getProjects() { return projects; }
	public void setProjects(List<ProgramTask> projects) { this.projects = projects; }

	public Date getStartDate() { return startDate; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }

	public Date getFinishDate() { return finishDate; }
	public void setFinishDate(Date finishDate) { this.finishDate = finishDate; }
}

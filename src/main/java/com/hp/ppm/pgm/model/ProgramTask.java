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
	private List<SimpleUser> owners = new ArrayList<SimpleUser>();
	private List<ProgramTask> milestones = new ArrayList<ProgramTask>();
	private String milestoneType;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getPhase() { return phase; }
	public void setPhase(String phase) { this.phase = phase; }

	public int getEntityType() { return entityType; }
	public void setEntityType(int entityType) { this.entityType = entityType; }

	public Boolean getIsClosed() { return isClosed; }
	public void setIsClosed(Boolean isClosed) { this.isClosed = isClosed; }

	public Boolean getIsMilestone() { return isMilestone; }
	public void setIsMilestone(Boolean isMilestone) { this.isMilestone = isMilestone; }

	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String overallHealth) { this.overallHealth = overallHealth; }

	public Double getPercentComplete() { return percentComplete; }
	public void setPercentComplete(Double percentComplete) { this.percentComplete = percentComplete; }

	public Date getScheduledStart() { return scheduledStart; }
	public void setScheduledStart(Date scheduledStart) { this.scheduledStart = scheduledStart; }

	public Date getScheduledEnd() { return scheduledEnd; }
	public void setScheduledEnd(Date scheduledEnd) { this.scheduledEnd = scheduledEnd; }

	public Date getActualStart() { return actualStart; }
	public void setActualStart(Date actualStart) { this.actualStart = actualStart; }

	public Date getActualFinish() { return actualFinish; }
	public void setActualFinish(Date actualFinish) { this.actualFinish = actualFinish; }

	public List<SimpleUser> getOwners() { return owners; }
	public void setOwners(List<SimpleUser> owners) { this.owners = owners; }

	public String getMilestoneType() { return milestoneType; }
	public void setMilestoneType(String milestoneType) { this.milestoneType = milestoneType; }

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

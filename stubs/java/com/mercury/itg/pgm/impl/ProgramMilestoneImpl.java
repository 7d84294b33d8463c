package com.mercury.itg.pgm.impl;

import com.mercury.itg.core.model.PersistentObject;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pgm.model.ProgramMilestone;
import java.util.Date;

// Stand-in for the core platform's persistent program milestone; owners are user ids joined with "#@#".
public class ProgramMilestoneImpl extends PersistentObject implements ProgramMilestone {
	private String name, type, status;
	private Date plannedDate, actualFinishDate;
	private String owner;
	private Program program;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }

	public Date getPlannedDate() { return plannedDate; }
	public void setPlannedDate(Date plannedDate) { this.plannedDate = plannedDate; }

	public Date getActualFinishDate() { return actualFinishDate; }
	public void setActualFinishDate(Date actualFinishDate) { this.actualFinishDate = actualFinishDate; }

	public String getOwner() { return owner; }
	public void setOwner(String owner) { this.owner = owner; }

	public Program getProgram() { return program; }
	public void setProgram(Program program) {
		this.program = program;
		program.getMilestones().add(this);
	}
}

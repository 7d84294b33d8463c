/*
 * Milestone bean; setProgram also appends this milestone to the program's list, so calling it
 * twice adds it twice.
 */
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
	public void setName(String value) { name = value; }
	public String getType() { return type; }
	public void setType(String value) { type = value; }
	public String getStatus() { return status; }
	public void setStatus(String value) { status = value; }
	public Date getPlannedDate() { return plannedDate; }
	public void setPlannedDate(Date value) { plannedDate = value; }
	public Date getActualFinishDate() { return actualFinishDate; }
	public void setActualFinishDate(Date value) { actualFinishDate = value; }
	public String getOwner() { return owner; }
	public void setOwner(String value) { owner = value; }
	public Program getProgram() { return program; }

	public void setProgram(Program program) {
		this.program = program;
		program.getMilestones().add(this);
	}
}

package com.mercury.itg.pgm.model;

import java.util.Date;

// Stand-in for the core's program milestone; owners are user ids joined with "#@#".
public interface ProgramMilestone {
	Long getId();

	String getName();

	void setName(String name);

	String getType();

	void setType(String type);

	String getStatus();

	void setStatus(String status);

	Date getPlannedDate();

	void setPlannedDate(Date plannedDate);

	Date getActualFinishDate();

	void setActualFinishDate(Date actualFinishDate);

	String getOwner();

	void setOwner(String owner);

	Program getProgram();

	void setProgram(Program program);
}

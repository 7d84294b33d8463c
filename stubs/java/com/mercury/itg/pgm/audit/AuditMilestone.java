package com.mercury.itg.pgm.audit;

import com.mercury.itg.pgm.impl.ProgramMilestoneImpl;
import com.mercury.itg.pgm.model.ProgramMilestone;

// Stand-in for the core's audit record of a program milestone.
public class AuditMilestone {
	private final Long id;

	public AuditMilestone(ProgramMilestone milestone) {
		id = ((ProgramMilestoneImpl) milestone).getId();
	}

	public Long getId() {
		return id;
	}
}

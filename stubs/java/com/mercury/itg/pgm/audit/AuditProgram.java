package com.mercury.itg.pgm.audit;

import com.mercury.itg.pgm.model.Program;

// Stand-in for the core's audit record of a program.
public class AuditProgram {
	private final Long id;

	public AuditProgram(Program program) {
		id = program.getId();
	}

	public Long getId() {
		return id;
	}
}

package com.mercury.itg.pgm.service;

import com.mercury.itg.exceptions.ObjectNotFoundException;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.rm.service.model.DaoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

// Stand-in for the core's program header update: the display status is the name of the program's state.
@Component
public class UpdateProgramHeaderDelegate {
	@Autowired
	private DaoService daoService;

	public void updateProgramStatus(Long programId) throws ObjectNotFoundException {
		Program program = (Program) daoService.getByPrimaryKey(Program.class, programId);
		if (program == null) {
			throw new ObjectNotFoundException("Program " + programId);
		}
		program.setDisplayStatus(com.hp.ppm.pgm.model.Program.State.decode(program.getState()).name());
	}
}

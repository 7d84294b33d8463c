package com.mercury.itg.pgm.service;

import com.kintana.core.server.AppException;
import com.mercury.itg.exceptions.ObjectNotFoundException;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

// Stand-in for the core's program health calculation: an indicator is GREEN while the program has no open
// PROGRAM-level item of its kind, else RED; the overall health is the worst of those whose setting is not FALSE.
@Component
public class UpdateProgramHealthDelegate {
	@Autowired
	private DaoService daoService;

	public void updateHealth(Long programId) throws ObjectNotFoundException, AppException {
		Program program = (Program) daoService.getByPrimaryKey(Program.class, programId);
		if (program == null) {
			throw new ObjectNotFoundException("Program " + programId);
		}
		program.setIssuesHealth(health("kpmo_program_issues_v", "escalation_level_code", programId));
		program.setRiskHealth(health("kpmo_program_risks_v", "risk_escalation_level_code", programId));
		program.setScopeChangeHealth(health("kpmo_program_scope_changes_v", "scope_escalation_level_code", programId));
		boolean red = red(program, "issueEnabled", program.getIssuesHealth())
				|| red(program, "riskEnabled", program.getRiskHealth())
				|| red(program, "scopeChangeEnabled", program.getScopeChangeHealth());
		program.setOverallHealth(red ? "RED" : "GREEN");
	}

	private boolean red(Program program, String enabled, String health) {
		return "RED".equals(health) && !Boolean.FALSE.equals(program.getSettingsContainer().get(enabled));
	}

	private String health(String view, String levelColumn, Long programId) {
		Long open = daoService.findOneBySql("select count(*) from " + view + " where program_id = :programId and "
				+ levelColumn + " = :level and status_code not like 'CLOSED%' and status_code not like 'CANCELLED%'",
				Map.of("programId", programId, "level", "PROGRAM"), Long.class);
		return open == 0 ? "GREEN" : "RED";
	}
}

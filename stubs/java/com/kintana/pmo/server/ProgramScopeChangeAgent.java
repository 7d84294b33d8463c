/*
 * Reads a program's scope changes via AgentQuery, filtered by escalation level, cr level and
 * severity.
 */
package com.kintana.pmo.server;

import com.kintana.core.server.ServerConnectionImpl;
import com.kintana.pmo.capsule.ProgramScopeChangeCapsule;

import java.util.List;
import java.util.Map;

// Stand-in for the core's program scope change agent: reads KPMO_PROGRAM_SCOPE_CHANGES_V.
public class ProgramScopeChangeAgent {
	private static final Map<Integer, String> COLUMNS = Map.of(2, "project_id", 3, "project_name", 4, "scope_change_id",
			11, "status_code", 15, "description", 17, "severity_code", 20, "cr_level_code", 22, "assignee");

	public static List<ProgramScopeChangeCapsule> loadProgramScopeChange(ServerConnectionImpl con,
			String escalationLevelCode, String crLevelCode, String severityCode, String userId, String programId,
			String includeClosed, String includeCR3) {
		return AgentQuery.load("kpmo_program_scope_changes_v", programId, includeClosed, COLUMNS, ProgramScopeChangeCapsule::new,
				"scope_escalation_level_code", escalationLevelCode, "cr_level_code", crLevelCode, "severity_code", severityCode);
	}
}

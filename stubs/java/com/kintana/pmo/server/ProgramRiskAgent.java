/*
 * Reads a program's risks via AgentQuery, filtered by escalation level, impact and probability.
 */
package com.kintana.pmo.server;

import com.kintana.core.server.ServerConnectionImpl;
import com.kintana.pmo.capsule.ProgramRiskCapsule;

import java.util.List;
import java.util.Map;

// Stand-in for the core's program risk agent: reads KPMO_PROGRAM_RISKS_V.
public class ProgramRiskAgent {
	private static final Map<Integer, String> COLUMNS = Map.of(2, "project_id", 3, "project_name", 4, "risk_id", 11,
			"status_code", 15, "description", 17, "probability_code", 20, "impact_code", 22, "assignee");

	public static List<ProgramRiskCapsule> loadProgramRisk(ServerConnectionImpl con, String escalationLevelCode,
			String impactCode, String probabilityCode, String userId, String programId, String includeClosed) {
		return AgentQuery.load("kpmo_program_risks_v", programId, includeClosed, COLUMNS, ProgramRiskCapsule::new,
				"risk_escalation_level_code", escalationLevelCode, "impact_code", impactCode, "probability_code", probabilityCode);
	}
}

/*
 * Reads a program's issues via AgentQuery, filtered by escalation level and priority.
 */
package com.kintana.pmo.server;

import com.kintana.core.server.ServerConnectionImpl;
import com.kintana.pmo.capsule.ProgramIssueCapsule;

import java.util.List;
import java.util.Map;

// Stand-in for the core's program issue agent: reads KPMO_PROGRAM_ISSUES_V.
public class ProgramIssueAgent {
	private static final Map<Integer, String> COLUMNS = Map.of(2, "project_id", 3, "project_name", 4, "issue_id", 6,
			"priority_code", 11, "status_code", 15, "description", 18, "assignee");

	public static List<ProgramIssueCapsule> loadProgramIssues(ServerConnectionImpl con, String escalationLevelCode,
			String priorityCode, String userId, String programId, String includeClosed, String includePrLevel) {
		return AgentQuery.load("kpmo_program_issues_v", programId, includeClosed, COLUMNS, ProgramIssueCapsule::new,
				"escalation_level_code", escalationLevelCode, "priority_code", priorityCode);
	}
}

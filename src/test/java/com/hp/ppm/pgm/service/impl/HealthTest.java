package com.hp.ppm.pgm.service.impl;

import com.mercury.itg.pgm.model.Program;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HealthTest extends ServiceTestBase {
	static Program programWithItems() {
		Program po = program(1);
		long id = po.getId();
		sql("insert into kpmo_program_issues_v values (?, 1, 7, 'P', 'Late', 'PROGRAM', 'HIGH', 'OPEN', 'Ann'),"
				+ " (?, 2, 7, 'P', 'Old', 'PROGRAM', 'LOW', 'CLOSED_DONE', 'Bob'), (?, 3, 7, 'P', 'Local', 'PROJECT', 'HIGH', 'OPEN', 'Cy')", id, id, id);
		sql("insert into kpmo_program_risks_v values (?, 4, 7, 'P', 'Vendor', 'PROGRAM', 'LIKELY', 'MAJOR', 'OPEN', 'Dee')", id);
		sql("insert into kpmo_program_scope_changes_v values (?, 5, 7, 'P', 'Scope', 'PROGRAM', 'S1', 'CR2', 'CANCELLED', 'Eve')", id);
		return po;
	}

	@Test
	void issuesRisksAndScopeChangesAreFilteredByCodesAndClosedFlag() {
		Program po = programWithItems();
		login(VIEW);
		var issues = service.getProgramIssues(po.getId(), "N", null, "PROGRAM", null);
		assertEquals("1 7 P Late HIGH OPEN Ann", issues.get(0).getId() + " " + issues.get(0).getProjectId() + " "
				+ issues.get(0).getProjectName() + " " + issues.get(0).getDescription() + " " + issues.get(0).getPriority()
				+ " " + issues.get(0).getStatus() + " " + issues.get(0).getAssignee());
		assertEquals(1, issues.size());
		assertEquals(3, service.getProgramIssues(po.getId(), "Y", null, null, null).size());
		assertEquals(0, service.getProgramIssues(po.getId(), "Y", null, "PROGRAM", "MEDIUM").size());
		var risk = service.getProgramRisks(po.getId(), "N", "PROGRAM", "MAJOR", "LIKELY").get(0);
		assertEquals("4 LIKELY MAJOR Dee", risk.getId() + " " + risk.getProbability() + " " + risk.getImpact() + " " + risk.getAssignee());
		assertTrue(service.getProgramScopes(po.getId(), "N", "N", "PROGRAM", null, null).isEmpty());
		var scope = service.getProgramScopes(po.getId(), "Y", "N", "PROGRAM", "CR2", "S1").get(0);
		assertEquals("5 S1 CR2 CANCELLED", scope.getId() + " " + scope.getSeverity() + " " + scope.getCrLevel() + " " + scope.getStatus());
		var units = service.getProgramUnits(po.getId());
		assertEquals("1 1 0 0", units.getTotalIssues() + " " + units.getTotalRisks() + " " + units.getTotalScopeChanges() + " "
				+ units.getTotalBusinessObjs());
		login();
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getProgramRisks(po.getId(), "N", null, null, null));
	}

	@Test
	void updateHealthRecalculatesAndCountsTheFlaggedItems() {
		Program po = programWithItems();
		login(VIEW);
		var health = service.updateHealth(po.getId(), 0);
		assertEquals("RED RED RED GREEN 1 null", health.getOverallHealth() + " " + health.getIssueHealth() + " "
				+ health.getRiskHealth() + " " + health.getScopeChangeHealth() + " " + health.getTotalIssues() + " "
				+ health.getTotalRisks());
		assertEquals(0L, service.updateHealth(po.getId(), 2).getTotalScopeChanges());
		assertNull(service.updateHealth(po.getId(), 3).getTotalRisks());
		sql("delete from kpmo_program_risks_v where program_id = ?", po.getId());
		sql("delete from kpmo_program_issues_v where program_id = ?", po.getId());
		service.updateHealthAndStatus(po.getId());
		assertEquals("GREEN ACTIVE", po.getOverallHealth() + " " + po.getDisplayStatus());
		assertCode("NOT_FOUND_PROGRAM", () -> service.updateHealthAndStatus(-1L));
		assertCode("NOT_FOUND_PROGRAM", () -> service.updateHealth(-1L, 0));
	}
}

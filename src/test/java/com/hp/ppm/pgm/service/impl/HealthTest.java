/*
 * Tests the program service's issue, risk and scope change lists, their counts and the health
 * recalculation. Each test runs on one seeded program whose items are inserted straight into the
 * kpmo views.
 */
package com.hp.ppm.pgm.service.impl;

import com.mercury.itg.pgm.model.Program;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HealthTest extends ServiceTestBase {
	/**
	 * Seeds three issues (open program HIGH, closed program LOW, open project HIGH), one open
	 * program risk and one cancelled scope change. It then logs in with VIEW so the caller can
	 * read at once.
	 */
	static Program programWithItems() {
		Program po = program(1);
		long id = po.getId();
		sql("insert into kpmo_program_issues_v values (?, 1, 7, 'P', 'Late', 'PROGRAM', 'HIGH', 'OPEN', 'Ann'), "
				+ "(?, 2, 7, 'P', 'Old', 'PROGRAM', 'LOW', 'CLOSED_OK', 'Bo'), (?, 3, 7, 'P', 'Here', 'PROJECT', 'HIGH', 'OPEN', 'Cy')",
				id, id, id);
		sql("insert into kpmo_program_risks_v values (?, 4, 7, 'P', 'Vendor', 'PROGRAM', 'LIKELY', 'MAJOR', 'OPEN', 'Dee')", id);
		sql("insert into kpmo_program_scope_changes_v values (?, 5, 7, 'P', 'Scope', 'PROGRAM', 'S1', 'CR2', 'CANCELLED', 'Eve')", id);
		login(VIEW);
		return po;
	}

	@Test
	void itemsAreFilteredByCodesAndClosedFlagAndCounted() {
		Long id = programWithItems().getId();
		// The N and PROGRAM arguments leave only issue 1, while Y with no other filters returns
		// all three.
		var issue = service.getProgramIssues(id, "N", null, "PROGRAM", null);
		assertEquals("1 1 7 P Late HIGH OPEN Ann", str(issue.size(), issue.get(0).getId(), issue.get(0).getProjectId(),
				issue.get(0).getProjectName(), issue.get(0).getDescription(), issue.get(0).getPriority(), issue.get(0).getStatus(),
				issue.get(0).getAssignee()));
		assertEquals(3, service.getProgramIssues(id, "Y", null, null, null).size());
		var risk = service.getProgramRisks(id, "N", "PROGRAM", "MAJOR", "LIKELY").get(0);
		assertEquals("4 LIKELY MAJOR Dee", str(risk.getId(), risk.getProbability(), risk.getImpact(), risk.getAssignee()));
		var scope = service.getProgramScopes(id, "Y", "N", "PROGRAM", "CR2", "S1").get(0);
		assertEquals("5 S1 CR2", str(scope.getId(), scope.getSeverity(), scope.getCrLevel()));
		var units = service.getProgramUnits(id);
		// One issue and one risk are counted; the closed issue, the project-level issue and the
		// cancelled scope change are not.
		assertEquals("1 1 0 0", str(units.getTotalIssues(), units.getTotalRisks(), units.getTotalScopeChanges(),
				units.getTotalBusinessObjs()));
		login();
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getProgramRisks(id, "N", null, null, null));
	}

	@Test
	void updateHealthRecalculatesAndCountsTheFlaggedItems() {
		Program po = programWithItems();
		var health = service.updateHealth(po.getId(), 0);
		assertEquals("RED RED RED GREEN 1 null", str(health.getOverallHealth(), health.getIssueHealth(), health.getRiskHealth(),
				health.getScopeChangeHealth(), health.getTotalIssues(), health.getTotalRisks()));
		// Passing 3 instead of 0 still leaves the risk total null.
		assertNull(service.updateHealth(po.getId(), 3).getTotalRisks());
		po.getSettingsContainer().set("issueEnabled", false);
		po.getSettingsContainer().set("riskEnabled", false);
		service.updateHealthAndStatus(po.getId());
		// With the issue and risk indicators off, overall health turns GREEN while the stored
		// issue health keeps its RED.
		assertEquals("GREEN RED ACTIVE", str(po.getOverallHealth(), po.getIssuesHealth(), po.getDisplayStatus()));
		assertCode("NOT_FOUND_PROGRAM", () -> service.updateHealth(-1L, 0));
	}
}

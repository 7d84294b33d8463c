package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.exception.FieldValidationException;
import com.hp.ppm.pgm.model.ProgramMilestone;
import com.hp.ppm.pgm.model.ProgramTask;
import com.hp.ppm.rm.model.SimpleUser;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pm.engine.audit.AuditEntityService;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MilestoneTimelineTest extends ServiceTestBase {
	static ProgramMilestone milestone(Program po, String name, String planned, SimpleUser... owners) {
		ProgramMilestone milestone = new ProgramMilestone();
		milestone.setProgram(new com.hp.ppm.pgm.model.Program());
		milestone.getProgram().setId(po.getId());
		milestone.setName(name);
		milestone.setType(ProgramMilestone.Type.MAJOR);
		milestone.setStatus(ProgramMilestone.Status.PENDING);
		milestone.setPlannedDate(planned == null ? null : Date.valueOf(planned));
		milestone.setOwner(List.of(owners));
		return milestone;
	}

	static SimpleUser owner(UserImpl user) {
		SimpleUser owner = new SimpleUser();
		owner.setUserId(user.getId());
		return owner;
	}

	@Test
	void milestonesAreValidatedSavedReadAndDeleted() {
		Program po = program(1);
		UserImpl manager = login(EDIT), disabled = user();
		po.getManagers().add(manager);
		disabled.setEnabled(false);
		ProgramMilestone saved = service.saveMilestone(milestone(po, "Go-live", "2027-06-30", owner(manager), owner(disabled)));
		assertEquals(1L, saved.getVersion());
		assertEquals(manager.getId() + "#@#" + disabled.getId(), po.getMilestones().get(0).getOwner());
		assertTrue(AuditEntityService.getEntries().contains("created milestone " + saved.getId()));
		ProgramMilestone read = service.getMilestone(saved.getId());
		assertEquals("Go-live MAJOR PENDING 1", read.getName() + " " + read.getType() + " " + read.getStatus() + " "
				+ read.getOwner().size());
		read.setStatus(ProgramMilestone.Status.ACHIEVED);
		read.setProgram(service.getBasicProgram(po.getId()));
		assertEquals(2L, service.saveMilestone(read).getVersion());
		assertCode("MILESTONE_STALE_VERSION", () -> service.saveMilestone(read));
		ProgramMilestone bad = milestone(po, " ", null);
		bad.setType(null);
		bad.setStatus(null);
		FieldValidationException e = assertThrows(FieldValidationException.class, () -> service.saveMilestone(bad));
		assertEquals("Milestone name must not be empty.|Milestone type must not be empty.|Milestone status must not be "
				+ "empty.|Planned date must not be empty.", String.join("|", e.getErrors().stream().map(x -> x.getMessage()).toList()));
		assertEquals("PROGRAM_MILESTONE_NAME_TOO_LONG", assertThrows(FieldValidationException.class, () -> service
				.saveMilestone(milestone(po, "x".repeat(51), "2027-01-01"))).getErrors().get(0).getCode());
		assertEquals("ACHIEVED", service.getProgramWithMilestones(po.getId()).getMilestones().get(0).getStatus().name());
		login();
		assertCode("NOT_FOUND_MILESTONE", () -> service.deleteMilestone(-1L));
		assertCode("NO_AG_EDIT_PROGRAM", () -> service.deleteMilestone(saved.getId()));
		po.getManagers().add(login(EDIT));
		service.deleteMilestone(saved.getId());
		assertCode("NOT_FOUND_MILESTONE", () -> service.getMilestone(saved.getId()));
		assertTrue(AuditEntityService.getEntries().contains("deleted milestone " + saved.getId()));
	}

	@Test
	void timelineShowsSortedContentsWithWorkPlanMilestonesAndRange() {
		Program po = program(1);
		UserImpl manager = login(EDIT);
		po.getManagers().add(manager);
		service.saveMilestone(milestone(po, "Late", "2027-09-01"));
		service.saveMilestone(milestone(po, "Early", "2027-01-10"));
		long project = content(po, "Project", "ACTIVE", "2027-03-01", "2027-04-30");
		sql("insert into pm_work_plans values (?, ?, ?, 'WORK_PLAN', 0, null)", project, project, project);
		sql("insert into wp_task_actuals values (?, ?, 40, null, null)", project, project);
		sql("insert into kcrt_fg_pfm_project values (?, ?, 'P')", project, project);
		sql("insert into pfm_lifecycle_parent_entity values (?, ?)", project, project);
		for (String start : new String[] { "2027-04-01", "2027-03-15" }) {
			long task = ++ids;
			sql("insert into wp_tasks values (?, ?, ?, ?, ?, ?)", task, task, task, task, task, project);
			sql("insert into wp_milestones values (?, 'Y')", task);
			sql("insert into wp_task_info values (?, ?)", task, "M " + start);
			sql("insert into wp_task_schedule values (?, ?, ?)", task, start, start);
			sql("insert into wp_task_actuals values (?, null, null, null, null)", task);
			sql("insert into wp_task_assignments values (?, ?), (?, -1)", task, manager.getId(), task);
		}
		content(po, "Proposal", "CLOSED_WON", null, null);
		content(po, "Asset", "ACTIVE", "2027-01-01", "2027-12-31");
		var timeline = service.getTimelineProgram(po.getId());
		assertEquals("Early Late", timeline.getMilestones().get(0).getName() + " " + timeline.getMilestones().get(1).getName());
		List<ProgramTask> contents = timeline.getProjects();
		assertEquals("527 6 528", contents.get(0).getEntityType() + " " + contents.get(1).getEntityType() + " "
				+ contents.get(2).getEntityType());
		assertEquals("true 40.0 M 2027-03-15", contents.get(2).getIsClosed() + " " + contents.get(1).getPercentComplete() + " "
				+ contents.get(1).getmilestones().get(0).getName());
		assertEquals(List.of(manager.getUsername()), contents.get(1).getmilestones().get(1).getOwners().stream()
				.map(SimpleUser::getUserName).toList());
		assertEquals("2027-01-01 2027-12-31 40 false", timeline.getStartDate() + " " + timeline.getFinishDate() + " "
				+ timeline.getPercentComplete() + " " + timeline.isReadOnly());
	}

	@Test
	void addProgramContentNeedsUpdateRightAndShowsInDates() {
		Program po = program(1);
		long id = ++ids;
		sql("insert into ppm_fiscal_periods_nls values (?, '2027-02-01', '2027-02-28')", id);
		sql("insert into pfm_program_contents_v values (?, ?, null, 'A', 'Asset', 'GREEN', 'ACTIVE', null, ?, ?)", id, id, id, id);
		login(VIEW);
		assertCode("NO_AG_EDIT_PROGRAM", () -> service.addProgramContent(po.getId(), id));
		po.getManagers().add(login(EDIT));
		service.addProgramContent(po.getId(), id);
		assertEquals("2027-02-01", service.getStartFinishDateOfProgram(po.getId()).get("startDate").toString());
		assertNull(service.getProgramProgress(po.getId()));
	}
}

/*
 * Tests milestone save, read and delete, the program timeline, and adding content to a program.
 * Milestones are built by the helper and work plan rows are inserted by SQL. Each save raises the
 * milestone version by one, and a save carrying an outdated version is refused.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.exception.FieldValidationException;
import com.hp.ppm.pgm.model.ProgramMilestone;
import com.hp.ppm.rm.model.SimpleUser;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.pgm.model.Program;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MilestoneTimelineTest extends ServiceTestBase {
	/**
	 * Builds a MAJOR, PENDING milestone that points at the program through a fresh model Program
	 * carrying only its id. A null planned date stays unset, and each owner becomes a SimpleUser
	 * with only its user id.
	 */
	static ProgramMilestone milestone(Program po, String name, String planned, UserImpl... owners) {
		ProgramMilestone milestone = new ProgramMilestone();
		milestone.setProgram(new com.hp.ppm.pgm.model.Program());
		milestone.getProgram().setId(po.getId());
		milestone.setName(name);
		milestone.setType(ProgramMilestone.Type.MAJOR);
		milestone.setStatus(ProgramMilestone.Status.PENDING);
		// Date.valueOf needs yyyy-mm-dd text, otherwise it throws IllegalArgumentException.
		milestone.setPlannedDate(planned == null ? null : Date.valueOf(planned));
		// List.of rejects null owners with NullPointerException; no owners give an empty list.
		milestone.setOwner(List.of(owners).stream().map(user -> {
			SimpleUser owner = new SimpleUser();
			owner.setUserId(user.getId());
			return owner;
		}).toList());
		return milestone;
	}

	@Test
	void milestonesAreValidatedSavedReadAndDeleted() {
		UserImpl manager = login(EDIT), disabled = user();
		Program po = program(1, manager);
		disabled.setEnabled(false);
		var saved = service.saveMilestone(milestone(po, "Go-live", "2027-06-30", manager, disabled));
		// The first save gives version 1, and the persistent program keeps both owner ids, the
		// disabled one included, joined with #@#.
		assertEquals(str(1, manager.getId() + "#@#" + disabled.getId()), str(saved.getVersion(), po.getMilestones().get(0).getOwner()));
		var read = service.getMilestone(saved.getId());
		// Reading back returns one owner, so the disabled owner is left out.
		assertEquals("Go-live MAJOR 1", str(read.getName(), read.getType(), read.getOwner().size()));
		read.setProgram(service.getBasicProgram(po.getId()));
		assertEquals(2L, service.saveMilestone(read).getVersion());
		// Saving the same read object a second time is refused as stale.
		assertCode("MILESTONE_STALE_VERSION", () -> service.saveMilestone(read));
		// A blank name, no status and no planned date give three field errors reported together,
		// in the order name, status, date.
		var bad = milestone(po, " ", null);
		bad.setStatus(null);
		var errors = assertThrows(FieldValidationException.class, () -> service.saveMilestone(bad)).getErrors();
		assertEquals("Milestone name must not be empty. Milestone status must not be empty. Planned date must not be empty.",
				str(errors.get(0).getMessage(), errors.get(1).getMessage(), errors.get(2).getMessage()));
		assertEquals("Go-live", service.getProgramWithMilestones(po.getId()).getMilestones().get(0).getName());
		login();
		// Not-found is reported even to a login with no grants.
		assertCode("NOT_FOUND_MILESTONE", () -> service.deleteMilestone(-1L));
		po.getManagers().add(login(EDIT));
		service.deleteMilestone(saved.getId());
		assertCode("NOT_FOUND_MILESTONE", () -> service.getMilestone(saved.getId()));
	}

	@Test
	void timelineShowsSortedContentsWithWorkPlanMilestonesAndRange() {
		UserImpl manager = login(EDIT);
		Program po = program(1, manager);
		// Milestones are saved with Late first, yet the timeline lists Early first.
		service.saveMilestone(milestone(po, "Late", "2027-09-01"));
		service.saveMilestone(milestone(po, "Early", "2027-01-10"));
		long project = content(po, "Project", "ACTIVE", "2027-03-01", "2027-04-30"), task = ++ids;
		sql("insert into pm_work_plans values (?, ?, ?, 'WORK_PLAN', 0, null)", project, project, project);
		sql("insert into wp_task_actuals values (?, ?, 40, null, null), (?, null, null, null, null)", project, project, task);
		sql("insert into kcrt_fg_pfm_project values (?, ?, 'P')", project, project);
		sql("insert into pfm_lifecycle_parent_entity values (?, ?)", project, project);
		sql("insert into wp_tasks values (?, ?, ?, ?, ?, ?)", task, task, task, task, task, project);
		sql("insert into wp_milestones values (?, 'Y')", task);
		sql("insert into wp_task_info values (?, 'Test done')", task);
		sql("insert into wp_task_schedule values (?, '2027-04-01', '2027-04-01')", task);
		// The task has two assignments, to the manager and to -1, and only one owner comes back on
		// the work plan milestone.
		sql("insert into wp_task_assignments values (?, ?), (?, -1)", task, manager.getId(), task);
		content(po, "Proposal", "CLOSED_WON", null, null);
		content(po, "Asset", "ACTIVE", "2027-01-01", "2027-12-31");
		var timeline = service.getTimelineProgram(po.getId());
		var contents = timeline.getProjects();
		var milestone = contents.get(1).getmilestones().get(0);
		// The second content is the project, carrying the 40 percent actual and the work plan
		// milestone. The third is the closed proposal. The timeline spans the asset's dates, the
		// widest seeded, and is editable for the manager.
		assertEquals(str("Early 527 6 528 true 40.0 Test done MAJOR", manager.getUsername(), "1 2027-01-01 2027-12-31 40 false"),
				str(timeline.getMilestones().get(0).getName(), contents.get(0).getEntityType(), contents.get(1).getEntityType(),
						contents.get(2).getEntityType(), contents.get(2).getIsClosed(), contents.get(1).getPercentComplete(),
						milestone.getName(), milestone.getMilestoneType(), milestone.getOwners().get(0).getUserName(),
						milestone.getOwners().size(), timeline.getStartDate(), timeline.getFinishDate(),
						timeline.getPercentComplete(), timeline.isReadOnly()));
	}

	@Test
	void addProgramContentNeedsUpdateRightAndShowsInDates() {
		Program po = program(1);
		long id = ++ids;
		sql("insert into ppm_fiscal_periods_nls values (?, '2027-02-01', '2027-02-28')", id);
		sql("insert into pfm_program_contents_v values (?, ?, null, 'A', 'Asset', 'GREEN', 'ACTIVE', null, ?, ?)", id, id, id, id);
		login(VIEW);
		// A VIEW login cannot add content; adding the EDIT login as manager allows it.
		assertCode("NO_AG_EDIT_PROGRAM", () -> service.addProgramContent(po.getId(), id));
		po.getManagers().add(login(EDIT));
		service.addProgramContent(po.getId(), id);
		// The start date comes from the fiscal period row inserted for the content, and progress
		// stays null.
		assertEquals("2027-02-01", service.getStartFinishDateOfProgram(po.getId()).get("startDate").toString());
		assertNull(service.getProgramProgress(po.getId()));
	}
}

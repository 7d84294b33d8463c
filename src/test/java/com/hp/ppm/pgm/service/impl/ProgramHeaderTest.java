package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.pgm.model.ProgramAccessSettings;
import com.hp.ppm.pgm.model.ProgramSecurity;
import com.hp.ppm.pgm.model.ProgramSettings;
import com.hp.ppm.rm.model.SimpleUser;
import com.mercury.itg.core.security.model.ACE;
import com.mercury.itg.core.settings.Container;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.fm.model.FinancialSummary;
import com.mercury.itg.pfm.model.Portfolio;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pm.engine.audit.AuditEntityService;

import java.util.List;

import org.junit.jupiter.api.Test;

import static com.mercury.itg.util.integration.AccessGrantBean.EDIT_PROGRAMS;
import static com.mercury.itg.util.integration.AccessGrantBean.MANAGE_PROGRAMS;
import static com.mercury.itg.util.integration.AccessGrantBean.VIEW_PROGRAMS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProgramHeaderTest extends ServiceTestBase {
	static Program fullProgram(UserImpl user) {
		Program program = program(1);
		program.getManagers().add(user);
		program.setIssuesHealth("RED");
		program.setRiskHealth("GREEN");
		FinancialSummary fs = new FinancialSummary();
		fs.setName("FS");
		fs.setCapex(true);
		Portfolio portfolio = new Portfolio();
		portfolio.setName("Portfolio");
		fs.getParentPortfolios().add(portfolio);
		dao.saveOrUpdate(fs);
		program.setFinancialSummary(fs);
		program.getSettingsContainer().set("riskEnabled", false);
		program.addACE(new ACE(user.getId(), "PROGRAM_ACCESS"));
		sql("insert into kcrt_request_types values (?, 'Program request')", ++ids);
		program.getProgramType().setProgramRequestTypeId(ids);
		program.getProgramType().getSettingsContainer().set("canOverrideFM", true);
		content(program, "Project", "ACTIVE", "2027-02-01", "2027-05-31");
		content(program, "Asset", "ACTIVE", "2027-03-01", "2027-06-30");
		return program;
	}

	@Test
	void getProgramReturnsHeaderSettingsAndType() {
		UserImpl user = login(VIEW_PROGRAMS);
		Program po = fullProgram(user);
		System.setProperty("COST_CAPITALIZATION_ENABLED", "true");
		com.hp.ppm.pgm.model.Program program = service.getProgram(po.getId(), false);
		assertEquals(po.getName(), program.getName());
		assertEquals(com.hp.ppm.pgm.model.Program.State.ACTIVE, program.getState());
		assertEquals(user.getUsername(), program.getManagers().get(0).getUserName());
		assertEquals("Portfolio", program.getParentPortfolio().getName());
		assertEquals(po.getFinancialSummary().getId(), program.getFs().getId());
		assertEquals("2027-02-01", program.getStartDate().toString());
		assertEquals("2027-06-30", program.getFinishDate().toString());
		assertEquals("RED", program.getIssueHealth());
		assertNull(program.getRiskHealth());
		assertTrue(program.getSettings().getCapitalizationEnabled());
		assertTrue(program.getSettings().getBusinessObjectivesEnabled());
		assertEquals(user.getId(), program.getSettings().getProgramAccess().getUsers().get(0).getUserId());
		assertTrue(program.getSettings().getProgramCostAccess().getUsers().isEmpty());
		assertEquals("Program request", program.getProgramType().getProgramRequestTypeName());
		assertTrue(program.getProgramType().getSettings().getCanOverrideFM());
	}

	@Test
	void getProgramWithSkippedSettingsCopiesEveryHealth() {
		Program po = fullProgram(login(VIEW_PROGRAMS));
		com.hp.ppm.pgm.model.Program program = service.getProgram(po.getId(), true);
		assertEquals("GREEN", program.getRiskHealth());
		assertNull(program.getSettings().getProgramAccess());
		Program empty = program(0);
		empty.getManagers().add(user());
		assertNull(service.getProgram(empty.getId(), true).getStartDate());
	}

	@Test
	void viewNeedsGrantOrEditingManagerAndProgram() {
		Program po = program(1);
		login();
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getProgram(po.getId(), false));
		po.getManagers().add(login(EDIT_PROGRAMS));
		assertEquals(po.getName(), service.getBasicProgram(po.getId()).getName());
		login(EDIT_PROGRAMS);
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getBasicProgram(po.getId()));
		login(MANAGE_PROGRAMS);
		assertCode("NOT_FOUND_PROGRAM", () -> service.getProgram(-1L, true));
	}

	@Test
	void getProgramSecurityFollowsGrantsStateAndCostAccess() {
		Program po = program(1);
		po.addACE(new ACE(user().getId(), "PROGRAM_COST_ACCESS"));
		login(VIEW_PROGRAMS);
		ProgramSecurity security = service.getProgramSecurity(po.getId());
		assertTrue(security.getCanViewProgram());
		assertFalse(security.getCanEditProgram() || security.getCanCreatePrograms() || security.getCanViewProgramCost());
		po.getManagers().add(login(EDIT_PROGRAMS));
		security = service.getProgramSecurity(po.getId());
		assertTrue(security.getCanEditProgram() && security.getCanCreatePrograms());
		assertFalse(security.getCanDeleteProgram());
		po.addACE(new ACE(login(MANAGE_PROGRAMS).getId(), "PROGRAM_COST_ACCESS"));
		assertTrue(service.getProgramSecurity(po.getId()).getCanViewProgramCost());
		assertFalse(service.getProgramSecurity(po.getId()).getCanViewProgramFs());
		assertFalse(service.getTimelineProgram(po.getId()).isReadOnly());
		po.setState(2);
		assertTrue(service.getTimelineProgram(po.getId()).isReadOnly());
	}

	@Test
	void updateSettingsSavesWhatTheTypeAllowsAndRaisesTheVersion() {
		UserImpl user = login(MANAGE_PROGRAMS);
		Program po = fullProgram(user);
		com.hp.ppm.pgm.model.Program program = service.getProgram(po.getId(), false);
		ProgramSettings settings = program.getSettings();
		settings.setFmEnabled(true);
		settings.setTopDownBudgetEnabled(false);
		settings.setTmEnabled(true);
		settings.setIssueEnabled(true);
		settings.setIssueWeight(100);
		settings.setDefaultTabDisplay("costs");
		ProgramAccessSettings access = new ProgramAccessSettings();
		SimpleUser other = new SimpleUser();
		other.setUserId(user().getId());
		access.setUsers(List.of(other));
		settings.setProgramAccess(access);
		settings.setRollupable(null);
		ProgramSettings saved = service.updateSettings(program).getSettings();
		assertEquals(settings.getVersion() + 1, saved.getVersion());
		assertTrue(saved.getFmEnabled());
		assertNull(saved.getTmEnabled());
		assertNull(saved.getIssueEnabled());
		assertEquals("costs", saved.getDefaultTabDisplay());
		assertEquals(user.getId(), saved.getProgramAccess().getUsers().get(0).getUserId());
		assertTrue(dao.findAll(FinancialSummary.class).size() > 0);
		program.getSettings().setVersion(saved.getVersion() - 1);
		assertCode("PROGRAM_SETTINGS_STALE_VERSION", () -> service.updateSettings(program));
		program.getSettings().setVersion(null);
		po.getProgramType().getSettingsContainer().set("canOverrideSecurity", true);
		po.getProgramType().getSettingsContainer().set("canOverrideHealth", true);
		saved = service.updateSettings(program).getSettings();
		assertEquals(other.getUserId(), saved.getProgramAccess().getUsers().get(0).getUserId());
		assertEquals(100, saved.getIssueWeight());
		settings.setIssueWeight(60);
		assertCode("FIELD_VALIDATION_ERROR", () -> service.updateSettings(program));
	}

	@Test
	void rollupableChangesAreRefusedPerBlockingItemOrAudited() {
		login(MANAGE_PROGRAMS);
		Program po = fullProgram(user());
		Program other = program(1);
		other.setRollupable(true);
		long asset = content(po, "Asset", "ACTIVE", null, null);
		sql("insert into kcrt_fg_pfm_asset values (?, 'Server farm')", asset);
		sql("insert into pgm_program_content values (?, ?)", other.getId(), asset);
		com.hp.ppm.pgm.model.Program program = service.getProgram(po.getId(), false);
		program.getSettings().setRollupable(true);
		com.hp.ppm.exception.ServiceException e = org.junit.jupiter.api.Assertions.assertThrows(
				com.hp.ppm.exception.ServiceException.class, () -> service.updateSettings(program));
		assertEquals("CAN_NOT_ROLLABLE", e.getCode());
		assertArrayEquals(new Object[] { "Asset Server farm is also in the rollupable program " + other.getName() + "." }, e.getArgs());
		other.setRollupable(false);
		program.getSettings().setVersion(null);
		assertTrue(service.updateSettings(program).getSettings().getRollupable());
		assertTrue(AuditEntityService.getEntries().contains("program " + po.getId() + " programSetting.audit.rollupable: false -> true"));
		program.getSettings().setRollupable(false);
		e = org.junit.jupiter.api.Assertions.assertThrows(com.hp.ppm.exception.ServiceException.class, () -> service.updateSettings(program));
		assertEquals("CAN_NOT_NONROLLABLE", e.getCode());
		assertEquals(3, e.getArgs().length);
		assertEquals("Asset Server farm is in the portfolio Portfolio.", e.getArgs()[2]);
	}

	@Test
	void initSettingsCopiesTypeValuesOrDefaultsAndResetHealthReturnsTypeHealth() {
		login(MANAGE_PROGRAMS);
		Program po = program(1);
		Container type = po.getProgramType().getSettingsContainer();
		type.set("tmEnabled", true);
		type.set("trackTimeAtEnabled", true);
		type.set("riskEnabled", true);
		type.set("riskWeight", 100);
		po.getSettingsContainer().set("fmEnabled", true);
		service.initSettings(po.getId());
		ProgramSettings settings = service.getProgram(po.getId(), false).getSettings();
		assertFalse(settings.getFmEnabled());
		assertTrue(settings.getTrackTimeAtEnabled());
		assertEquals(100, settings.getRiskWeight());
		type.set("riskWeight", 40);
		type.set("issueWeight", 60);
		com.hp.ppm.pgm.model.Program program = service.getProgram(po.getId(), false);
		ProgramSettings reset = service.resetHealth(program).getSettings();
		assertEquals(60, reset.getIssueWeight());
		assertEquals(settings.getVersion() + 1, reset.getVersion());
	}

	@Test
	void getProgramsByCurrentUserIsEmptyWithoutLicence() {
		program(1).getManagers().add(login(VIEW_PROGRAMS, MANAGE_PROGRAMS));
		assertTrue(service.getProgramsByCurrentUser().isEmpty());
	}
}

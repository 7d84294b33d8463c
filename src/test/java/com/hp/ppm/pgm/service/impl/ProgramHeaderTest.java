package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.exception.ServiceException;
import com.hp.ppm.pgm.model.ProgramAccessSettings;
import com.hp.ppm.rm.model.SimpleUser;
import com.mercury.itg.core.security.model.ACE;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.fm.model.FinancialSummary;
import com.mercury.itg.pfm.model.Portfolio;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pm.engine.audit.AuditEntityService;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProgramHeaderTest extends ServiceTestBase {
	static Program fullProgram(UserImpl manager) {
		Program program = program(1, manager);
		program.setIssuesHealth("RED");
		program.setRiskHealth("GREEN");
		FinancialSummary fs = new FinancialSummary();
		fs.setCapex(true);
		fs.getParentPortfolios().add(new Portfolio());
		fs.getParentPortfolios().iterator().next().setName("Folio");
		dao.saveOrUpdate(fs);
		program.setFinancialSummary(fs);
		program.getSettingsContainer().set("riskEnabled", false);
		program.addACE(new ACE(manager.getId(), "PROGRAM_ACCESS"));
		sql("insert into kcrt_request_types values (?, 'Request')", ++ids);
		program.getProgramType().setProgramRequestTypeId(ids);
		program.getProgramType().getSettingsContainer().set("canOverrideFM", true);
		content(program, "Project", "ACTIVE", "2027-02-01", "2027-05-31");
		content(program, "Asset", "ACTIVE", "2027-03-01", "2027-06-30");
		return program;
	}

	@Test
	void getProgramReturnsHeaderSettingsAndType() {
		UserImpl user = login(VIEW);
		Program po = fullProgram(user);
		System.setProperty("COST_CAPITALIZATION_ENABLED", "true");
		var program = service.getProgram(po.getId(), false);
		assertEquals(po.getName() + " ACTIVE " + user.getUsername() + " Folio 2027-02-01 2027-06-30 RED null true true",
				program.getName() + " " + program.getState() + " " + program.getManagers().get(0).getUserName() + " "
						+ program.getParentPortfolio().getName() + " " + program.getStartDate() + " " + program.getFinishDate()
						+ " " + program.getIssueHealth() + " " + program.getRiskHealth() + " "
						+ program.getSettings().getCapitalizationEnabled() + " " + program.getSettings().getBusinessObjectivesEnabled());
		assertEquals(po.getFinancialSummary().getId(), program.getFs().getId());
		assertEquals(user.getId(), program.getSettings().getProgramAccess().getUsers().get(0).getUserId());
		assertTrue(program.getSettings().getProgramCostAccess().getUsers().isEmpty());
		assertEquals("Request", program.getProgramType().getProgramRequestTypeName());
		assertTrue(program.getProgramType().getSettings().getCanOverrideFM());
		assertEquals("GREEN", service.getProgram(po.getId(), true).getRiskHealth());
		assertNull(service.getProgram(program(0).getId(), true).getStartDate());
	}

	@Test
	void viewAndSecurityFollowGrantsManagersStateAndCostAccess() {
		Program po = program(1);
		po.addACE(new ACE(user().getId(), "PROGRAM_COST_ACCESS"));
		login();
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getBasicProgram(po.getId()));
		login(VIEW);
		var security = service.getProgramSecurity(po.getId());
		assertEquals("true false false false", security.getCanViewProgram() + " " + security.getCanEditProgram() + " "
				+ security.getCanCreatePrograms() + " " + security.getCanViewProgramCost());
		login(EDIT);
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getBasicProgram(po.getId()));
		po.getManagers().add(login(EDIT));
		security = service.getProgramSecurity(po.getId());
		assertTrue(security.getCanEditProgram() && security.getCanCreatePrograms() && !security.getCanDeleteProgram());
		po.addACE(new ACE(login(MANAGE).getId(), "PROGRAM_COST_ACCESS"));
		security = service.getProgramSecurity(po.getId());
		assertTrue(security.getCanViewProgramCost() && !security.getCanViewProgramFs());
		assertEquals(po.getName(), service.getBasicProgram(po.getId()).getName());
		po.setState(2);
		assertTrue(service.getTimelineProgram(po.getId()).isReadOnly());
		assertCode("NOT_FOUND_PROGRAM", () -> service.getProgram(-1L, true));
	}

	@Test
	void updateSettingsSavesWhatTheTypeAllowsAndRaisesTheVersion() {
		UserImpl user = login(MANAGE);
		Program po = fullProgram(user);
		var program = service.getProgram(po.getId(), false);
		var settings = program.getSettings();
		settings.setFmEnabled(true);
		settings.setTopDownBudgetEnabled(false);
		settings.setTmEnabled(true);
		settings.setIssueEnabled(true);
		settings.setIssueWeight(100);
		SimpleUser other = new SimpleUser();
		other.setUserId(user().getId());
		settings.setProgramAccess(new ProgramAccessSettings());
		settings.getProgramAccess().setUsers(List.of(other));
		var saved = service.updateSettings(program).getSettings();
		assertEquals((settings.getVersion() + 1) + " true null null " + user.getId(), saved.getVersion() + " "
				+ saved.getFmEnabled() + " " + saved.getTmEnabled() + " " + saved.getIssueEnabled() + " "
				+ saved.getProgramAccess().getUsers().get(0).getUserId());
		settings.setVersion(saved.getVersion() - 1);
		assertCode("PROGRAM_SETTINGS_STALE_VERSION", () -> service.updateSettings(program));
		settings.setVersion(null);
		po.getProgramType().getSettingsContainer().set("canOverrideSecurity", true);
		po.getProgramType().getSettingsContainer().set("canOverrideHealth", true);
		saved = service.updateSettings(program).getSettings();
		assertEquals(other.getUserId() + " 100", saved.getProgramAccess().getUsers().get(0).getUserId() + " " + saved.getIssueWeight());
		settings.setIssueWeight(60);
		assertCode("FIELD_VALIDATION_ERROR", () -> service.updateSettings(program));
	}

	@Test
	void rollupableChangesAreRefusedPerBlockingItemOrAudited() {
		Program po = fullProgram(login(MANAGE)), other = program(1);
		other.setRollupable(true);
		long asset = content(po, "Asset", "ACTIVE", null, null);
		sql("insert into kcrt_fg_pfm_asset values (?, 'Farm')", asset);
		sql("insert into pgm_program_content values (?, ?)", other.getId(), asset);
		var program = service.getProgram(po.getId(), false);
		program.getSettings().setRollupable(true);
		ServiceException e = assertThrows(ServiceException.class, () -> service.updateSettings(program));
		assertEquals("CAN_NOT_ROLLABLE Asset Farm is also in the rollupable program " + other.getName() + ".",
				e.getCode() + " " + String.join("|", (String[]) e.getArgs()));
		other.setRollupable(false);
		program.getSettings().setVersion(null);
		assertTrue(service.updateSettings(program).getSettings().getRollupable());
		assertTrue(AuditEntityService.getEntries().contains("program " + po.getId() + " programSetting.audit.rollupable: false -> true"));
		program.getSettings().setRollupable(false);
		e = assertThrows(ServiceException.class, () -> service.updateSettings(program));
		assertEquals("CAN_NOT_NONROLLABLE Asset Farm is in the portfolio Folio.", e.getCode() + " " + e.getArgs()[2]);
	}

	@Test
	void initSettingsCopiesTypeValuesOrDefaultsAndResetHealthReturnsTypeHealth() {
		Program po = program(1, login(MANAGE));
		var type = po.getProgramType().getSettingsContainer();
		type.set("trackTimeAtEnabled", true);
		type.set("tmEnabled", true);
		type.set("riskWeight", 100);
		po.getSettingsContainer().set("fmEnabled", true);
		service.initSettings(po.getId());
		var program = service.getProgram(po.getId(), false);
		var settings = program.getSettings();
		assertEquals("false true 100", settings.getFmEnabled() + " " + settings.getTrackTimeAtEnabled() + " " + settings.getRiskWeight());
		type.set("riskWeight", 40);
		var reset = service.resetHealth(program).getSettings();
		assertEquals((settings.getVersion() + 1) + " 40", reset.getVersion() + " " + reset.getRiskWeight());
	}

	@Test
	void getProgramsByCurrentUserIsEmptyWithoutLicence() {
		program(1, login(VIEW, MANAGE));
		assertTrue(service.getProgramsByCurrentUser().isEmpty());
	}
}

/*
 * Tests reading the program header, access rights, settings updates, rollupable changes and
 * settings initialization. fullProgram gives a program with a manager and an access entry for that
 * manager. It also has stored RED risk health while the risk indicator is off, a capex financial
 * summary under portfolio Folio, an issue request type named Request and one asset content dated
 * March to June 2027.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.exception.ServiceException;
import com.hp.ppm.pgm.model.ProgramAccessSettings;
import com.hp.ppm.rm.model.SimpleUser;
import com.mercury.itg.core.security.model.ACE;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.fm.model.FinancialSummary;
import com.mercury.itg.pfm.model.Portfolio;
import com.mercury.itg.pgm.model.Program;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProgramHeaderTest extends ServiceTestBase {
	static Program fullProgram(UserImpl manager) {
		Program program = program(1, manager);
		program.setRiskHealth("RED");
		FinancialSummary fs = new FinancialSummary();
		fs.setCapex(true);
		fs.getParentPortfolios().add(new Portfolio());
		fs.getParentPortfolios().iterator().next().setName("Folio");
		dao.saveOrUpdate(fs);
		program.setFinancialSummary(fs);
		program.getSettingsContainer().set("riskEnabled", false);
		program.addACE(new ACE(manager.getId(), "PROGRAM_ACCESS"));
		// The request type row takes a new id from the counter, which the next line reads back.
		sql("insert into kcrt_request_types values (?, 'Request')", ++ids);
		program.getProgramType().setIssueRequestTypeId(ids);
		content(program, "Asset", "ACTIVE", "2027-03-01", "2027-06-30");
		return program;
	}

	@Test
	void getProgramReturnsHeaderSettingsAndType() {
		UserImpl user = login(VIEW);
		Program po = fullProgram(user);
		// The property is set before the read, so capitalization reports as enabled.
		System.setProperty("COST_CAPITALIZATION_ENABLED", "true");
		var program = service.getProgram(po.getId(), false);
		var settings = program.getSettings();
		// Start and finish dates come from the asset content, and risk health reads null when the
		// second argument is false.
		assertEquals(str(po.getName(), "ACTIVE", user.getUsername(), "Folio 2027-03-01 2027-06-30 null true true Request"),
				str(program.getName(), program.getState(), program.getManagers().get(0).getUserName(),
				program.getParentPortfolio().getName(), program.getStartDate(), program.getFinishDate(), program.getRiskHealth(),
				settings.getCapitalizationEnabled(), settings.getBusinessObjectivesEnabled(),
				program.getProgramType().getIssueRequestTypeName()));
		// With true, the stored RED risk health is returned, and a program with no contents has no
		// start date.
		assertEquals("RED null", str(service.getProgram(po.getId(), true).getRiskHealth(),
				service.getProgram(program(0).getId(), true).getStartDate()));
		assertEquals(po.getName(), service.getBasicProgram(po.getId()).getName());
	}

	@Test
	void rightsFollowGrantsManagersStateAndCostAccess() {
		Program po = program(1);
		po.addACE(new ACE(user().getId(), "PROGRAM_COST_ACCESS"));
		// EDIT without VIEW cannot even read the basic program.
		login(EDIT);
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getBasicProgram(po.getId()));
		login(VIEW);
		var security = service.getProgramSecurity(po.getId());
		// VIEW gives view only; cost view is off because the only cost access entry names another
		// user.
		assertEquals("true false false", str(security.getCanViewProgram(), security.getCanEditProgram(),
				security.getCanViewProgramCost()));
		// A MANAGE login with its own cost access entry can view cost.
		po.addACE(new ACE(login(MANAGE).getId(), "PROGRAM_COST_ACCESS"));
		assertTrue(service.getProgramSecurity(po.getId()).getCanViewProgramCost());
		po.setState(2);
		assertTrue(service.getTimelineProgram(po.getId()).isReadOnly());
		assertCode("NOT_FOUND_PROGRAM", () -> service.getProgram(-1L, true));
		assertTrue(service.getProgramsByCurrentUser().isEmpty());
	}

	@Test
	void updateSettingsSavesWhatTheTypeAllowsAndRaisesTheVersion() {
		UserImpl user = login(MANAGE), other = user();
		Program po = fullProgram(user);
		var type = po.getProgramType().getSettingsContainer();
		var program = service.getProgram(po.getId(), false);
		var settings = program.getSettings();
		settings.setIssueEnabled(true);
		settings.setIssueWeight(100);
		settings.setProgramAccess(new ProgramAccessSettings());
		settings.getProgramAccess().setUsers(List.of(new SimpleUser()));
		settings.getProgramAccess().getUsers().get(0).setUserId(other.getId());
		// While the type allows no overrides, the first save raises the version, drops the issue
		// flag to null and keeps the manager as the first access user.
		var saved = service.updateSettings(program).getSettings();
		assertEquals(str(settings.getVersion() + 1, null, user.getId()), str(saved.getVersion(), saved.getIssueEnabled(),
				saved.getProgramAccess().getUsers().get(0).getUserId()));
		// A version one below the saved one is stale.
		settings.setVersion(saved.getVersion() - 1);
		assertCode("PROGRAM_SETTINGS_STALE_VERSION", () -> service.updateSettings(program));
		// A null version lets the next save through, and once both type overrides are on, the
		// chosen access user and weight 100 are saved.
		settings.setVersion(null);
		type.set("canOverrideSecurity", true);
		type.set("canOverrideHealth", true);
		saved = service.updateSettings(program).getSettings();
		assertEquals(other.getId() + " 100", str(saved.getProgramAccess().getUsers().get(0).getUserId(), saved.getIssueWeight()));
		settings.setIssueWeight(60);
		// Dropping the issue weight from the 100 just saved to 60 breaks the sum of 100, so the
		// save fails field validation.
		assertCode("FIELD_VALIDATION_ERROR", () -> service.updateSettings(program));
	}

	@Test
	void rollupableChangesAreRefusedPerBlockingItem() {
		Program po = fullProgram(login(MANAGE)), other = program(1);
		other.setRollupable(true);
		long asset = content(po, "Asset", "ACTIVE", null, null);
		sql("insert into kcrt_fg_pfm_asset values (?, 'Farm')", asset);
		sql("insert into pgm_program_content values (?, ?)", other.getId(), asset);
		var program = service.getProgram(po.getId(), false);
		program.getSettings().setRollupable(true);
		// Making the program rollupable fails while its asset also sits in another rollupable
		// program; the exception arguments name the blocking asset and program.
		ServiceException e = assertThrows(ServiceException.class, () -> service.updateSettings(program));
		assertEquals("CAN_NOT_ROLLABLE Asset Farm is in the rollupable program " + other.getName() + ".",
				str(e.getCode(), String.join("|", (String[]) e.getArgs())));
		other.setRollupable(false);
		program.getSettings().setVersion(null);
		// With the other program no longer rollupable and the version cleared, the change goes
		// through.
		assertTrue(service.updateSettings(program).getSettings().getRollupable());
		program.getSettings().setRollupable(false);
		e = assertThrows(ServiceException.class, () -> service.updateSettings(program));
		// Turning rollupable off is refused while the asset is in portfolio Folio.
		assertEquals("CAN_NOT_NONROLLABLE Asset Farm is in the portfolio Folio.", str(e.getCode(), e.getArgs()[1]));
	}

	@Test
	void initSettingsTakesTypeValuesOrDefaultsAndResetHealthTheTypeHealth() {
		Program po = program(1, login(MANAGE));
		var type = po.getProgramType().getSettingsContainer();
		type.set("tmEnabled", true);
		type.set("riskWeight", 100);
		po.getSettingsContainer().set("fmEnabled", true);
		// The program's own fmEnabled true is replaced: init copies tmEnabled and riskWeight from
		// the type, and the fm and cost graph flags come back false.
		service.initSettings(po.getId());
		var program = service.getProgram(po.getId(), false);
		var settings = program.getSettings();
		assertEquals("false true 100 false", str(settings.getFmEnabled(), settings.getTmEnabled(), settings.getRiskWeight(),
				settings.getShowCostGraphInHeader()));
		type.set("riskWeight", 40);
		// resetHealth copies the type's new risk weight of 40 and raises the version by one.
		var reset = service.resetHealth(program).getSettings();
		assertEquals(str(settings.getVersion() + 1, 40), str(reset.getVersion(), reset.getRiskWeight()));
	}
}

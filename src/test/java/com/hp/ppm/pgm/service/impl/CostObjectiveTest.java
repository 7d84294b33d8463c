/*
 * Tests the program service's cost, earned value, content cost, resource demand, business
 * objective and delete calls. Data comes in through the legacy program service, the DAO or raw SQL
 * from ServiceTestBase. A login with the needed grants comes before each checked call, and
 * failures are compared by their ServiceException code.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.exception.ResourceNotFoundException;
import com.hp.ppm.pgm.model.*;
import com.mercury.itg.core.security.model.ACE;
import com.mercury.itg.fm.model.FinancialSummary;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pgm.service.ProgramService;
import com.mercury.itg.pgm.vo.*;

import java.lang.reflect.Method;
import java.util.*;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CostObjectiveTest extends ServiceTestBase {
	// Every property gets a value of its own and must come back under its own name.
	static void assertEveryProperty(Class<?> type, Object bean, java.util.function.Supplier<Object> read) throws Exception {
		for (Method setter : type.getMethods()) {
			// Every public method whose name starts with set, inherited ones included, is treated
			// as a setter with at least one parameter.
			Class<?> param = setter.getName().startsWith("set") ? setter.getParameterTypes()[0] : null;
			long value = setter.getName().hashCode();
			if (param != null) {
				// Each value is derived from the setter name's hash. Double, Long, Date and
				// Boolean setters get that hash as a double, the hash itself, a Date at that many
				// milliseconds, and true. Any other parameter type gets the setter name as a
				// String, so a setter taking another non-String type makes invoke throw.
				setter.invoke(bean, param == Double.class ? (Object) (double) value : param == Long.class ? value
						: param == Date.class ? new Date(value) : param == Boolean.class ? true : setter.getName());
			}
		}
		Object result = read.get();
		// Getters come from type's own declared methods and are invoked on both bean and result,
		// so both must be instances of type; the getter name becomes the failure message.
		for (Method getter : type.getDeclaredMethods()) {
			if (getter.getName().startsWith("get")) {
				assertEquals(getter.invoke(bean), getter.invoke(result), getter.getName());
			}
		}
	}

	@Test
	void costsAndEarnedValueCarryEveryFieldOfTheLegacyData() throws Exception {
		Program po = program(1);
		Long id = po.getId();
		ProgramService legacy = (ProgramService) context.getBean("programService");
		ProgramCostBean total = new ProgramCostBean(), period = new ProgramCostBean();
		ProjectEVBean ev = new ProjectEVBean();
		// One bean is registered with no filter and one with filter 9, matching getProgramCost and
		// getProgramCostByFilter(id, 9L) below.
		legacy.setProgramCosts(id, null, total);
		legacy.setProgramCosts(id, 9L, period);
		legacy.setEarnedValueData(id, List.of(ev));
		login(VIEW);
		assertEveryProperty(ProgramCost.class, total, () -> service.getProgramCost(id));
		assertEveryProperty(ProgramCost.class, period, () -> service.getProgramCostByFilter(id, 9L));
		assertEveryProperty(ProjectEV.class, ev, () -> service.getProjectEVs(id).get(0));
		// Once a cost access entry exists for some other user, the logged-in VIEW user is refused
		// cost reads with NO_AG_VIEW_PROGRAM.
		po.addACE(new ACE(user().getId(), "PROGRAM_COST_ACCESS"));
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getProgramCost(id));
	}

	@Test
	void contentCostsDemandAndFinancialSummary() {
		Program po = program(1);
		po.setFinancialSummary(new FinancialSummary());
		dao.saveOrUpdate(po.getFinancialSummary());
		po.setPGMRequestId(++ids);
		sql("insert into fm_currencies values ('EUR', '\\u20AC', 'Y')");
		long content = content(po, "Project", "ACTIVE", null, null);
		sql("insert into pgm_content_cost values (?, 100, 80)", content);
		sql("insert into ppa_resource_demand values (?, 12.5)", content);
		login();
		// A login with no grants still gets NOT_FOUND_PROGRAM for a missing id.
		assertCode("NOT_FOUND_PROGRAM", () -> service.readProgramContentsCost(-1L));
		login(VIEW);
		var costs = service.readProgramContentsCost(po.getId());
		assertEquals("EUR \u20AC 100.0 80.0 12.5", str(costs.getBaseCurrency().getCode(), costs.getBaseCurrency().getMeaning(),
				costs.getProgramCostList().get(0).getPlannedCost(), costs.getProgramCostList().get(0).getActualCost(),
				service.readProgramResourceDemand(po.getId()).get(0).getDemand()));
		assertEquals(po.getFinancialSummary().getId(), service.getFsIdByRequestId(po.getPGMRequestId()));
	}

	@Test
	void businessObjectivesAreAddedListedAndRemoved() {
		Program po = program(1, login(EDIT));
		long bo = ++ids;
		sql("insert into pm_business_objectives values (?, 'Grow', 'Ann', 'More', 'HIGH', 'ACTIVE')", bo);
		assertEquals("Grow ACTIVE 1", str(service.addBusinessObjective(po.getId(), bo).getName(),
				service.getBusinessObjectives(po.getId()).get(0).getState(), service.getProgramUnits(po.getId()).getTotalBusinessObjs()));
		// An unknown objective raises ResourceNotFoundException, not a coded ServiceException.
		assertThrows(ResourceNotFoundException.class, () -> service.removeBusinessObjective(po.getId(), -1L));
		service.removeBusinessObjective(po.getId(), bo);
		assertTrue(service.getBusinessObjectives(po.getId()).isEmpty());
		// State 2 closes the program, after which adding objectives fails with CLOSED_PROGRAM.
		po.setState(2);
		assertCode("CLOSED_PROGRAM", () -> service.addBusinessObjective(po.getId(), bo));
	}

	@Test
	void deleteProgramNeedsManageGrant() {
		Program po = program(1, login(EDIT));
		// EDIT alone cannot delete the program; the MANAGE login below can.
		assertCode("NO_AG_DELETE_PROGRAM", () -> service.deleteProgram(po.getId()));
		login(MANAGE);
		assertCode("NOT_FOUND_PROGRAM", () -> service.deleteProgram(-1L));
		service.deleteProgram(po.getId());
		assertCode("NOT_FOUND_PROGRAM", () -> service.getProgram(po.getId(), true));
	}
}

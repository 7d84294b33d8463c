package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.exception.ResourceNotFoundException;
import com.hp.ppm.pgm.model.ProgramCost;
import com.hp.ppm.pgm.model.ProjectEV;
import com.mercury.itg.fm.model.FinancialSummary;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pgm.service.ProgramService;
import com.mercury.itg.pgm.vo.ProgramCostBean;
import com.mercury.itg.pgm.vo.ProjectEVBean;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CostObjectiveTest extends ServiceTestBase {
	static final ProgramService legacy = (ProgramService) context.getBean("programService");

	/**
	 * Gives every property a value of its own, so a value copied into another field is seen.
	 */
	static <T> T filled(T bean, Class<?> type) throws Exception {
		for (Method setter : type.getMethods()) {
			if (setter.getName().startsWith("set")) {
				long value = setter.getName().hashCode();
				Class<?> param = setter.getParameterTypes()[0];
				setter.invoke(bean, param == Double.class ? (Object) (double) value : param == Long.class ? value
						: param == Date.class ? new Date(value) : param == Boolean.class ? true : setter.getName());
			}
		}
		return bean;
	}

	static void assertSameProperties(Class<?> type, Object expected, Object actual) throws Exception {
		for (Method getter : type.getDeclaredMethods()) {
			if (getter.getName().startsWith("get")) {
				assertEquals(getter.invoke(expected), getter.invoke(actual), getter.getName());
			}
		}
	}

	@Test
	void costsAndEarnedValueCarryEveryFieldOfTheLegacyData() throws Exception {
		Program po = program(1);
		ProgramCostBean total = filled(new ProgramCostBean(), ProgramCost.class), period = new ProgramCostBean();
		period.setPlanTotal(5.0);
		legacy.setProgramCosts(po.getId(), null, total);
		legacy.setProgramCosts(po.getId(), 9L, period);
		legacy.setEarnedValueData(po.getId(), List.of(filled(new ProjectEVBean(), ProjectEV.class)));
		login(VIEW);
		assertSameProperties(ProgramCost.class, total, service.getProgramCost(po.getId()));
		assertEquals(5.0, service.getProgramCostByFilter(po.getId(), 9L).getPlanTotal());
		assertSameProperties(ProjectEV.class, legacy.readEarnedValueData(po.getId()).get(0), service.getProjectEVs(po.getId()).get(0));
		login();
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getProgramCost(po.getId()));
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.getProjectEVs(po.getId()));
	}

	@Test
	void contentCostsDemandAndFinancialSummary() {
		Program po = program(1);
		FinancialSummary fs = new FinancialSummary();
		dao.saveOrUpdate(fs);
		po.setFinancialSummary(fs);
		po.setPGMRequestId(++ids);
		sql("insert into fm_currencies values ('EUR', '\\u20AC', 'Y')");
		long content = content(po, "Project", "ACTIVE", null, null);
		sql("insert into pgm_content_cost values (?, 100, 80)", content);
		sql("insert into ppa_resource_demand values (?, 12.5)", content);
		login();
		assertCode("NOT_FOUND_PROGRAM", () -> service.readProgramContentsCost(-1L));
		assertCode("NO_AG_VIEW_PROGRAM", () -> service.readProgramResourceDemand(po.getId()));
		login(VIEW);
		var costs = service.readProgramContentsCost(po.getId());
		assertEquals("EUR \u20AC 100.0 80.0", costs.getBaseCurrency().getCode() + " " + costs.getBaseCurrency().getMeaning() + " "
				+ costs.getProgramCostList().get(0).getPlannedCost() + " " + costs.getProgramCostList().get(0).getActualCost());
		assertEquals(12.5, service.readProgramResourceDemand(po.getId()).get(0).getDemand());
		assertEquals(fs.getId(), service.getFsIdByRequestId(po.getPGMRequestId()));
	}

	@Test
	void businessObjectivesAreAddedListedAndRemoved() {
		Program po = program(1);
		long bo = ++ids;
		sql("insert into pm_business_objectives values (?, 'Grow', 'Ann', 'More sales', 'HIGH', 'ACTIVE')", bo);
		po.getManagers().add(login(EDIT));
		assertEquals("Grow ACTIVE", service.addBusinessObjective(po.getId(), bo).getName() + " "
				+ service.getBusinessObjectives(po.getId()).get(0).getState());
		assertEquals(1L, service.getProgramUnits(po.getId()).getTotalBusinessObjs());
		assertEquals("NOT_FOUND_BUSINESS_OBJECTIVE", assertThrows(ResourceNotFoundException.class,
				() -> service.removeBusinessObjective(po.getId(), -1L)).getCode());
		service.removeBusinessObjective(po.getId(), bo);
		assertTrue(service.getBusinessObjectives(po.getId()).isEmpty());
		po.setState(2);
		assertCode("CLOSED_PROGRAM", () -> service.addBusinessObjective(po.getId(), bo));
	}

	@Test
	void deleteProgramNeedsManageGrant() {
		Program po = program(1);
		po.getManagers().add(login(EDIT));
		assertCode("NO_AG_DELETE_PROGRAM", () -> service.deleteProgram(po.getId()));
		login(MANAGE);
		assertCode("NOT_FOUND_PROGRAM", () -> service.deleteProgram(-1L));
		service.deleteProgram(po.getId());
		assertCode("NOT_FOUND_PROGRAM", () -> service.getProgram(po.getId(), true));
	}
}

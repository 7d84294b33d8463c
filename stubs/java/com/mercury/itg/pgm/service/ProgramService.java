package com.mercury.itg.pgm.service;

import com.hp.ppm.pgm.service.api.ProgramSecurityService;
import com.mercury.itg.exceptions.AuthorizationException;
import com.mercury.itg.exceptions.ITGException;
import com.mercury.itg.exceptions.ObjectNotFoundException;
import com.mercury.itg.pfm.model.Portfolio;
import com.mercury.itg.pgm.exceptions.ProgramRollupableConversionException;
import com.mercury.itg.pgm.exceptions.ProgramRollupableConversionException.ItemCausingNonRollupability;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pgm.vo.BusinessObjectiveBean;
import com.mercury.itg.pgm.vo.ProgramCostBean;
import com.mercury.itg.pgm.vo.ProjectEVBean;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

// Stand-in for the core's program service: costs and earned value are handed by the host, business objectives
// live in tables. An unknown program is refused before a missing right.
@Component("programService")
public class ProgramService {
	private static final String OBJECTIVES = "select bo.*, bo.business_objective_id as id from pm_business_objectives bo";

	private static final RowMapper<BusinessObjectiveBean> OBJECTIVE = new BeanPropertyRowMapper<BusinessObjectiveBean>(
			BusinessObjectiveBean.class);

	private static final RowMapper<Object[]> CONTENT = (rs, index) -> new Object[] { rs.getLong("program_id"),
			rs.getString("type"), rs.getLong("request_id") };

	@Autowired
	private DaoService daoService;

	@Autowired
	private ProgramSecurityService securityService;

	private final Map<String, ProgramCostBean> costs = new ConcurrentHashMap<String, ProgramCostBean>();

	private final Map<Long, List<ProjectEVBean>> earnedValues = new ConcurrentHashMap<Long, List<ProjectEVBean>>();

	// The host hands the costs of a program in a fiscal period; a null period stands for all periods.
	public void setProgramCosts(Long programId, Long fiscalPeriodId, ProgramCostBean cost) {
		costs.put(programId + "/" + fiscalPeriodId, cost);
	}

	public void setEarnedValueData(Long programId, List<ProjectEVBean> rows) {
		earnedValues.put(programId, rows);
	}

	public ProgramCostBean readProgramCosts(Long programId) throws ITGException {
		return readProgramCostsByFilter(programId, null);
	}

	public ProgramCostBean readProgramCostsByFilter(Long programId, Long fiscalPeriodId) throws ITGException {
		check(programId, securityService.canViewProgramCost(programId));
		return costs.get(programId + "/" + fiscalPeriodId);
	}

	public List<ProjectEVBean> readEarnedValueData(Long programId) throws ITGException {
		check(programId, securityService.canViewProgramCost(programId));
		return earnedValues.getOrDefault(programId, new ArrayList<ProjectEVBean>());
	}

	public List<BusinessObjectiveBean> readBusinessObjectives(Long programId) throws ITGException {
		check(programId, securityService.canView(programId));
		return daoService.findAllBySql(OBJECTIVES + " join pm_program_business_objectives p on p.business_objective_id = "
				+ "bo.business_objective_id where p.program_id = :programId order by bo.business_objective_id",
				Map.of("programId", programId), OBJECTIVE);
	}

	public List<BusinessObjectiveBean> readBusinessObjectivesById(List<Long> ids) {
		return daoService.findAllBySql(OBJECTIVES + " where bo.business_objective_id in (:ids)",
				Map.of("ids", ids), OBJECTIVE);
	}

	public void addProgramBusinessObjective(Long programId, List<BusinessObjectiveBean> objectives) throws ITGException {
		link(programId, objectives, "insert into pm_program_business_objectives (program_id, business_objective_id) values (:programId, :objectiveId)");
	}

	public void deleteProgramBusinessObjective(Long programId, List<BusinessObjectiveBean> objectives) throws ITGException {
		link(programId, objectives, "delete from pm_program_business_objectives where program_id = :programId and business_objective_id = :objectiveId");
	}

	public void deleteProgram(Long programId) throws ITGException {
		daoService.remove(check(programId, securityService.canDelete(programId)));
	}

	// Refused for each content that another rollupable program also holds.
	public void ensureCanMakeRollupable(Long programId) throws ObjectNotFoundException, ProgramRollupableConversionException {
		find(programId);
		List<ItemCausingNonRollupability> items = new ArrayList<ItemCausingNonRollupability>();
		List<Object[]> contents = daoService.findAllBySql("select other.program_id, c.type, c.request_id from pgm_program_content mine "
				+ "join pgm_program_content other on other.content_id = mine.content_id and other.program_id <> mine.program_id "
				+ "join pfm_program_contents_v c on c.lifecycle_id = mine.content_id where mine.program_id = :programId",
				Map.of("programId", programId), CONTENT);
		for (Object[] content : contents) {
			Program other = (Program) daoService.getByPrimaryKey(Program.class, (Long) content[0]);
			if (other != null && other.isRollupable()) {
				items.add(new ItemCausingNonRollupability(other.getName(), (String) content[1], (Long) content[2]));
			}
		}
		if (!items.isEmpty()) {
			throw new ProgramRollupableConversionException(true, items, new ArrayList<ItemCausingNonRollupability>());
		}
	}

	// Refused while the financial summary has a parent portfolio: each content is an item in that portfolio.
	public void ensureCanMakeNonRollupable(Long programId) throws ObjectNotFoundException, ProgramRollupableConversionException {
		Program program = find(programId);
		List<ItemCausingNonRollupability> items = new ArrayList<ItemCausingNonRollupability>();
		if (program.getFinancialSummary() != null && !program.getFinancialSummary().getParentPortfolios().isEmpty()) {
			List<Object[]> contents = daoService.findAllBySql("select pgc.program_id, c.type, c.request_id from pgm_program_content pgc "
					+ "join pfm_program_contents_v c on c.lifecycle_id = pgc.content_id where pgc.program_id = :programId",
					Map.of("programId", programId), CONTENT);
			for (Portfolio portfolio : program.getFinancialSummary().getParentPortfolios()) {
				for (Object[] content : contents) {
					items.add(new ItemCausingNonRollupability(portfolio.getName(), (String) content[1], (Long) content[2]));
				}
			}
		}
		if (!items.isEmpty()) {
			throw new ProgramRollupableConversionException(false, new ArrayList<ItemCausingNonRollupability>(), items);
		}
	}

	private void link(Long programId, List<BusinessObjectiveBean> objectives, String sql) throws ITGException {
		check(programId, securityService.canEdit(programId));
		for (BusinessObjectiveBean objective : objectives) {
			daoService.executeBySql(sql, Map.of("programId", programId, "objectiveId", objective.getId()));
		}
	}

	private Program check(Long programId, boolean allowed) throws ITGException {
		Program program = find(programId);
		if (!allowed) {
			throw new AuthorizationException("Program " + programId);
		}
		return program;
	}

	private Program find(Long programId) throws ObjectNotFoundException {
		Program program = (Program) daoService.getByPrimaryKey(Program.class, programId);
		if (program == null) {
			throw new ObjectNotFoundException("Program " + programId);
		}
		return program;
	}
}

/*
 * Reads and writes program data through the shared DaoService: object lookups and saves by primary
 * key, plus SQL over program contents. Three queries share the CONTENTS join, which links a
 * program's content rows to the contents view by lifecycle id. Each of them then adds its own join
 * and a program id filter. Two methods load every program object and filter in memory, so their
 * cost grows with the number of programs.
 */
package com.hp.ppm.pgm.service.dao;

import com.hp.ppm.pfm.model.PpaResourceDemand;
import com.hp.ppm.pgm.model.Program;
import com.hp.ppm.pgm.model.ProgramContentCost;
import com.hp.ppm.rm.model.SimpleUser;
import com.mercury.itg.core.user.model.User;
import com.mercury.itg.pgm.impl.ProgramMilestoneImpl;
import com.mercury.itg.pgm.model.ProgramMilestone;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

@Repository
public class ProgramDao {
	/**
	 * Starts and ends with a space, so it can sit between a select list and a further join without
	 * joining words together.
	 */
	private static final String CONTENTS = " from pgm_program_content pgc join pfm_program_contents_v ppcv "
			+ "on ppcv.lifecycle_id = pgc.content_id ";

	@Autowired
	private DaoService daoService;

	public com.mercury.itg.pgm.model.Program getProgramById(Long id) {
		return (com.mercury.itg.pgm.model.Program) daoService.getByPrimaryKey(com.mercury.itg.pgm.model.Program.class, id);
	}

	public ProgramMilestone getProgramMilestoneById(Long id) {
		return (ProgramMilestone) daoService.getByPrimaryKey(ProgramMilestoneImpl.class, id);
	}

	public void saveOrUpdate(Object po) {
		daoService.saveOrUpdate(po);
	}

	public void remove(ProgramMilestone milestone) {
		// Takes the milestone out of its program's list before deleting it, so the loaded program
		// no longer lists the deleted row.
		milestone.getProgram().getMilestones().remove(milestone);
		daoService.remove(milestone);
	}

	public Integer getProgramProgessByProgramId(Long programId) {
		Double progress = daoService.findOneBySql("select avg(wta.perc_complete)" + CONTENTS
				+ "join pm_work_plans wp on wp.project_id = ppcv.project_id and wp.entity_type = :entityType "
				+ "join wp_task_actuals wta on wta.owner_task_id = wp.root_task_id where pgc.program_id = :programId",
				Map.of("programId", programId, "entityType", "WORK_PLAN"), Double.class);
		// The average is null when no work-plan rows match. Otherwise Math.round rounds half up,
		// so 42.5 becomes 43, and the result is narrowed to int.
		return progress == null ? null : (int) Math.round(progress);
	}

	public void addProgramContent(Long programId, Long contentId) {
		daoService.executeBySql("insert into pgm_program_content (program_id, content_id) values (:programId, :contentId)",
				Map.of("programId", programId, "contentId", contentId));
	}

	public Long getFsIdByRequestId(Long requestId) {
		for (com.mercury.itg.pgm.model.Program po : daoService.findAll(com.mercury.itg.pgm.model.Program.class)) {
			// Returns the first program, in findAll order, whose request id matches and that has a
			// financial summary; a match without one is skipped, and null is returned when nothing
			// qualifies. requestId must be non-null, because equals is called on it.
			if (requestId.equals(po.getPGMRequestId()) && po.getFinancialSummary() != null) {
				return po.getFinancialSummary().getId();
			}
		}
		return null;
	}

	/**
	 * The programs that the user manages or whose access ACEs name the user.
	 */
	public List<Program> findAllByCurrentUser(Long userId) {
		List<Program> result = new ArrayList<Program>();
		for (com.mercury.itg.pgm.model.Program po : daoService.findAll(com.mercury.itg.pgm.model.Program.class)) {
			Program program = new Program();
			program.setId(po.getId());
			program.setName(po.getName());
			for (User manager : po.getManagers()) {
				SimpleUser user = new SimpleUser();
				user.setUserId(manager.getId());
				program.addManager(user);
			}
			// A program is kept if the user is one of its managers or is named by any of its
			// access ACEs; userId must be non-null because equals is called on it.
			if (po.getManagers().stream().anyMatch(manager -> userId.equals(manager.getId()))
					|| po.getProgramAccessACEs().stream().anyMatch(ace -> userId.equals(ace.getUserId()))) {
				result.add(program);
			}
		}
		return result;
	}

	public List<ProgramContentCost> readProgramContentsCost(long programId) {
		// BeanPropertyRowMapper maps name, planned_cost and actual_cost to matching
		// ProgramContentCost properties, sorted by content name; the inner join leaves out
		// contents that have no cost row.
		return daoService.findAllBySql("select ppcv.name, cost.planned_cost, cost.actual_cost"
				+ CONTENTS + "join pgm_content_cost cost on cost.lifecycle_id = ppcv.lifecycle_id where pgc.program_id = :programId "
				+ "order by ppcv.name", Map.of("programId", programId), new BeanPropertyRowMapper<ProgramContentCost>(
				ProgramContentCost.class));
	}

	public List<PpaResourceDemand> readProgramResourceDemand(Long programId) {
		return daoService.findAllBySql("select ppcv.name, demand.demand" + CONTENTS
				+ "join ppa_resource_demand demand on demand.lifecycle_id = ppcv.lifecycle_id where pgc.program_id = :programId "
				+ "order by ppcv.name", Map.of("programId", programId), new BeanPropertyRowMapper<PpaResourceDemand>(
				PpaResourceDemand.class));
	}
}

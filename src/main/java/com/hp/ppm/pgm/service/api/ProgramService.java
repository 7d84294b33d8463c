package com.hp.ppm.pgm.service.api;

import com.hp.ppm.common.reference.ReferenceData;
import com.hp.ppm.common.reference.ReferenceInfo;
import com.hp.ppm.common.reference.ReferenceView;
import com.hp.ppm.configuration.model.UserDataFieldView;
import com.hp.ppm.configuration.model.UserDataView;
import com.hp.ppm.pfm.model.PpaResourceDemand;
import com.hp.ppm.pgm.model.BusinessObjective;
import com.hp.ppm.pgm.model.Program;
import com.hp.ppm.pgm.model.ProgramCost;
import com.hp.ppm.pgm.model.ProgramCostDemandModel;
import com.hp.ppm.pgm.model.ProgramHealth;
import com.hp.ppm.pgm.model.ProgramIssue;
import com.hp.ppm.pgm.model.ProgramMilestone;
import com.hp.ppm.pgm.model.ProgramRisk;
import com.hp.ppm.pgm.model.ProgramScope;
import com.hp.ppm.pgm.model.ProgramSecurity;
import com.hp.ppm.pgm.model.ProgramUnits;
import com.hp.ppm.pgm.model.ProjectEV;
import com.hp.ppm.pgm.model.TimelineProgram;
import com.hp.ppm.rm.model.Note;
import com.mercury.itg.pgm.exceptions.ProgramRollupableConversionException;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Declares the program operations: reading a program in several shapes, updating settings and
 * health, managing milestones, filtered issue, risk and scope lists, cost, units and security
 * views, business objectives, notes, references, user data, contents and deletion.
 */
public interface ProgramService {
	Program getProgram(Long id, boolean skipSettings);

	Map<String, Date> getStartFinishDateOfProgram(Long programId);

	Integer getProgramProgress(Long programId);

	Program getProgramWithMilestones(Long id);

	Program updateSettings(Program program);

	/**
	 * Takes the exception raised when a program cannot be made rollupable or non-rollupable and
	 * returns its details as an untyped array, so callers depend on the implementation for the
	 * element order.
	 */
	Object[] getRollupableDetails(ProgramRollupableConversionException prce);

	void initSettings(Long id);

	Program resetHealth(Program program);

	ProgramMilestone getMilestone(Long id);

	ProgramMilestone saveMilestone(ProgramMilestone milestone);

	void deleteMilestone(Long id);

	TimelineProgram getTimelineProgram(Long id);

	/**
	 * The include flags and filter codes arrive as strings rather than booleans or enums, so the
	 * accepted values are fixed by the implementation; the interface itself checks nothing.
	 */
	List<ProgramIssue> getProgramIssues(Long pgmId, String includeClosed, String includePrLevel,
			String escalationLevelCode, String priorityCode);

	List<ProgramRisk> getProgramRisks(Long pgmId, String includeClosed, String escalationLevelCode, String impactCode,
			String probabilityCode);

	List<ProgramScope> getProgramScopes(Long pgmId, String includeClosed, String includeCR3,
			String escalationLevelCode, String crLevelCode, String severityCode);

	ProgramUnits getProgramUnits(Long id);

	ProgramCost getProgramCost(Long id);

	ProgramCost getProgramCostByFilter(Long programId, Long fiscalPeriodId);

	ProgramSecurity getProgramSecurity(Long id);

	void updateHealthAndStatus(Long programId);

	ProgramHealth updateHealth(Long programId, Integer itemFlag);

	Program getBasicProgram(Long id);

	List<ProjectEV> getProjectEVs(Long id);

	List<BusinessObjective> getBusinessObjectives(Long id);

	BusinessObjective addBusinessObjective(Long programId, Long boId);

	void removeBusinessObjective(Long programId, Long boId);

	List<Note> getNotes(Long id);

	Note addNote(Long id, Note note);

	/**
	 * References are read as a view, but added and updated as ReferenceData built from
	 * ReferenceInfo lists. These are the same shapes ReferenceService uses, which also takes an
	 * entity type.
	 */
	ReferenceView getReferences(Long id);

	ReferenceData addReferences(Long id, List<ReferenceInfo> infos);

	ReferenceData updateReferences(Long id, List<ReferenceInfo> infos);

	void deleteReference(Long id, Integer refId);

	UserDataView getUserData(Long id, List<UserDataFieldView> userDataDefinitions);

	UserDataView saveUserData(Long id, UserDataView dataView);

	void deleteProgram(Long id);

	void addProgramContent(Long id, Long entityId);

	Long getFsIdByRequestId(Long requestId);

	/**
	 * Has no user parameter, so an implementation must find the current user itself;
	 * ProgramDao.findAllByCurrentUser, by contrast, needs the id passed in.
	 */
	List<Program> getProgramsByCurrentUser();

	/**
	 * Takes a primitive long, unlike its neighbours, so a caller that passes a null Long gets a
	 * NullPointerException from unboxing at the call site.
	 */
	ProgramCostDemandModel readProgramContentsCost(long programId);

	List<PpaResourceDemand> readProgramResourceDemand(Long programId);
}

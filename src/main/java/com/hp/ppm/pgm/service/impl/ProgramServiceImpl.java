/*
 * Serves program-management requests as one Spring transactional service. It reads a program with
 * its settings, type, milestones, timeline, health, costs, notes, references and user data, and it
 * writes settings, milestones, notes, business objectives and user data. Most public methods first
 * ask ProgramSecurityService whether the caller may view, edit or update the program, then load
 * the persistent program through ProgramDao and copy its fields into REST model beans. Legacy work
 * goes to LegacyServiceDelegator, the health and header update delegates, a "programService" bean
 * fetched from SpringContainerFactory, and issue, risk and scope agents that use a server
 * connection kept in the thread context. Writes that carry a version compare it with the stored
 * one first and reject stale input.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.itg.rest.configuration.resource.helper.UserDataHelper;
import com.hp.ppm.common.reference.ReferenceData;
import com.hp.ppm.common.reference.ReferenceInfo;
import com.hp.ppm.common.reference.ReferenceView;
import com.hp.ppm.configuration.model.CodeMeaning;
import com.hp.ppm.configuration.model.UserDataFieldValue;
import com.hp.ppm.configuration.model.UserDataFieldView;
import com.hp.ppm.configuration.model.UserDataToBeSaveDocument;
import com.hp.ppm.configuration.model.UserDataView;
import com.hp.ppm.exception.FieldError;
import com.hp.ppm.exception.FieldValidationException;
import com.hp.ppm.exception.PPMSecurityException;
import com.hp.ppm.exception.ResourceNotFoundException;
import com.hp.ppm.exception.ServiceException;
import com.hp.ppm.fm.model.Currency;
import com.hp.ppm.fm.model.FinancialSummary;
import com.hp.ppm.pfm.model.PpaResourceDemand;
import com.hp.ppm.pgm.model.BusinessObjective;
import com.hp.ppm.pgm.model.Program;
import com.hp.ppm.pgm.model.ProgramAccessSettings;
import com.hp.ppm.pgm.model.ProgramContentCost;
import com.hp.ppm.pgm.model.ProgramCost;
import com.hp.ppm.pgm.model.ProgramCostDemandModel;
import com.hp.ppm.pgm.model.ProgramHealth;
import com.hp.ppm.pgm.model.ProgramIssue;
import com.hp.ppm.pgm.model.ProgramMilestone;
import com.hp.ppm.pgm.model.ProgramRisk;
import com.hp.ppm.pgm.model.ProgramScope;
import com.hp.ppm.pgm.model.ProgramSecurity;
import com.hp.ppm.pgm.model.ProgramSettings;
import com.hp.ppm.pgm.model.ProgramTask;
import com.hp.ppm.pgm.model.ProgramType;
import com.hp.ppm.pgm.model.ProgramTypeSettings;
import com.hp.ppm.pgm.model.ProgramUnits;
import com.hp.ppm.pgm.model.ProjectEV;
import com.hp.ppm.pgm.model.TimelineProgram;
import com.hp.ppm.pgm.service.api.ProgramSecurityService;
import com.hp.ppm.pgm.service.api.ProgramService;
import com.hp.ppm.pgm.service.api.ReferenceService;
import com.hp.ppm.pgm.service.constant.ErrorCodes;
import com.hp.ppm.pgm.service.dao.ProgramDao;
import com.hp.ppm.pgm.service.util.ValidationUtil;
import com.hp.ppm.rest.FieldValidationExceptionUtil;
import com.hp.ppm.rm.model.Note;
import com.hp.ppm.rm.model.SimpleUser;
import com.hp.ppm.rm.service.api.UserDataService;
import com.kintana.core.logging.LogLevel;
import com.kintana.core.logging.LogManager;
import com.kintana.core.logging.Logger;
import com.kintana.core.server.AppException;
import com.kintana.core.server.Server;
import com.kintana.core.server.ServerConnectionImpl;
import com.kintana.core.util.StringUtils;
import com.kintana.dms.DMSConnectionException;
import com.kintana.pmo.capsule.ProgramIssueCapsule;
import com.kintana.pmo.capsule.ProgramRiskCapsule;
import com.kintana.pmo.capsule.ProgramScopeChangeCapsule;
import com.kintana.pmo.server.ProgramIssueAgent;
import com.kintana.pmo.server.ProgramRiskAgent;
import com.kintana.pmo.server.ProgramScopeChangeAgent;
import com.kintana.rmi.RemoteException;
import com.mercury.itg.common.uiutil.I18NUtil;
import com.mercury.itg.core.ContextFactory;
import com.mercury.itg.core.calendar.util.CalUtils;
import com.mercury.itg.core.cost.util.CostUtils;
import com.mercury.itg.core.impl.SpringContainerFactory;
import com.mercury.itg.core.impl.UserDataImpl;
import com.mercury.itg.core.model.Context;
import com.mercury.itg.core.model.UserData;
import com.mercury.itg.core.security.model.ACE;
import com.mercury.itg.core.settings.Container;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.core.user.model.User;
import com.mercury.itg.exceptions.AuthorizationException;
import com.mercury.itg.exceptions.ITGException;
import com.mercury.itg.exceptions.ObjectNotFoundException;
import com.mercury.itg.fm.service.FMService;
import com.mercury.itg.fm.service.impl.ApprovedBudgetDelegate;
import com.mercury.itg.pfm.model.Portfolio;
import com.mercury.itg.pgm.audit.AuditMilestone;
import com.mercury.itg.pgm.audit.AuditProgram;
import com.mercury.itg.pgm.audit.AuditProgramSettingState;
import com.mercury.itg.pgm.exceptions.ProgramRollupableConversionException;
import com.mercury.itg.pgm.impl.ProgramMilestoneImpl;
import com.mercury.itg.pgm.model.ProgramAccessSecurable;
import com.mercury.itg.pgm.model.ProgramCostSecurable;
import com.mercury.itg.pgm.service.ReadProgramContentDelegate;
import com.mercury.itg.pgm.service.UpdateProgramHeaderDelegate;
import com.mercury.itg.pgm.service.UpdateProgramHealthDelegate;
import com.mercury.itg.pgm.vo.BusinessObjectiveBean;
import com.mercury.itg.pgm.vo.ProgramCostBean;
import com.mercury.itg.pgm.vo.ProjectEVBean;
import com.mercury.itg.pm.engine.audit.AuditEntityService;
import com.mercury.itg.pm.impl.NoteImpl;
import com.mercury.itg.pm.pmo.util.PMOSecurityUtils;
import com.mercury.itg.rm.service.model.DaoService;
import com.mercury.itg.util.integration.AccessGrantBean;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * This is a common application service implementation.
 */
@Service("pgService")
@Transactional
public class ProgramServiceImpl implements ProgramService {
	/**
	 * Shared by all instances; used to log failures in cost reads, attachment saving and program
	 * deletion before they are rethrown as service exceptions.
	 */
	protected static Logger logger = LogManager.getLogger(ProgramServiceImpl.class);

	/**
	 * Loads persistent programs and milestones by id and persists them through saveOrUpdate and
	 * remove; most methods read the program through it before converting.
	 */
	@Autowired
	private ProgramDao programDao;

	/**
	 * Answers the canView, canEdit, canUpdate, canDelete and related questions that guard nearly
	 * every public method here before any data is touched.
	 */
	@Autowired
	private ProgramSecurityService securityService;

	/**
	 * Handles the conversions and lookups that work on legacy structures: settings containers, ACE
	 * lists, request type names, rollup checks, localized messages, session flushes and the
	 * current user.
	 */
	@Autowired
	private LegacyServiceDelegator legacyServiceDelegator;

	/**
	 * Recomputes stored program health; called by updateHealthAndStatus and updateHealth before
	 * any health values are read back.
	 */
	@Autowired
	private UpdateProgramHealthDelegate updateProgramHealthDelegate;

	/**
	 * Recomputes the program status after health has been updated in updateHealthAndStatus.
	 */
	@Autowired
	private UpdateProgramHeaderDelegate updateProgramHeaderDelegate;

	/**
	 * Runs native SQL with named parameters and row mappers, loads users by primary key, and
	 * exposes the current session for explicit flushes.
	 */
	@Autowired
	protected DaoService daoService;

	/**
	 * Asked only for the capex flag of the program's financial summary when full settings are
	 * built in getProgram.
	 */
	@Autowired
	protected FMService fmService;
	
	/**
	 * Stores program references under entity type 67, the same value getTimelineProgram uses for a
	 * program.
	 */
	@Autowired
	private ReferenceService referenceService;

	/**
	 * Validates user data values on save and fills in display meanings on read.
	 */
	@Autowired
	private UserDataService userDataService;

	/**
	 * Used only in updateSettings to delete the rolled-up approved budget when financial
	 * information and top-down budgeting are both switched on.
	 */
	@Autowired
	private ApprovedBudgetDelegate approvedBudgetDelegate;
	
	@Autowired
	private ReadProgramContentDelegate readProgramContentDelegate;

	/**
	 * Builds FieldError entries whose labels resolve against the ProgramResources bundle; validate
	 * collects them for milestones.
	 */
	private FieldValidationExceptionUtil fieldErrorUtil = new FieldValidationExceptionUtil("ProgramResources");

	public static String GRIDSETTINGKEY = "PG.contentGridSettings";

	/**
	 * Returns the program bean after a view check, with either empty settings (skipSettings true)
	 * or settings rebuilt from the settings container, capex flag, business-objective flag and
	 * both ACE lists. Because the view check runs before the load, a caller without view rights
	 * gets a security error even for an id that does not exist. The program type is copied field
	 * by field, and each of its three request type ids is turned into a name by a separate
	 * delegator lookup.
	 */
	@Transactional(readOnly = true)
	public Program getProgram(Long id, boolean skipSettings) {
		if (!securityService.canView(id)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}

		com.mercury.itg.pgm.model.Program programPo = programDao.getProgramById(id);

		if (programPo == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { id });
		}

		ProgramSettings settings = null;
		if (skipSettings) {
			settings = new ProgramSettings(); // as populated since nothing is
												// set
		}
		else {
			settings = legacyServiceDelegator.populateSettings(programPo.getSettingsContainer(), false);

			// Capitalization is reported as enabled only when the server property is on and the
			// financial summary says capex applies; without a financial summary the flag keeps
			// whatever the new settings bean holds.
			if (programPo.getFinancialSummary() != null) {
                settings.setCapitalizationEnabled(Server.getBooleanServerProperty("COST_CAPITALIZATION_ENABLED")
                        && fmService.getCapexFlagForForecastActual(programPo.getFinancialSummary().getId()));
            }

			settings.setBusinessObjectivesEnabled(Server.getBooleanServerProperty("ENABLE_BUSINESS_OBJECTIVES", true));

			// Access and cost access are two separate ACE lists on the program, each turned into
			// its own access-settings bean.
			settings.setProgramAccess(legacyServiceDelegator.populateSecurityAccess(programPo.getProgramAccessACEs()));
			settings.setProgramCostAccess(legacyServiceDelegator.populateSecurityAccess(programPo.getCostAccessACEs()));
		}

		// Set outside the skipSettings branch, so the rollupable flag is present even in the cheap
		// path used by getProgramWithMilestones.
		settings.setRollupable(programPo.isRollupable());

		// The conversion also runs the content start/finish SQL, so every getProgram call costs
		// one extra query regardless of skipSettings.
		Program program = convertPO(programPo, settings);

		ProgramType programType = new ProgramType();
		programType.setId(programPo.getProgramType().getId());
		programType.setName(programPo.getProgramType().getName());
		programType.setDescription(programPo.getProgramType().getDescription());

		programType.setProgramRequestTypeId(programPo.getProgramType().getProgramRequestTypeId());
		// Each request type id is resolved separately, so a type with three request types triggers
		// three name lookups.
		programType.setProgramRequestTypeName(legacyServiceDelegator.getRequestTypeNameById(programType
				.getProgramRequestTypeId()));
		programType.setIssueRequestTypeId(programPo.getProgramType().getIssueRequestTypeId());
		programType.setIssueRequestTypeName(legacyServiceDelegator.getRequestTypeNameById(programType
				.getIssueRequestTypeId()));
		programType.setRiskRequestTypeId(programPo.getProgramType().getRiskRequestTypeId());
		programType.setRiskRequestTypeName(legacyServiceDelegator.getRequestTypeNameById(programType
				.getRiskRequestTypeId()));

		// Mirrors the skipSettings choice for the program type; the full path passes true to
		// populatePTSettings, whereas initSettings and resetHealth pass false.
		if (skipSettings) {
			programType.setSettings(new ProgramTypeSettings());
		}
		else {
			ProgramTypeSettings ptSettings = legacyServiceDelegator.populatePTSettings(programPo.getProgramType()
					.getSettingsContainer(), true);
			programType.setSettings(ptSettings);
		}

		program.setProgramType(programType);

		return program;

	}


	/**
	 * @param po
	 * @param settings
	 *            with version information
	 * @return service bean.
	 */
	private Program convertPO(com.mercury.itg.pgm.model.Program po, ProgramSettings settings) {
		// Copies header fields, managers, parent portfolio, financial summary, content dates and
		// state into a new bean; the issue, risk and scope health values depend on the flags in
		// settings.
		Program program = new Program();
		program.setId(po.getId());
		program.setName(po.getName());
		program.setOverallHealth(po.getOverallHealth());
		program.setSettings(settings);

		// Each manager becomes a SimpleUser holding only id, username and full name; first and
		// last names are not copied.
		if (po.getManagers() != null) {
			for (User u : po.getManagers()) {
				SimpleUser su = new SimpleUser();
				su.setUserId(u.getUserId());
				su.setUserName(u.getUsername());
				su.setFullName(u.getFullName());
				program.addManager(su);
			}
		}

		if (po.getFinancialSummary() != null) {
			Set<Portfolio> parentPortfolios = po.getFinancialSummary().getParentPortfolios();
			// A parent portfolio is set only when the financial summary has exactly one; with zero
			// or two or more parents the bean's portfolio stays null.
			if (parentPortfolios != null && parentPortfolios.size() == 1) {
				Portfolio portfolio = parentPortfolios.iterator().next();
				com.hp.ppm.pfm.model.Portfolio portfolioBean = new com.hp.ppm.pfm.model.Portfolio();
				portfolioBean.setId(portfolio.getId());
				portfolioBean.setName(portfolio.getName());
				program.setParentPortfolio(portfolioBean);
			}
		}

		if (po.getFinancialSummary() != null) {
			FinancialSummary fs = new FinancialSummary();
			fs.setId(po.getFinancialSummary().getId());
			fs.setName(po.getFinancialSummary().getName());
		   	program.setFs(fs);
		}
	
		// Start and finish are not stored on the program but derived from its contents; when the
		// query yields no row or null aggregates, both dates end up null.
		Map<String, Date> dates = getStartFinishDateOfProgram(program.getId());
		program.setStartDate(dates.get("startDate"));
		program.setFinishDate(dates.get("finishDate"));

		program.setDisplayStatus(po.getDisplayStatus());
		program.setStatusNotes(po.getStatusNotes());
		// The stored state is an integer code decoded into the Program.State enum.
		program.setState(Program.State.decode(po.getState().intValue()));
		program.setOverrideDate(po.getOverrideDate());
		program.setOverrideDescription(po.getOverrideDescription());
		program.setRequestId(po.getPGMRequestId());
		if (settings != null) { // top level service settings	
			// Using Boolean.FALSE.equals means a null flag counts as enabled: with issueEnabled
			// null or TRUE the issue health is copied, and only an explicit FALSE hides it.
			if (!Boolean.FALSE.equals(settings.getIssueEnabled())) {
				program.setIssueHealth(po.getIssuesHealth());
			}
			if (!Boolean.FALSE.equals(settings.getRiskEnabled())) {
				program.setRiskHealth(po.getRiskHealth());
			}
			if (!Boolean.FALSE.equals(settings.getScopeChangeEnabled())) {
				program.setScopeChangeHealth(po.getScopeChangeHealth());
			}
		}
		
		return program;
	}
	
	// get min start date and max finish date of the contents of a specified program
	@Transactional(readOnly = true)
	public Map<String, Date> getStartFinishDateOfProgram(final Long programId) {
		// Starts as an empty map so callers reading "startDate" or "finishDate" get null when
		// nothing is found. The SQL joins each content to the fiscal periods named by its start
		// and finish period ids, so a content missing either period takes no part, then takes the
		// earliest period start and latest period end.
		Map<String, Date> result = new HashMap<String, Date>();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("programId", programId);
		Collection<Map<String, Date>> rows = daoService
				.findAllBySql(
						" select min(startDate) as pgm_startDate, max(finishDate) as pgm_finishDate from (select P1.START_DATE as startDate,P2.END_DATE as finishDate  from pgm_program_content pgc, pfm_program_contents_v ppcv, PPM_FISCAL_PERIODS_NLS p1, PPM_FISCAL_PERIODS_NLS p2 WHERE pgc.program_id = :programId  and pgc.content_id = ppcv.lifecycle_id  AND P1.FISCAL_PERIOD_ID = ppcv.start_period_id AND P2.FISCAL_PERIOD_ID = ppcv.finish_period_id)",
						param, new RowMapper() {
							@SuppressWarnings("unchecked")
							public Object mapRow(ResultSet rs, int index)
									throws SQLException {
								Map<String, Date> m = new HashMap<String, Date>();
								m.put("startDate", rs
										.getDate("pgm_startDate"));
								m.put("finishDate", rs
										.getDate("pgm_finishDate"));
								return m;
							}
						});

		// An aggregate without GROUP BY yields a single row, so only the first mapped row is
		// taken; its values are null when the program has no matching contents.
		if (rows.size() > 0) {
			result = rows.iterator().next();
		}

		return result;
	}

	/**
	 * Returns the DAO's progress figure unchanged; getTimelineProgram uses it as the program's
	 * percent complete.
	 */
	public Integer getProgramProgress(final Long programId) {

		return programDao.getProgramProgessByProgramId(programId);
	}

	/**
	 * Uses the cheap settings path because only header data and milestones are needed, then loads
	 * the milestones through a second program read.
	 */
	public Program getProgramWithMilestones(Long id) {

		Program program = getProgram(id, true);

		program.setMilestones(getProgramMilestones(id));
		return program;
	}

	private List<ProgramMilestone> getProgramMilestones(Long id) {
		// Loads the program again and converts each persistent milestone in the collection's
		// iteration order; a program without milestones yields an empty list, and an unknown id
		// throws not-found.
		List<ProgramMilestone> result = new ArrayList<ProgramMilestone>();

		com.mercury.itg.pgm.model.Program programPo = programDao.getProgramById(id);

		if (programPo == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { id });
		}

		if (programPo.getMilestones() != null && programPo.getMilestones().size() > 0) {
			Iterator<ProgramMilestoneImpl> iter = programPo.getMilestones().iterator();
			while (iter.hasNext()) {
				ProgramMilestoneImpl impl = iter.next();
				result.add(convertPO(impl));
			}
		}
		return result;

	}

	/**
	 * Applies the caller's settings to the stored program after an edit check, a weight validation
	 * and an optimistic version check, then saves, audits and returns the program re-read with
	 * full settings. Most groups of settings are written only when the program type allows
	 * overriding them.
	 */
	@SuppressWarnings("rawtypes")
	@Transactional(rollbackFor = Exception.class)
	public Program updateSettings(Program program) {
		Long id = program.getId();

		if (!securityService.canEdit(id)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_EDIT_PROGRAM.code());
		}

		com.mercury.itg.pgm.model.Program programPo = programDao.getProgramById(id);

		if (programPo == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { id });
		}
		// A program without a settings container cannot be updated, so it is rejected with a
		// generic error before any change is made.
		if (programPo.getSettingsContainer() == null) {
			throw new ServiceException("Bad data.");
		}

        // Weights are validated before the version check and before any field is touched, so
        // invalid weights leave the program untouched.
        ValidationUtil.validationWeight(program.getSettings());

		Container settingsContainer = programPo.getSettingsContainer();
		ProgramSettings settingsBean = program.getSettings();

		// A null or zero version skips the stale check, and only a version lower than the stored
		// one is rejected. Example: stored version 5, client sends 3 gives a stale error; client
		// sends 5 or 6 passes; client sends nothing passes.
		Long version = nullSafe(settingsBean.getVersion());
		if (version > 0 && (version < settingsContainer.getVersion())) {
			// stale version
			throw new ServiceException(ErrorCodes.PROGRAM_SETTINGS_STALE_VERSION.code());
		}
		// The audit snapshot is taken before any setter runs so auditChange at the end can compare
		// old and new settings.
		AuditProgramSettingState auditState = new AuditProgramSettingState(programPo.getSettings());

		// Marks the settings container as changed so it is written even when the setters below
		// leave no visible difference.
		settingsContainer.forceDirty();

		// A null rollupable value leaves the flag as stored; only an explicit request that differs
		// from the current state triggers a conversion and an audit entry.
		if (settingsBean.getRollupable() != null) {
			AuditProgram auditProgram = new AuditProgram(programPo);
			String auditKey = "programSetting.audit.rollupable";
			try {
				if (Boolean.TRUE.equals(settingsBean.getRollupable()) && !programPo.isRollupable()) {
					// Throws ProgramRollupableConversionException listing the contents or
					// portfolios that block the change; the flag is only set and audited after
					// this check passes.
					legacyServiceDelegator.ensureCanMakeRollupable(id);
					programPo.setRollupable(true);
					AuditEntityService.auditFieldChange(auditProgram, auditKey, "false", "true");

				}
				else if (!Boolean.TRUE.equals(settingsBean.getRollupable()) && programPo.isRollupable()) {
					// Reached when the request is FALSE and the program is currently rollupable;
					// the reverse check must pass before the flag is cleared.
					legacyServiceDelegator.ensureCanMakeNonRollupable(id);
					programPo.setRollupable(false);
					AuditEntityService.auditFieldChange(auditProgram, auditKey, "true", "false");
				}
			}
			catch (ObjectNotFoundException e) {
				throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { id });
			}
			catch (ProgramRollupableConversionException e) {

				// The exception records which direction failed, choosing between the two error
				// codes; its blocking items become the message arguments.
				ErrorCodes errorCodes = e.isConvertToRollupable() ? ErrorCodes.CAN_NOT_ROLLABLE
						: ErrorCodes.CAN_NOT_NONROLLABLE;
				throw new ServiceException(errorCodes.code(), getRollupableDetails(e));
			}
		}

		// check program type setting to see if the feature is enabled
		if (programPo.getProgramType() != null) {
			// Program type settings decide which of the following groups the program may override;
			// without a program type only the default tab is applied.
			ProgramTypeSettings ptSettings = legacyServiceDelegator.populatePTSettings(programPo.getProgramType()
					.getSettingsContainer(), true);

			// Financial settings and the labor-cost flag are written only when the type allows
			// overriding financial management.
			if (ptSettings.getCanOverrideFM()) { // if override is allowed
				if (settingsBean.getFmEnabled() != null) { // user selected value
															// is not null
					legacyServiceDelegator.markForFSRollup(programPo, settingsBean);
					// Turning on both financial information and top-down budgeting deletes the
					// rolled-up approved budget of the program's financial summary.
					if (settingsBean.getFmEnabled() && settingsBean.getTopDownBudgetEnabled()) {
						approvedBudgetDelegate.deleteRollupApprovedBudget(programPo.getFinancialSummary().getId());
					}
					programPo.getSettings().setFinancialInformationEnabled(settingsBean.getFmEnabled());
					programPo.getSettings().setTopDownBudgetEnabled(settingsBean.getTopDownBudgetEnabled());
					programPo.getSettings().setSubordintateUpdateBudgetEnabled(
							settingsBean.getSubordinateUpdateBudgetEnabled());
				}

				// Changing the actual labor cost flag also queues a pending rollup for the program
				// so costs are recalculated.
				if (settingsBean.getCalculateActualLaborCostEnabled() != null) {
					programPo.getSettings().setCalculateActualLaborCostEnabled(
							settingsBean.getCalculateActualLaborCostEnabled());
					legacyServiceDelegator.addPendingRollupForProgram(programPo.getId());
				}
			}

			// Time settings are copied whenever the type defines a time-management value; the five
			// approval fields need the type's time-approval value as well.
			if (ptSettings.getTmEnabled() != null) {
				programPo.getSettings().setTimeInformationEnabled(settingsBean.getTmEnabled());
				programPo.getSettings().setTrackTimeAtEnabled(settingsBean.getTrackTimeAtEnabled());
				programPo.getSettings().setAllowReportTimeType(settingsBean.getAllowReportTimeType());
				if (ptSettings.getTimeApproveEnabled() != null) {
					programPo.getSettings().setTimeApproveEnabled(settingsBean.getTimeApproveEnabled());
					programPo.getSettings().setTimeApproverType(settingsBean.getTimeApproverType());
					programPo.getSettings().setTimeParticipantGroup(settingsBean.getTimeParticipantGroup());
					programPo.getSettings().setTimeSecurityGroupId(settingsBean.getTimeSecurityGroupId());
					programPo.getSettings().setTimeSecurityGroupName(settingsBean.getTimeSecurityGroupName());
				}
			}
			
			// These two display flags are copied whenever a program type exists, without any
			// override permission from the type.
			programPo.getSettings().setShowCostGraphInHeader(settingsBean.getShowCostGraphInHeader());
			programPo.getSettings().setShowBusinessObjectiveIndicator(settingsBean.getShowBusinessObjectiveIndicator());

			// Health indicator settings are written into both the container and the program only
			// when the type allows overriding health.
			if (ptSettings.getCanOverrideHealth()) {
				legacyServiceDelegator.updateHealthSettings(settingsBean, settingsContainer, programPo);
			}

			// Program access ACEs are replaced as a whole: all existing ones are removed and new
			// ones generated from the bean. Cost ACEs are replaced only inside that branch and
			// only when the caller may edit cost security, so cost access sent without program
			// access is ignored.
			if (ptSettings.getCanOverrideSecurity()) {
				ProgramAccessSettings programAccess = settingsBean.getProgramAccess();
				ProgramAccessSettings programCostAccess = settingsBean.getProgramCostAccess();

				if (programAccess != null) {
					List<ACE> ACEs = programPo.getProgramAccessACEs();
					for (ACE ace : ACEs) {
						programPo.removeACE(ace);
					}

					ACEs = legacyServiceDelegator.generateACEs(programAccess, ProgramAccessSecurable.getValues());
					for (ACE ace : ACEs) {
						programPo.addACE(ace);
					}

					if (programCostAccess != null && securityService.canEditCostSecurity()) {
						ACEs = programPo.getCostAccessACEs();
						for (ACE ace : ACEs) {
							programPo.removeACE(ace);
						}
						ACEs = legacyServiceDelegator.generateACEs(programCostAccess, ProgramCostSecurable.getValues());
						for (ACE ace : ACEs) {
							programPo.addACE(ace);
						}
					}
				}
			}
		}

		// Applied outside the program-type block, so the default tab is saved even when the
		// program has no type.
		programPo.getSettings().setDefaultTabDisplay(settingsBean.getDefaultTabDisplay());
		// Save, audit of the setting changes, then a full re-read so the response carries the new
		// settings and container version.
		programDao.saveOrUpdate(programPo);
		auditState.auditChange();
		return getProgram(id, false);

	}

	/**
	 * Turns each blocking item into a localized message from CoreResources, first items inside
	 * programs, then items inside portfolios. Asset wins over project, and project over proposal,
	 * when picking the message key and the name lookup. Example: a project named P blocking inside
	 * program X gives the project-in-program key with arguments {P, X}. An item with none of the
	 * three ids leaves both key and name null.
	 */
	public Object[] getRollupableDetails(ProgramRollupableConversionException prce) {

		List<String> result = new ArrayList<String>();
		for (ProgramRollupableConversionException.ItemCausingNonRollupability item : prce.getItemsInPrograms()) {
			String programName = item.getContainerName();
			String itemName = null;
			String messageKey = null;
			if (item.getAssetId() != null) {
				messageKey = "pgm.exception.rollupable.asset.in.program";
				itemName = legacyServiceDelegator.getItemName(item.getAssetId(), "KCRT_FG_PFM_ASSET", "ASSET_NAME");
			}
			else if (item.getProjectId() != null) {
				messageKey = "pgm.exception.rollupable.project.in.program";
				itemName = legacyServiceDelegator
						.getItemName(item.getProjectId(), "KCRT_FG_PFM_PROJECT", "PROJECT_NAME");
			}
			else if (item.getProposalId() != null) {
				messageKey = "pgm.exception.rollupable.proposal.in.program";
				itemName = legacyServiceDelegator.getItemName(item.getProposalId(), "KCRT_FG_PFM_PROPOSAL",
						"PROPOSAL_NAME");
			}

			result.add(legacyServiceDelegator.getMessage("CoreResources", messageKey, new String[] { itemName,
					programName }));
		}

		// Same selection as above, but with the portfolio variants of the message keys and the
		// portfolio name as the container argument.
		for (ProgramRollupableConversionException.ItemCausingNonRollupability item : prce.getItemsInPortfolios()) {
			String portfolioName = item.getContainerName();
			String itemName = null;
			String messageKey = null;
			if (item.getAssetId() != null) {
				messageKey = "pgm.exception.rollupable.asset.in.portfolio";
				itemName = legacyServiceDelegator.getItemName(item.getAssetId(), "KCRT_FG_PFM_ASSET", "ASSET_NAME");
			}
			else if (item.getProjectId() != null) {
				messageKey = "pgm.exception.rollupable.project.in.portfolio";
				itemName = legacyServiceDelegator
						.getItemName(item.getProjectId(), "KCRT_FG_PFM_PROJECT", "PROJECT_NAME");
			}
			else if (item.getProposalId() != null) {
				messageKey = "pgm.exception.rollupable.proposal.in.portfolio";
				itemName = legacyServiceDelegator.getItemName(item.getProposalId(), "KCRT_FG_PFM_PROPOSAL",
						"PROPOSAL_NAME");
			}

			result.add(legacyServiceDelegator.getMessage("CoreResources", messageKey, new String[] { itemName,
					portfolioName }));
		}

		// Returned as a String array so it can be passed directly as the argument list of the
		// ServiceException in updateSettings.
		return result.toArray(new String[0]);
	}

	/**
	 * Maps a missing version to 0, which the version checks in updateSettings and resetHealth
	 * treat as "do not check".
	 */
	private static Long nullSafe(Long val) {
		return val != null ? val.longValue() : 0L;
	}

	/**
	 * Resets the program's settings from its program type after an edit check. For most groups it
	 * copies the type's value when it is non-null and otherwise calls the setting's own default
	 * method. Nothing is saved explicitly here; all changes are made on the persistent program
	 * loaded in this transaction.
	 */
	@Transactional(rollbackFor = Exception.class)
	public void initSettings(Long id) {
		if (!securityService.canEdit(id)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_EDIT_PROGRAM.code());
		}
		com.mercury.itg.pgm.model.Program programPo = programDao.getProgramById(id);

		if (programPo == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { id });
		}

		com.mercury.itg.pgm.settings.ProgramSettings settings = programPo.getSettings();
		ProgramTypeSettings ptSettings = legacyServiceDelegator.populatePTSettings(programPo.getProgramType()
				.getSettingsContainer(), false);

		// The rollupable flag changes only when the type defines one; there is no default branch
		// for it.
		if (ptSettings.getRollupable() != null) {
			programPo.setRollupable(ptSettings.getRollupable());
		}

		// The financial and actual-labor-cost flags are both keyed on the type's financial value,
		// so a type without it resets both to defaults.
		if (ptSettings.getFmEnabled() != null) {
			settings.setFinancialInformationEnabled(ptSettings.getFmEnabled());
			settings.setCalculateActualLaborCostEnabled(ptSettings.getCalculateActualLaborCostEnabled());
		}
		else {
			settings.defaultFinancialInformationEnabled();
			settings.defaultCalculateActualLaborCostEnabled();
		}

		if (ptSettings.getTopDownBudgetEnabled() != null) {
			settings.setTopDownBudgetEnabled(ptSettings.getTopDownBudgetEnabled());
		}
		else {
			settings.defaultTopDownBudgetEnabled();
		}

		// All eight time fields are keyed on the type's time-management value; when it is null
		// every one of them is defaulted.
		if (ptSettings.getTmEnabled() != null) {
			settings.setTimeInformationEnabled(ptSettings.getTmEnabled());
			settings.setTrackTimeAtEnabled(ptSettings.getTrackTimeAtEnabled());
			settings.setAllowReportTimeType(ptSettings.getAllowReportTimeType());
			settings.setTimeApproveEnabled(ptSettings.getTimeApproveEnabled());
			settings.setTimeApproverType(ptSettings.getTimeApproverType());
			settings.setTimeParticipantGroup(ptSettings.getTimeParticipantGroup());
			settings.setTimeSecurityGroupId(ptSettings.getTimeSecurityGroupId());
			settings.setTimeSecurityGroupName(ptSettings.getTimeSecurityGroupName());
		}
		else {
			settings.defaultTimeInformationEnabled();
			settings.defaultTrackTimeAtEnabled();
			settings.defaultAllowReportTimeType();
			settings.defaultTimeApproveEnabled();
			settings.defaultTimeApproverType();
			settings.defaultTimeParticipantGroup();
			settings.defaultTimeSecurityGroupId();
			settings.defaultTimeSecurityGroupName();
		}

		if (ptSettings.getSubordinateUpdateBudgetEnabled() != null) {
			settings.setSubordintateUpdateBudgetEnabled(ptSettings.getSubordinateUpdateBudgetEnabled());
		}
		else {
			settings.defaultSubordinateUpdateBudgetEnabled();
		}

		// Access and cost access ACEs are rewritten only when the type defines them; otherwise the
		// existing ACEs stay.
		if (ptSettings.getProgramAccess() != null) {
			legacyServiceDelegator.updateProgramAccess(programPo, ptSettings.getProgramAccess());
		}
		if (ptSettings.getProgramCostAccess() != null) {
			legacyServiceDelegator.updateProgramCostAccess(programPo, ptSettings.getProgramCostAccess());
		}

		// The default tab has no default branch, so a type without one leaves the program's
		// current tab setting unchanged.
		if (ptSettings.getDefaultTabDisplay() != null) {
			settings.setDefaultTabDisplay(ptSettings.getDefaultTabDisplay());		
		}
		
		if (ptSettings.getShowCostGraphInHeader() != null) {
			settings.setShowCostGraphInHeader(ptSettings.getShowCostGraphInHeader());
		}
		else {
			settings.defaultShowCostGraphInHeader();
		}
		
		if (ptSettings.getShowBusinessObjectiveIndicator() != null) {
			settings.setShowBusinessObjectiveIndicator(ptSettings.getShowBusinessObjectiveIndicator());		
		}
		else {
			settings.defaultShowBusinessObjectiveIndicator();
		}

		
		// Health indicator settings are reset from the type last, after all other groups.
		legacyServiceDelegator.resetHealthIndicatorSettings(settings, ptSettings);
	}

	@Transactional(rollbackFor = Exception.class)
	public Program resetHealth(Program program) {

		// Resets only the health indicator settings to the program type's values, after an edit
		// check and the same optimistic version check used by updateSettings. It returns the
		// passed-in program object with only its settings replaced.
		Long id = program.getId();
		if (!securityService.canEdit(id)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_EDIT_PROGRAM.code());
		}

		com.mercury.itg.pgm.model.Program programPo = programDao.getProgramById(id);

		if (programPo == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { id });
		}

		Container settingsContainer = programPo.getSettingsContainer();
		com.mercury.itg.pgm.settings.ProgramSettings settings = programPo.getSettings();

		Long version = nullSafe(program.getSettings().getVersion());
		if (version > 0 && (version < settingsContainer.getVersion())) {
			throw new ServiceException(ErrorCodes.PROGRAM_SETTINGS_STALE_VERSION.code());
		}

		// Marks the container changed so the reset values are written even if the setters leave no
		// visible difference.
		settingsContainer.forceDirty();

		ProgramTypeSettings ptSettings = legacyServiceDelegator.populatePTSettings(programPo.getProgramType()
				.getSettingsContainer(), false);
		legacyServiceDelegator.resetHealthIndicatorSettings(settings, ptSettings);
		// The session is flushed before the settings bean is rebuilt from the container, so the
		// returned settings reflect the reset values.
		legacyServiceDelegator.flushCurrentSesssion();
		program.setSettings(legacyServiceDelegator.populateSettings(settingsContainer, false));
		return program;

	}

	private Collection<ProgramTask> getProgramContentsForTimeline(Long programId) {
		// Maps project id to its timeline task so milestones, which carry the project id, can be
		// attached afterwards.
		final Map<Long, ProgramTask> projectsMap = new HashMap<Long, ProgramTask>();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("programId", programId);

		// Returns one row per content and joined record: the left joins to work-plan actuals and
		// forecast period sums can repeat a content. The decode filter keeps only rows whose
		// period id is -1 or has no period sum at all. Rows are ordered by name.
		Collection<Map<String, Object>> rows = daoService
				.findAllBySql(
						"select ppcv.request_id, ppcv.project_id, ppcv.lifecycle_id, ppcv.name, ppcv.type, p1.START_DATE, p2.END_DATE, project_progress.perc_complete, ppcv.OVERALL_HEALTH_INDICATOR health, ppcv.status_code  from pgm_program_content pgc, pfm_program_contents_v ppcv left join (select actual.perc_complete, wp.project_id from pm_work_plans wp left join  WP_TASK_ACTUALS actual ON actual.OWNER_TASK_ID = wp.ROOT_TASK_ID where wp.entity_type = 'WORK_PLAN') project_progress on ppcv.project_id = project_progress.project_id  left join PPM_FISCAL_PERIODS_NLS p1 on ppcv.start_period_id = p1.fiscal_period_id left join PPM_FISCAL_PERIODS_NLS p2 on ppcv.finish_period_id = p2.fiscal_period_id left join FM_FORECAST_ACTUAL_PERIOD_SUM f_sum on ppcv.FORECAST_ACTUAL_ID = f_sum.FORECAST_ACTUAL_ID  where pgc.program_id = :programId and pgc.content_id = ppcv.LIFECYCLE_ID and decode(f_sum.period_id,-1,-1,null,-1) = -1 order by name",
						param, new RowMapper() {
							@SuppressWarnings("unchecked")
							public Object mapRow(ResultSet rs, int index)
									throws SQLException {
								Map<String, Object> m = new HashMap<String, Object>();
								// JDBC getLong returns 0 for SQL NULL, which is why a project id
								// of 0 is treated below as "no project".
								m.put("request_id", rs.getLong("request_id"));
								m.put("project_id", rs.getLong("project_id"));
								m.put("lifecycle_id",
										rs.getLong("lifecycle_id"));
								m.put("name", rs.getString("name"));
								m.put("type", rs.getString("type"));
								m.put("startdate", rs.getDate("START_DATE"));
								m.put("enddate", rs.getDate("END_DATE"));
								m.put("health", rs.getString("health"));
								// getDouble likewise returns 0.0 for NULL, so a project without
								// actuals reports zero percent complete.
								m.put("percent_complete",
										rs.getDouble("perc_complete"));
								m.put("statusCode", rs.getString("status_code"));
								return m;
							}
						});

		// Keyed by lifecycle id so repeated rows for one content share one task; the HashMap loses
		// the SQL name order, which getTimelineProgram restores by sorting.
		Map<Long, ProgramTask> result = new HashMap<Long, ProgramTask>();
		for (Map<String, Object> row : rows) {
			Long lifecycleId = (Long) row.get("lifecycle_id");
			ProgramTask content = null;
			if (result.get(lifecycleId) == null) {
				content = new ProgramTask();
				// The task id is the project id when there is one, otherwise the request id.
				// Example: an asset row with project_id 0 and request_id 3001 gets id 3001.
				if (row.get("project_id") != null && !row.get("project_id").equals(new Long(0))) {
					content.setId((Long) row.get("project_id"));
				}
				else {
					content.setId((Long) row.get("request_id"));
				}

				// A status code containing CLOSED_ or CANCELLED marks the content closed; other
				// codes leave the flag unset.
				if (((String) row.get("statusCode")).contains("CLOSED_") || ((String) row.get("statusCode")).contains("CANCELLED")) {
					content.setIsClosed(Boolean.TRUE);
				}
				content.setName((String) row.get("name"));
				// The phase holds the localized type name, and the entity type is chosen by
				// comparing it with the localized names; any other type leaves the entity type
				// unset.
				content.setPhase(localize((String) row.get("type")));
				// entity type ids: 6 project, 527 asset, 528 proposal
				if (localize("Project").equals(content.getPhase())) {
					content.setEntityType(6);
				}
				else if (localize("Asset").equals(content.getPhase())) {
					content.setEntityType(527);
				}
				else if (localize("Proposal").equals(content.getPhase())) {
					content.setEntityType(528);
				}
				content.setScheduledStart((Date) row.get("startdate"));
				content.setScheduledEnd((Date) row.get("enddate"));
				content.setIsMilestone(Boolean.FALSE);
				content.setOverallHealth((String) row.get("health"));
				result.put(lifecycleId, content);
			}
			else {
				content = result.get(lifecycleId);
			}
			// Compares the raw type, not the localized phase. For a content repeated across rows,
			// each row overwrites percent complete, so the last row wins.
			if (row.get("type").equals("Project")) {
				content.setPercentComplete((Double) row.get("percent_complete"));
				projectsMap.put((Long) row.get("project_id"), content);
			}
		}

		// query milestones
		ProjectMilestoneRowMapperImpl milestoneMapperImpl = new ProjectMilestoneRowMapperImpl();
		// Selects milestone tasks from each project's main work plan (sequence 0, not a template)
		// for projects in the program. The stateful mapper collects owner ids while mapping, so
		// all owners can be fetched in one call afterwards.
		Collection<ProgramTask> milestones = daoService
				.findAllBySql(
						"select t.task_id, pm_utils.get_project_resource_list(t.task_id) AS owners, info.name task_name, ms.major AS milestone_type, wts.sched_start_date , wts.sched_finish_date, wta.act_start_date, wta.act_finish_date, w.project_id from wp_tasks t, wp_milestones ms, wp_task_info info, wp_task_schedule wts, WP_TASK_ACTUALS wta, PM_WORK_PLANS w, kcrt_fg_pfm_project kfpp, pfm_lifecycle_parent_entity plpe, PGM_PROGRAM_CONTENT pgc WHERE t.milestone_id IS NOT NULL AND t.task_info_id = info.task_info_id AND t.task_schedule_id = wts.task_schedule_id AND t.task_actuals_id = wta.ACTUALS_ID AND t.work_plan_id = w.work_plan_id AND t.milestone_id = ms.milestone_id(+) AND w.entity_type = 'WORK_PLAN' AND w.work_plan_seq = 0 AND w.work_plan_template_id IS NULL and w.project_id = kfpp.prj_project_id and kfpp.request_id = plpe.project_req_id and plpe.lifecycle_id =  pgc.content_id and pgc.program_id = :programId ",
						param, milestoneMapperImpl);

		// Must run after the milestone query, because the mapper fills its user id set only while
		// rows are mapped.
		Map<Long, SimpleUser> allRelatedUsers = legacyServiceDelegator.findUserByIds(milestoneMapperImpl
				.getUserIds());
		// set milestones to projects
		if (milestones != null) {
			for (ProgramTask milestone : milestones) {
				// A milestone's id holds its project id, so this lookup finds the task of the
				// project that owns it; milestones of projects not in the map are dropped.
				ProgramTask project = projectsMap.get(milestone.getId()); // project
																			// id
				if (project != null) {
					if (milestone.getOwners() != null) {
						ArrayList<SimpleUser> owners = new ArrayList<SimpleUser>();
						for (SimpleUser u : milestone.getOwners()) {
							// Owners missing from the bulk lookup are left out, so the milestone
							// keeps only resolvable users.
							if (allRelatedUsers.get(u.getUserId()) != null) {
								owners.add(allRelatedUsers.get(u.getUserId()));
							}
						}
						milestone.setOwners(owners);
					}
					project.addMilestone(milestone);
				}
			}
		}

		return result.values();
	}
	
	/**
	 * Maps one milestone row to a ProgramTask whose id is the project id. Owners are split on
	 * "#@#" and each part is parsed as a Long. Example: owners "12#@#15" adds users 12 and 15 to
	 * both the task and the shared id set. A "Y" milestone type maps to MAJOR, any other non-null
	 * value to MINOR, and null leaves it unset. One instance is needed per query, since its set
	 * accumulates across rows.
	 */
	private class ProjectMilestoneRowMapperImpl implements RowMapper {
		/**
		 * Accumulates every owner id seen across all mapped rows, without duplicates, for the
		 * single user lookup in getProgramContentsForTimeline.
		 */
		private Set<Long> userIds = new HashSet<Long>();

		@SuppressWarnings("unchecked")
		public ProgramTask mapRow(ResultSet rs, int index) throws SQLException {
			ProgramTask milestone = new ProgramTask();
			milestone.setId(rs.getLong("project_id"));
			milestone.setName(rs.getString("task_name"));
			milestone.setIsMilestone(Boolean.TRUE);
			String milestoneType = rs.getString("milestone_type");
			if (milestoneType != null) {
				milestone.setMilestoneType("Y"
						.equals(milestoneType) ? ProgramMilestone.Type.MAJOR
						.name() : ProgramMilestone.Type.MINOR.name());
			}
			milestone.setScheduledStart(rs.getDate("sched_start_date"));
			milestone.setScheduledEnd(rs.getDate("sched_finish_date"));
			milestone.setActualStart(rs.getDate("act_start_date"));
			milestone.setActualFinish(rs.getDate("act_finish_date"));
			String owners = rs.getString("owners");
			if (owners != null && owners.length() != 0) {
				String[] owns = owners.split("#@#");
				for (String s : owns) {
					userIds.add(Long.valueOf(s));
					SimpleUser owner = new SimpleUser();
					owner.setUserId(Long.valueOf(s));
					milestone.addOwner(owner);
				}
			}
			return milestone;
		}

		public Set<Long> getUserIds() {
			return userIds;
		}
	}

	@SuppressWarnings("unchecked")
	private String getStringValue(Map map, String key) {
		if (map.get(key) == null) {
			return "";
		}
		return (String) map.get(key);
	}

	@SuppressWarnings("unchecked")
	private Long getLongValue(Map map, String key) {
		return (Long) map.get(key);
	}

	@SuppressWarnings("unchecked")
	private Double getDoubleValue(Map map, String key) {
		return (Double) map.get(key);
	}

	@SuppressWarnings("unchecked")
	private Date getDateValue(Map map, String key) {
		Date result = (Date) map.get(key);
		if (result != null) {
			result = CalUtils.clearNonDateFields(result);
		}
		return result;
	}

	private void validate(ProgramMilestone milestone) {
		// Collects every field problem before throwing, so the caller gets all errors at once.
		// Example: a blank name and a missing type give one FieldValidationException holding two
		// errors. The name is required and limited to 50 characters; type, status and planned date
		// are required.
		List<FieldError> errorList = new ArrayList<FieldError>();
		if (StringUtils.isNullOrEmptyOrBlank(milestone.getName())) {
			errorList.add(fieldErrorUtil.generateFieldError(ErrorCodes.NOT_NULL_OR_EMPT.code(), "name",
					new String[] { "pgm.ws.exception.milestone.name" }));

		}
		else {
			if (milestone.getName().length() > 50) {
				errorList.add(fieldErrorUtil.generateFieldError(ErrorCodes.PROGRAM_MILESTONE_NAME_TOO_LONG.code(),
						"name", new String[] { "pgm.ws.exception.milestone.name" }));
			}
		}
		if (milestone.getType() == null) {
			errorList.add(fieldErrorUtil.generateFieldError(ErrorCodes.NOT_NULL_OR_EMPT.code(), "type", new String[] { "pgm.ws.exception.milestone.type" }));
		}
		if (milestone.getStatus() == null) {
			errorList.add(fieldErrorUtil.generateFieldError(ErrorCodes.NOT_NULL_OR_EMPT.code(), "status",
					new String[] { "pgm.ws.exception.milestone.status" }));
		}
		if (milestone.getPlannedDate() == null) {
			errorList.add(fieldErrorUtil.generateFieldError(ErrorCodes.NOT_NULL_OR_EMPT.code(), "plannedDate",
					new String[] { "pgm.ws.exception.milestone.planned.date" }));
		}
		if (errorList.size() > 0) {
			throw new FieldValidationException(ErrorCodes.FIELD_VALIDATION_ERROR.name(), errorList);
		}
	}

	private ProgramMilestone convertPO(com.mercury.itg.pgm.model.ProgramMilestone po) {
		// Type and status are stored as codes and decoded into enums. The owner string is split on
		// "#@#" and each id is loaded by primary key; missing or disabled users are skipped. A
		// blank owner string leaves the owner list null rather than empty.
		ProgramMilestone milestone = new ProgramMilestone();
		milestone.setId(po.getId());
		milestone.setName(po.getName());
		milestone.setType(ProgramMilestone.Type.decode(po.getType()));
		milestone.setStatus(ProgramMilestone.Status.decode(po.getStatus()));
		milestone.setPlannedDate(po.getPlannedDate());
		milestone.setActualFinishDate(po.getActualFinishDate());
		if (!StringUtils.isNullOrEmptyOrBlank(po.getOwner())) {
			List<SimpleUser> result = new ArrayList<SimpleUser>();
			String[] owners = po.getOwner().split("#@#");
			if (owners != null && owners.length > 0) {
				for (int i = 0; i < owners.length; i++) {
					SimpleUser user = new SimpleUser();
					UserImpl usr = (UserImpl) daoService.getByPrimaryKey(UserImpl.class, Long.valueOf(owners[i]));
					if (usr != null && usr.isEnabled()) {
						user.setUserId(usr.getId());
						user.setUserName(usr.getUsername());
						user.setFirstName(usr.getFirstName());
						user.setLastName(usr.getLastName());
						user.setFullName(usr.getFullName());

						result.add(user);
					}
				}
			}
			milestone.setOwner(result);
		}
		// The version is read from the implementation class because saveMilestone compares it for
		// optimistic locking.
		milestone.setVersion(((ProgramMilestoneImpl) po).getVersion());
		return milestone;
	}

	public ProgramMilestone getMilestone(Long id) {
		// The milestone is loaded before the security check, so an unknown id gives not-found even
		// to a caller who cannot view the program.
		com.mercury.itg.pgm.model.ProgramMilestone milestonePO = programDao.getProgramMilestoneById(id);

		if (milestonePO == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_MILESTONE.code(), new Object[] { id });
		}
		if (!securityService.canView(milestonePO.getProgram().getId())) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}

		return convertPO(milestonePO);
	}

	@Transactional(rollbackFor = Exception.class)
	public ProgramMilestone saveMilestone(ProgramMilestone milestone) {
		// A milestone must name its program by id, since that id drives both the edit check and
		// the program lookup for new milestones.
		if (milestone == null || milestone.getProgram() == null || milestone.getProgram().getId() == null) {
			throw new IllegalArgumentException("Program id can't be null.");
		}
		Long programId = milestone.getProgram().getId();
		if (!securityService.canEdit(programId)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_EDIT_PROGRAM.code());
		}

		// A null id means create; otherwise the stored milestone is updated.
		boolean isNew = milestone.getId() == null;
		com.mercury.itg.pgm.model.ProgramMilestone milestonePO = null;

		// Validation runs before any load, so invalid input is rejected without touching the
		// database.
		validate(milestone);

		if (!isNew) {
			// On update the caller's version must be present and equal to the stored one; unlike
			// the settings check, a null version is rejected here.
			milestonePO = programDao.getProgramMilestoneById(milestone.getId());

			if (milestonePO == null) {
				throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_MILESTONE.code(), new Object[] { milestone
						.getId() });
			}

			// for optimistic lock
			if (milestone.getVersion() == null
					|| milestone.getVersion().longValue() != ((ProgramMilestoneImpl) milestonePO).getVersion()) {
				throw new ServiceException(ErrorCodes.MILESTONE_STALE_VERSION.code());
			}
		}
		else {
			// A new milestone is attached to its program, which must exist.
			milestonePO = new ProgramMilestoneImpl();
			com.mercury.itg.pgm.model.Program programPO = programDao.getProgramById(programId);
			if (programPO == null) {
				throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { programId });
			}
			milestonePO.setProgram(programPO);
		}

		milestonePO.setName(milestone.getName());
		milestonePO.setPlannedDate(milestone.getPlannedDate());
		milestonePO.setActualFinishDate(milestone.getActualFinishDate());
		// Validation has already ensured type and status are non-null, so their codes can be read
		// directly.
		milestonePO.setType(milestone.getType().getCode());
		milestonePO.setStatus(milestone.getStatus().getCode());

		// Owner ids are joined with "#@#", the separator that convertPO splits on. Example: users
		// 12 and 15 give "12#@#15"; no owners give an empty string.
		StringBuffer ownersText = new StringBuffer();
		if (milestone.getOwner() != null && milestone.getOwner().size() > 0) {
			for (int i = 0; i < milestone.getOwner().size(); i++) {
				SimpleUser user = milestone.getOwner().get(i);
				if (i > 0) {
					ownersText.append("#@#");
				}
				ownersText.append(user.getUserId().toString());
			}
		}
		milestonePO.setOwner(ownersText.toString());

		programDao.saveOrUpdate(milestonePO);
		// Only creation is audited here; updates to an existing milestone record no audit entry in
		// this method.
		if (isNew) {
			AuditMilestone auditMilestone = new AuditMilestone(milestonePO);
			AuditEntityService.auditCreate(auditMilestone);
		}
		// The result is converted from the saved persistent milestone, so it carries the stored
		// version for the next update.
		return convertPO(milestonePO);
	}

	public void deleteMilestone(final Long id) {
		// Loads the milestone first so its program id can drive the edit check; it is removed and
		// then audited as deleted using the same object.
		if (id == null) {
			throw new IllegalArgumentException("Milestone id can't be null.");
		}

		com.mercury.itg.pgm.model.ProgramMilestone po = programDao.getProgramMilestoneById(id);

		if (po == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_MILESTONE.code(), new Object[] { id });
		}

		if (!securityService.canEdit(po.getProgram().getId())) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_EDIT_PROGRAM.code());
		}

		programDao.remove(po);
		AuditMilestone auditMilestone = new AuditMilestone(po);
		AuditEntityService.auditDelete(auditMilestone);
	}

	@Transactional(readOnly = true)
	public TimelineProgram getTimelineProgram(final Long id) {
		// Builds the timeline from the program header, its milestones and its contents. Contents
		// are sorted with their milestones, the start and finish come from the contents' scheduled
		// dates, and program milestones are sorted by planned date.
		Program program = getProgramWithMilestones(id);

		TimelineProgram tlProgram = new TimelineProgram();
		tlProgram.setId(program.getId());
		tlProgram.setName(program.getName());
		tlProgram.setPhase(localize("program"));
		tlProgram.setEntityType(67); // program entity type
		tlProgram.setOverallHealth(program.getOverallHealth());
		tlProgram.setMilestones(program.getMilestones());
		
	    tlProgram.setReadOnly(securityService.isReadOnly(id));
		tlProgram.setPercentComplete(getProgramProgress(program.getId()));
		// Copied into an ArrayList because the contents come back as a map's value collection,
		// which cannot be sorted in place.
		List<ProgramTask> projects = new ArrayList<ProgramTask>(getProgramContentsForTimeline(id));
		tlProgram.setProjects(projects);

		// compute min startDate and max finishDate
		Date minStart = null;
		Date maxFinish = null;

		if (!projects.isEmpty()) {

			// Orders by scheduled start with undated contents last, breaking ties and undated
			// pairs by name. Example: Beta starting on day 5, undated Gamma, and Alpha starting on
			// day 5 sort as Alpha, Beta, Gamma.
			Collections.sort(projects, new Comparator<ProgramTask>() {
				public int compare(ProgramTask a, ProgramTask b) {

					if (a.getScheduledStart() == null && b.getScheduledStart() == null) {
						return a.getName().compareTo(b.getName());
					}

					if (a.getScheduledStart() == null) {
						return 1;
					}
					else if (b.getScheduledStart() == null) {
						return -1;
					}

					return a.getScheduledStart().compareTo(b.getScheduledStart()) == 0 ? a.getName().compareTo(
							b.getName()) : a.getScheduledStart().compareTo(b.getScheduledStart());

				}
			});

			for (ProgramTask p : projects) {
				if (p.getmilestones() != null) {
					// Each content's milestones are ordered by scheduled start.
					Collections.sort(p.getmilestones(), new Comparator<ProgramTask>() {
						public int compare(ProgramTask a, ProgramTask b) {
							return (a.getScheduledStart().compareTo(b.getScheduledStart()));
						}
					});
				}

				// A content missing either date takes no part in the range; when no content has
				// both, start and finish stay null.
				if (p.getScheduledStart() == null || p.getScheduledEnd() == null) {
					continue;
				}

				if (minStart == null) {
					minStart = p.getScheduledStart();
				}
				else if (p.getScheduledStart() != null && p.getScheduledStart().before(minStart)) {
					minStart = p.getScheduledStart();
				}
				if (maxFinish == null) {
					maxFinish = p.getScheduledEnd();
				}
				else if (p.getScheduledEnd() != null && p.getScheduledEnd().after(maxFinish)) {
					maxFinish = p.getScheduledEnd();
				}

			}
		}

		if (tlProgram.getMilestones() != null) {
			// Program milestones are ordered by planned date, which validate requires on every
			// saved milestone.
			Collections.sort(tlProgram.getMilestones(), new Comparator<ProgramMilestone>() {
				public int compare(ProgramMilestone a, ProgramMilestone b) {
					return (a.getPlannedDate().compareTo(b.getPlannedDate()));
				}
			});
		}

		tlProgram.setStartDate(minStart);
		tlProgram.setFinishDate(maxFinish);

		return tlProgram;
	}

	@SuppressWarnings("unchecked")		
	@Transactional(readOnly = true)
	public List<ProgramIssue> getProgramIssues(Long pgmId, String includeClosed, String includePrLevel, String escalationLevelCode, String priorityCode) {
		// Reads issues through the legacy agent after a view check, using the connection stored in
		// the thread context under LEGACY_ITG_CONNECTION and the connection's user id. Each
		// capsule's fields are read by fixed positions that must match the agent's layout, and any
		// failure is wrapped in a ServiceException.
		if (!securityService.canView(pgmId)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		Context ctx = ContextFactory.getThreadContext();
		ServerConnectionImpl serverCon = (ServerConnectionImpl) ctx.get("LEGACY_ITG_CONNECTION");
		
		String userId = serverCon.getUserID().toString();
		String programId = Long.toString(pgmId);
		
		
		try {
			List<ProgramIssueCapsule> programIssues = ProgramIssueAgent.loadProgramIssues(serverCon, escalationLevelCode, priorityCode, userId, programId, includeClosed, includePrLevel);
			
			List<ProgramIssue> result = new ArrayList<ProgramIssue>();
			ProgramIssue pgmIssue;
			ProgramIssueCapsule issue;
			for (int  i = 0, issueNum = programIssues.size(); i < issueNum; i++ ) {
				issue = programIssues.get(i);
				
				pgmIssue = new ProgramIssue();
				
				pgmIssue.setId((Integer)issue.getFieldAt(4));
				pgmIssue.setDescription((String)issue.getFieldAt(15));
				pgmIssue.setProjectName((String)issue.getFieldAt(3));
				pgmIssue.setProjectId((Integer)issue.getFieldAt(2));
				pgmIssue.setPriority((String)issue.getFieldAt(6));
				pgmIssue.setStatus((String)issue.getFieldAt(11));
				pgmIssue.setAssignee((String)issue.getFieldAt(18));
				
				result.add(pgmIssue);
			}
			
			return result;
		} catch (Exception ae) {
			throw new ServiceException(ae);
		} 
	}
	
	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public List<ProgramRisk> getProgramRisks(Long pgmId, String includeClosed, String escalationLevelCode, String impactCode, String probabilityCode) {
		// Same flow as getProgramIssues, with impact and probability filters; probability, impact
		// and assignee come from capsule positions that differ from the issue layout.
		if ( !securityService.canView(pgmId)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		Context ctx = ContextFactory.getThreadContext();
		ServerConnectionImpl serverCon = (ServerConnectionImpl) ctx.get("LEGACY_ITG_CONNECTION");
		
		String programId = Long.toString(pgmId);
		String userId = serverCon.getUserID().toString();
		
		try {
			List<ProgramRiskCapsule> programRisks = ProgramRiskAgent.loadProgramRisk(serverCon, escalationLevelCode, impactCode, probabilityCode, userId, programId, includeClosed);
			
			List<ProgramRisk> result = new ArrayList<ProgramRisk>();
			ProgramRisk pgmRisk;
			ProgramRiskCapsule risk;
			for (int  i = 0, riskNum = programRisks.size(); i < riskNum; i++ ) {
				risk = programRisks.get(i);
				
				pgmRisk = new ProgramRisk();
				
				pgmRisk.setId((Integer)risk.getFieldAt(4));
				pgmRisk.setDescription((String)risk.getFieldAt(15));
				pgmRisk.setProjectName((String)risk.getFieldAt(3));
				pgmRisk.setProjectId((Integer)risk.getFieldAt(2));
				pgmRisk.setProbability((String)risk.getFieldAt(17));
				pgmRisk.setImpact((String)risk.getFieldAt(20));
				pgmRisk.setStatus((String)risk.getFieldAt(11));
				pgmRisk.setAssignee((String)risk.getFieldAt(22));
				
				result.add(pgmRisk);
			}
			
			return result;
		} catch (Exception ae) {
			throw new ServiceException(ae);
		} 
	}

	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public List<ProgramScope> getProgramScopes(Long pgmId,
			String includeClosed, String includeCR3,
			String escalationLevelCode, String crLevelCode, String severityCode) {
		// Same flow as getProgramIssues for scope changes, with change-request level and severity
		// filters; includeCR3 is passed to the agent unchanged.
		if (!securityService.canView(pgmId)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		Context ctx = ContextFactory.getThreadContext();
		ServerConnectionImpl serverCon = (ServerConnectionImpl) ctx.get("LEGACY_ITG_CONNECTION");

		String programId = Long.toString(pgmId);
		String userId = serverCon.getUserID().toString();

		try {
			List<ProgramScopeChangeCapsule> programScopes = ProgramScopeChangeAgent
					.loadProgramScopeChange(serverCon, escalationLevelCode,
							crLevelCode, severityCode, userId, programId,
							includeClosed, includeCR3);

			List<ProgramScope> result = new ArrayList<ProgramScope>();
			ProgramScope pgmScope;
			ProgramScopeChangeCapsule scope;
			for (int i = 0, scopeNum = programScopes.size(); i < scopeNum; i++) {
				scope = programScopes.get(i);

				pgmScope = new ProgramScope();

				pgmScope.setId((Integer) scope.getFieldAt(4));
				pgmScope.setDescription((String) scope.getFieldAt(15));
				pgmScope.setProjectName((String) scope.getFieldAt(3));
				pgmScope.setProjectId((Integer) scope.getFieldAt(2));

				pgmScope.setSeverity((String) scope.getFieldAt(17));
				pgmScope.setCrLevel((String) scope.getFieldAt(20));
				pgmScope.setStatus((String) scope.getFieldAt(11));
				pgmScope.setAssignee((String) scope.getFieldAt(22));

				result.add(pgmScope);
			}

			return result;
		} catch (Exception ae) {
			throw new ServiceException(ae);
		}
	}

	@Transactional(readOnly = true)
	public ProgramUnits getProgramUnits(final Long id) {
		// Counts open items escalated to program level: issues, risks and scope changes whose
		// status code starts with neither CLOSED nor CANCELLED. Business objectives are counted
		// for the program without any status filter.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("programId", id);
		param.put("escalationLevelCode", "PROGRAM");
		ProgramUnits units = new ProgramUnits();
		units.setTotalIssues(daoService.findOneBySql("select count(*) from kpmo_program_issues_v where program_id = :programId AND ESCALATION_LEVEL_CODE = :escalationLevelCode AND status_code NOT LIKE 'CLOSED%' AND status_code NOT LIKE 'CANCELLED%'", param, Long.class));
		units.setTotalRisks(daoService.findOneBySql("select count(*) from kpmo_program_risks_v where program_id = :programId AND RISK_ESCALATION_LEVEL_CODE = :escalationLevelCode AND status_code NOT LIKE 'CLOSED%' AND status_code NOT LIKE 'CANCELLED%'", param, Long.class));
		units.setTotalScopeChanges(daoService.findOneBySql("select count(*) from kpmo_program_scope_changes_v where program_id = :programId AND SCOPE_ESCALATION_LEVEL_CODE = :escalationLevelCode AND status_code NOT LIKE 'CLOSED%' AND status_code NOT LIKE 'CANCELLED%'", param, Long.class));
		units.setTotalBusinessObjs(daoService.findOneBySql("select count(*) from pm_program_business_objectives where program_id = :programId", param, Long.class));
		return units;
	}
	
	@Transactional(readOnly = true)
	public ProgramCost getProgramCost(final Long id) {
		// Reads costs through the legacy "programService" bean. An authorization failure is logged
		// and turned into a view error; any other failure is wrapped. A null cost bean yields an
		// empty ProgramCost.
		com.mercury.itg.pgm.service.ProgramService service = (com.mercury.itg.pgm.service.ProgramService) SpringContainerFactory
		.getBean("programService");
		ProgramCost cost = null;
		
		try {
			ProgramCostBean costBean = service.readProgramCosts(id);
			cost = convertCostBean(costBean);
		} catch (AuthorizationException ae) {
			logger.log(LogLevel.ERROR, ae);
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		return cost;
	}
	
	@Transactional(readOnly = true)
	public ProgramCost getProgramCostByFilter(Long programId, Long fiscalPeriodId) {
		// Same as getProgramCost but restricted to the given fiscal period.
		com.mercury.itg.pgm.service.ProgramService service = (com.mercury.itg.pgm.service.ProgramService) SpringContainerFactory
		.getBean("programService");
		ProgramCost cost = null;
		
		try {
			ProgramCostBean costBean = service.readProgramCostsByFilter(programId, fiscalPeriodId);
			cost = convertCostBean(costBean);
		} catch (AuthorizationException ae) {
			logger.log(LogLevel.ERROR, ae);
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		return cost;
	}
	
	@Transactional(readOnly = true)
	public ProgramSecurity getProgramSecurity(final Long id) {
		// Each flag is a separate security service call for the given program, except canCreate,
		// which does not take a program id.
		ProgramSecurity security = new ProgramSecurity();
		security.setCanCreatePrograms(securityService.canCreate());
		security.setCanDeleteProgram(securityService.canDelete(id));
		security.setCanEditProgram(securityService.canEdit(id));
		security.setCanViewProgram(securityService.canView(id));
		security.setCanViewProgramCost(securityService.canViewProgramCost(id));
		security.setCanViewProgramFs(securityService.canViewProgramFs(id));
		return security;
	}

	public void updateHealthAndStatus(Long programId) {
		// Needs only view rights; health is recomputed before the status so the status update sees
		// the new health.
		if ( !securityService.canView(programId)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		try {
			updateProgramHealthDelegate.updateHealth(programId);
			updateProgramHeaderDelegate.updateProgramStatus(programId);
		} catch (ObjectNotFoundException oe) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { programId });
		} catch (ITGException ie) {
			throw new ServiceException(ie);
		} catch (AppException ae) {
			throw new ServiceException(ae);
		}
	}


	public ProgramHealth updateHealth(Long programId, Integer itemFlag) {
		// Recomputes health, re-reads the program and returns its four health values. itemFlag
		// adds one count: 0 for issues, 1 for risks, 2 for scope changes, and null or any other
		// value adds none. Example: itemFlag 1 returns health plus the open program-level risk
		// count.
		ProgramHealth health = null;
		if ( !securityService.canView(programId)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		try {
			updateProgramHealthDelegate.updateHealth(programId);
			
			com.mercury.itg.pgm.model.Program programPo = programDao.getProgramById(programId);
			
			health = new ProgramHealth();
			health.setOverallHealth(programPo.getOverallHealth());
			health.setIssueHealth(programPo.getIssuesHealth());
			health.setRiskHealth(programPo.getRiskHealth());
			health.setScopeChangeHealth(programPo.getScopeChangeHealth());
			
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("programId", programId);
			param.put("escalationLevelCode", "PROGRAM");
			
			if (itemFlag != null && 0 == itemFlag) {
				health.setTotalIssues(daoService.findOneBySql("select count(*) from kpmo_program_issues_v where program_id = :programId AND ESCALATION_LEVEL_CODE = :escalationLevelCode AND status_code NOT LIKE 'CLOSED%' AND status_code NOT LIKE 'CANCELLED%'", param, Long.class));
			} else if (itemFlag != null && 1 == itemFlag) {
				health.setTotalRisks(daoService.findOneBySql("select count(*) from kpmo_program_risks_v where program_id = :programId AND RISK_ESCALATION_LEVEL_CODE = :escalationLevelCode AND status_code NOT LIKE 'CLOSED%' AND status_code NOT LIKE 'CANCELLED%'", param, Long.class));
			} else if (itemFlag != null && 2 == itemFlag) {
				health.setTotalScopeChanges(daoService.findOneBySql("select count(*) from kpmo_program_scope_changes_v where program_id = :programId AND SCOPE_ESCALATION_LEVEL_CODE = :escalationLevelCode AND status_code NOT LIKE 'CLOSED%' AND status_code NOT LIKE 'CANCELLED%'", param, Long.class));
			}
		} catch (ObjectNotFoundException oe) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { programId });
		} catch (ITGException ie) {
			throw new ServiceException(ie);
		} catch (AppException ae) {
			throw new ServiceException(ae);
		}
		
		return health;
	}

	@Transactional(readOnly = true)
	public Program getBasicProgram(Long id) {

		// Fills the header fields only: no settings, portfolio, financial summary, dates or
		// per-area health. This skips the content-date query that getProgram runs.
		if (!securityService.canView(id)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}

		com.mercury.itg.pgm.model.Program po = programDao.getProgramById(id);

		if (po == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { id });
		}

		Program program = new Program();
		program.setId(po.getId());
		program.setName(po.getName());
		program.setOverallHealth(po.getOverallHealth());

		if (po.getManagers() != null) {
			for (User u : po.getManagers()) {
				SimpleUser su = new SimpleUser();
				su.setUserId(u.getUserId());
				su.setUserName(u.getUsername());
				su.setFullName(u.getFullName());
				program.addManager(su);
			}
		}
		
		program.setDisplayStatus(po.getDisplayStatus());
		program.setStatusNotes(po.getStatusNotes());
		program.setState(Program.State.decode(po.getState().intValue()));
		program.setOverrideDate(po.getOverrideDate());
		program.setOverrideDescription(po.getOverrideDescription());
		program.setRequestId(po.getPGMRequestId());
		
		return program;

	}

	@Transactional(readOnly = true)
	public List<ProjectEV> getProjectEVs(final Long id) {
		// A null id returns an empty list before the legacy service is called; every earned-value
		// bean is copied one to one.
		com.mercury.itg.pgm.service.ProgramService service = (com.mercury.itg.pgm.service.ProgramService) SpringContainerFactory
		.getBean("programService");
		
		List<ProjectEV> result = new ArrayList<ProjectEV>();
		ProjectEV ev;
		
		if (id == null) {
			return result;
		}
		
		try {
			List<ProjectEVBean> evBeans = service.readEarnedValueData(id);
			for (ProjectEVBean bean : evBeans) {
				
				ev = new ProjectEV(); 
				ev.setProjectId(bean.getProjectId());
				ev.setProjectName(bean.getProjectName());
				ev.setHealth(bean.getHealth());
				ev.setCostHealth(bean.getCostHealth());
				
				ev.setPlannedCost(bean.getPlannedCost());
				ev.setActualCost(bean.getActualCost());
				ev.setEarnedValue(bean.getEarnedValue());
				ev.setCostVariance(bean.getCostVariance());
				ev.setScheduledVariance(bean.getScheduledVariance());
				ev.setSpi(bean.getSpi());
				ev.setCpi(bean.getCpi());
				ev.setCurrencyCode(bean.getCurrencyCode());
				
				result.add(ev);
			}
			
		} catch (AuthorizationException ae) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		} catch (Exception e) {
			throw new ServiceException(e);
		}

		return result;
	}

	@Transactional(readOnly = true)
	public List<BusinessObjective> getBusinessObjectives(Long id) {
		// A null id returns an empty list; each objective's state is carried across the two enum
		// types through its encoded value.
		com.mercury.itg.pgm.service.ProgramService service = (com.mercury.itg.pgm.service.ProgramService) SpringContainerFactory
		.getBean("programService");
		
		List<BusinessObjective> result = new ArrayList<BusinessObjective>();
		BusinessObjective bo;
		
		if (id == null) {
			return result;
		}
		
		try {
			List<BusinessObjectiveBean> businessObjectiveBeans = service.readBusinessObjectives(id);
			for (BusinessObjectiveBean bean : businessObjectiveBeans) {
				
				bo = new BusinessObjective(); 
				bo.setId(bean.getId());
				bo.setName(bean.getName());
				bo.setOwners(bean.getOwners());
				bo.setDescription(bean.getDescription());
				bo.setState(BusinessObjective.State.decode(bean.getState().encode()));
				bo.setPriority(bean.getPriority());
				result.add(bo);
			}
		} catch (AuthorizationException ae) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		} catch (Exception e) {
			throw new ServiceException(e);
		}

		return result;
	}

	public BusinessObjective addBusinessObjective(Long programId, Long boId) {
		// Needs update rights on the program. The objective is read by id first and its absence
		// throws not-found. After linking, the result is built from the first bean read.
		if (programId == null || boId == null) {
	        throw new ServiceException("Invalid Argument!");
	    }
		if (!securityService.canUpdate(programId)) {
			throw new PPMSecurityException(ErrorCodes.CLOSED_PROGRAM.code());
		}
		
		com.mercury.itg.pgm.service.ProgramService service = (com.mercury.itg.pgm.service.ProgramService) SpringContainerFactory
		.getBean("programService");

		try {
			BusinessObjective result = new BusinessObjective(); 
			List<BusinessObjectiveBean> boBeans = service.readBusinessObjectivesById(Collections.singletonList(boId));
			if (boBeans.size() == 0) {
				throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_BUSINESS_OBJECTIVE.code(), new Object[] { boId });
			}
			
			service.addProgramBusinessObjective(programId, boBeans);
			
			result.setId(boBeans.get(0).getId());
			result.setName(boBeans.get(0).getName());
			result.setDescription(boBeans.get(0).getDescription());
			result.setOwners(boBeans.get(0).getOwners());
			result.setPriority(boBeans.get(0).getPriority());
			result.setState(BusinessObjective.State.decode(boBeans.get(0).getState().encode()));
			
			return result;
		} catch (AuthorizationException ae) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_EDIT_PROGRAM.code());
		} catch (ResourceNotFoundException e) {
			throw e;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	public void removeBusinessObjective(Long programId, Long boId) {
		// Mirrors addBusinessObjective: update rights, an existence check on the objective, then
		// unlinking through the legacy service.
		if (programId == null || boId == null) {
	        throw new ServiceException("Invalid Argument!");
	    }
		if (!securityService.canUpdate(programId)) {
			throw new PPMSecurityException(ErrorCodes.CLOSED_PROGRAM.code());
		}
		
		com.mercury.itg.pgm.service.ProgramService service = (com.mercury.itg.pgm.service.ProgramService) SpringContainerFactory
		.getBean("programService");
		
		try {
			List<BusinessObjectiveBean> boBeans = service.readBusinessObjectivesById(Collections.singletonList(boId));
			if (boBeans.size() == 0) {
				throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_BUSINESS_OBJECTIVE.code(), new Object[] { boId });
			}
			
			service.deleteProgramBusinessObjective(programId, boBeans);
		} catch (AuthorizationException ae) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_EDIT_PROGRAM.code());
		} catch (ResourceNotFoundException e) {
			throw e;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
	
	@Transactional(readOnly = true)
	public List<Note> getNotes(Long id) {
		// Converts every note attached to the program in the collection's order; each conversion
		// loads the creating user by primary key.
		if (!securityService.canView(id)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		com.mercury.itg.pgm.model.Program program = programDao.getProgramById(id);
		List<Note> result = new ArrayList<Note>();
		if (program.getNotes() != null) {
			for (com.mercury.itg.pm.model.Note po: program.getNotes()) {
				result.add(convertNote((NoteImpl)po));
			}
		}
		
		return result;
	}

	public Note addNote(Long id, Note note) {
		// Needs update rights; content must be non-blank and at most 4000 characters.
		if (!securityService.canUpdate(id)) {
			throw new PPMSecurityException(ErrorCodes.CLOSED_PROGRAM.code());
		}
		if (StringUtils.isNullOrEmptyOrBlank(note.getContent())) {
			throw new ServiceException(ErrorCodes.EMPTY_PROGRAM_NOTE.code());
		}
		if (note.getContent().length() > 4000) {
			throw new ServiceException(ErrorCodes.PROGRAM_NOTE_TOO_LONG.code());
		}
		com.mercury.itg.pgm.model.Program program = programDao.getProgramById(id);
		// The note is created with the "PROG" tag and added to the program's note collection.
		NoteImpl noteImpl = new NoteImpl(note.getContent(), "PROG");
		program.addNote(noteImpl);
		// The session is flushed before conversion, which reads the note's id, creation date and
		// creating user.
		legacyServiceDelegator.flushCurrentSesssion();
		return convertNote(noteImpl);
	}
	
	private Note convertNote(NoteImpl noteImpl) {
		// A null description becomes an empty string; the creator is loaded by primary key to fill
		// the user fields.
		Note note = new Note();
		note.setContent(noteImpl.getDescription() == null ? "" : noteImpl.getDescription());
		note.setId(noteImpl.getId());
		note.setCreationDate(noteImpl.getCreationDate());
		SimpleUser noteCreator = new SimpleUser();
		UserImpl userImpl = (UserImpl) daoService.getByPrimaryKey(UserImpl.class, noteImpl.getCreatedByUserId());
		noteCreator.setUserId(userImpl.getId());
		noteCreator.setFirstName(userImpl.getFirstName());
		noteCreator.setFullName(userImpl.getFullName());
		noteCreator.setLastName(userImpl.getLastName());
		noteCreator.setUserName(userImpl.getUsername());
		note.setCreatedBy(noteCreator);
		
		return note;
	}

	@Override
	public ReferenceView getReferences(Long id) {
		// Reads references under entity type 67 after a view check.
		if (!securityService.canView(id)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		programDao.getProgramById(id);
		return referenceService.getReferenceView(67, id, false);
	}


	@Override
	public ReferenceData addReferences(Long id, List<ReferenceInfo> infos) {
		// Needs update rights. References other than "URL" and "Attached Document" must carry a
		// non-empty relationship id; one invalid entry rejects the whole list before anything is
		// added.
		if (!securityService.canUpdate(id)) {
			throw new PPMSecurityException(ErrorCodes.CLOSED_PROGRAM.code());
		}
		for(ReferenceInfo info:infos){
			if((info.getReferenceType().equals("URL")) || (info.getReferenceType().equals("Attached Document"))){
				// URL and document references need no relationship id
			}
			else{
				if((info.getRefRelationshipId()==null)||(info.getRefRelationshipId().isEmpty())){
					throw new PPMSecurityException(
							ErrorCodes.EMPTY_REFRELATIONSHIPID_REFERENCE.code());
				}
				
			}
		}
		com.mercury.itg.pgm.model.Program program = programDao.getProgramById(id);
		return referenceService.addReferences(
				67, id, program.getName(),
				infos);
	}
	@Override
	public ReferenceData updateReferences(Long id, List<ReferenceInfo> infos) {
		// Unlike addReferences, no relationship id check is made and an empty string is passed in
		// place of the program name.
		if (!securityService.canUpdate(id)) {
			throw new PPMSecurityException(ErrorCodes.CLOSED_PROGRAM.code());
		}
	
		return referenceService.updateReference(67, id,"", infos);
	}

	@Override
	public void deleteReference(Long id, Integer refId) {
		// Needs update rights; removes the single reference with the given id under entity type
		// 67.
		if (!securityService.canUpdate(id)) {
			throw new PPMSecurityException(ErrorCodes.CLOSED_PROGRAM.code());
		}
		referenceService.deleteReference(
				67, id, refId);
	}

	public UserDataView getUserData(Long id, List<UserDataFieldView> userDataDefinitions) {
		// Returns null when either the id or the definitions are null, without a security check.
		// Stored values are "#@#"-joined codes, and the visible meanings are joined the same way
		// and matched by index. Example: codes "A#@#B" with meanings "Alpha#@#Beta" give pairs
		// A/Alpha and B/Beta; with no visible data each meaning is "".
		UserDataView view = null;
		if( userDataDefinitions  != null && id != null){
			if (!securityService.canView(id)) {
				throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
			}

			view = new UserDataView();
			view.setUserDataFields(userDataDefinitions);
			com.mercury.itg.pgm.model.Program program = programDao.getProgramById(id);
			UserData fromUserData = program.getUserData();
			view.setVersion(program.getVersion());
			List<UserDataFieldValue> userDatas = new ArrayList<UserDataFieldValue>();
			if (userDataDefinitions != null) {

				for (UserDataFieldView udDefinition : userDataDefinitions) {

					UserDataFieldValue ud = new UserDataFieldValue();
					int columnNumber = udDefinition.getUserDataColumnNumber();
					ud.setColumnNumber(columnNumber);
					ud.setToken(udDefinition.getToken());

					if (fromUserData != null && fromUserData.getUserData(columnNumber) != null) {
						List<String> codes = Arrays.asList(fromUserData.getUserData(columnNumber)
								.split("#@#"));
						String visibleUserData = fromUserData.getVisibleUserData(columnNumber);

						List<String> meanings = null;
						if(visibleUserData != null){
							meanings = Arrays.asList(visibleUserData
								.split("#@#"));
						}
						for (int i = 0; i < codes.size(); i++) {
							CodeMeaning cm = new CodeMeaning();
							cm.setCode(codes.get(i));
							cm.setMeaning(meanings != null ? meanings.get(i) : "");
							ud.addValue(cm);
						}
					}
					userDatas.add(ud);
				}
				// Run after all values are gathered so meanings can be looked up for every field
				// in one pass.
				userDataService.lookupUDMeaning(userDataDefinitions, userDatas);
			}
			view.setData(userDatas);
		}
		return view;
	}

	
	@Transactional(rollbackFor = Exception.class)
	public UserDataView saveUserData(Long id, UserDataView dataView) {
		// Needs update rights, and the view's version must equal the program's exactly; a null
		// view or version counts as stale.
		if (!securityService.canUpdate(id)) {
			throw new PPMSecurityException(ErrorCodes.CLOSED_PROGRAM.code());
		}
		UserDataView view = new UserDataView();
		com.mercury.itg.pgm.model.Program program = programDao.getProgramById(id);
		if (dataView == null || dataView.getVersion() == null || dataView.getVersion().longValue() != program.getVersion()) {
			throw new ServiceException(ErrorCodes.USER_DATA_STALE_VERSION.code());
		}

		List<UserDataFieldValue> data = dataView.getData();
		List<UserDataFieldView> userDataDefinitions = dataView.getUserDataFields();

		UserDataImpl userData = program.getUserData();
		// A program without user data gets a new container; otherwise changed values are checked
		// against the stored ones before anything is set.
		if (null == userData) {
			userData = new UserDataImpl();
			program.setUserData(userData);
		}
		else {
			UserDataHelper.checkValueChanged(data, userData);
		}
		userDataService.validateUserData(userDataDefinitions, data);
		// Values are validated before being set; the returned groups describe attachments that are
		// stored separately.
		List<UserDataToBeSaveDocument> saveGroup = UserDataHelper.setValues(userDataDefinitions, data, userData, false);
		this.programDao.saveOrUpdate(program);
		// The program is saved and the session flushed before attachments are stored under entity
		// type 67 with the program id.
		daoService.getCurrentSession().flush();
		
		try {
			UserDataHelper.saveAttachements(UserDataHelper.getDocSaveGroup(saveGroup), 67, id.intValue());
		} catch (RemoteException e) {
			logger.log(LogLevel.ERROR, e);
			throw new ServiceException(e);

		} catch (DMSConnectionException e) {
			logger.log(LogLevel.ERROR, e);
			throw new ServiceException(e);

		} catch (AppException e) {
			logger.log(LogLevel.ERROR, e);
			throw new ServiceException(ErrorCodes.APP_EXCEPTION_WRAPPER.code(), new Object[] {e.getMessageWithDetails()});
		}
		// The response carries the program's version after saving so the caller can send it with
		// its next save.
		view.setVersion(program.getVersion());
		view.setData(UserDataHelper.lookUpForAttachments(userDataDefinitions, program.getUserData()));
		return view;
	}

	public void deleteProgram(Long id) {
		// Delegates deletion and its permission check to the legacy service, translating
		// authorization, not-found and other errors into this layer's exceptions.
		com.mercury.itg.pgm.service.ProgramService service = (com.mercury.itg.pgm.service.ProgramService) SpringContainerFactory
		.getBean("programService");

		try{
			service.deleteProgram(id);
		} catch (AuthorizationException e) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_DELETE_PROGRAM.code());
		} catch (ObjectNotFoundException e) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { id });

		} catch (ITGException e) {
			logger.log(LogLevel.ERROR, e);
			throw new ServiceException(e);
		}

	}

	public void addProgramContent(Long id, Long entityId) {
		
		// Needs update rights; the link between program and entity is left entirely to the DAO.
		if (!securityService.canUpdate(id)) {
				throw new PPMSecurityException(ErrorCodes.NO_AG_EDIT_PROGRAM.code());
		}
		programDao.addProgramContent(id, entityId);
		
	}

	public Long getFsIdByRequestId(Long requestId) {
		// Passes the request id straight to the DAO, with no security check.
		return programDao.getFsIdByRequestId(requestId);
	}
	
	private ProgramCost convertCostBean(ProgramCostBean costBean) {
		// Copies the B-suffixed totals and the projected-cost and sync fields one to one; a null
		// bean returns a cost with every field unset.
		ProgramCost cost = new ProgramCost();
		if (costBean != null) {
			cost.setParentId(costBean.getParentId());
			cost.setBaseCurrencyCode(costBean.getBaseCurrencyCode());
			cost.setPlanTotal(costBean.getPlanTotalB());
			cost.setActualTotal(costBean.getActualTotalB());
			cost.setPlanCapexTotal(costBean.getPlanCapexTotalB());
			cost.setPlanOpexTotal(costBean.getPlanOpexTotalB());
			cost.setActualCapexTotal(costBean.getActualCapexTotalB());
			cost.setActualOpexTotal(costBean.getActualOpexTotalB());
			cost.setPlanLaborTotal(costBean.getPlanLaborTotalB());
			cost.setPlanNonLaborTotal(costBean.getPlanNonLaborTotalB());
			cost.setActualLaborTotal(costBean.getActualLaborTotalB());
			cost.setActualNonLaborTotal(costBean.getActualNonLaborTotalB());
			cost.setPlanCapexLabor(costBean.getPlanCapexLaborB());
			cost.setPlanOpexLabor(costBean.getPlanOpexLaborB());
			cost.setActualCapexLabor(costBean.getActualCapexLaborB());
			cost.setActualOpexLabor(costBean.getActualOpexLaborB());
			cost.setPlanCapexNonLabor(costBean.getPlanCapexNonLaborB());
			cost.setPlanOpexNonLabor(costBean.getPlanOpexNonLaborB());
			cost.setActualCapexNonLabor(costBean.getActualCapexNonLaborB());
			cost.setActualOpexNonLabor(costBean.getActualOpexNonLaborB());
			cost.setApprovedBudgetTotal(costBean.getApprovedBudgetTotalB());
			cost.setApprovedCapexBudgetTotal(costBean.getApprovedCapexBudgetTotalB());
			cost.setApprovedOpexBudgetTotal(costBean.getApprovedOpexBudgetTotalB());
			cost.setPlanBenefitsTotal(costBean.getPlanBenefitsTotalB());
			cost.setActualBenefitTotal(costBean.getActualBenefitTotalB());
			cost.setProjectedCost(costBean.getProjectedCost());
			cost.setCapexProjectedCost(costBean.getCapexProjectedCost());
			cost.setOpexProjectedCost(costBean.getOpexProjectedCost());
			cost.setNeedsSync(costBean.getNeedsSync());
			cost.setLastSyncedOn(costBean.getLastSyncedOn());
			cost.setNextSyncedOn(costBean.getNextSyncedOn());
			cost.setServiceRunning(costBean.getServiceRunning());
		}
		return cost;
	}

	@Override
	public List<Program> getProgramsByCurrentUser() {
		List<Program> programs = new ArrayList<Program>();

		// An install without the PMO license returns an empty list before any lookup.
		AccessGrantBean accessGrants = legacyServiceDelegator.getAccessGrant();
		if (!accessGrants.isPmoLicensed()) {
			return programs;
		}

		User currentUser = (User)this.legacyServiceDelegator.getCurrentLogonUser();

		List<Program> programResults = this.programDao.findAllByCurrentUser(currentUser.getId());
		// View or manage rights return every program the DAO finds for the user; edit rights alone
		// keep only the programs the user manages; any other grant returns an empty list.
		if (accessGrants.isCanViewPrograms() || accessGrants.isCanManagePrograms()) {
			programs.addAll(programResults);
		} else if (accessGrants.isCanEditPrograms()) {
			for (Program pro: programResults) {
				if (PMOSecurityUtils.isManagerOfProgram(pro.getManagers(), currentUser)) {
					programs.add(pro);
				}
			}
		}

		return programs;
	}
	
	@Override
	public ProgramCostDemandModel readProgramContentsCost(long programId) {
		
		// The program is loaded before the view check, so an unknown id gives not-found before any
		// permission error.
		com.mercury.itg.pgm.model.Program program = programDao.getProgramById(programId);
		
		if (program == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { programId });
		}
		if (!securityService.canView(programId)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		
		List<ProgramContentCost> programCostList = programDao.readProgramContentsCost(programId);	
		ProgramCostDemandModel costDemandModel = new ProgramCostDemandModel();
		Currency baseCurrency = CostUtils.getBaseCurrency();
		CodeMeaning currency = new CodeMeaning();
		currency.setCode(baseCurrency.getCurrencyCode());
		// The base currency symbol is decoded from Unicode escape literals before being returned
		// as the currency meaning.
		currency.setMeaning(StringUtils.decodeUnicodeStringLiterals(baseCurrency.getCurrencySymbol()));
		
		costDemandModel.setBaseCurrency(currency);
		costDemandModel.setProgramCostList(programCostList);
		return costDemandModel;
	}
	
	@Override
	public List<PpaResourceDemand> readProgramResourceDemand(Long programId) {
		
		// Same load-then-check order as readProgramContentsCost; the demand list comes straight
		// from the DAO.
		com.mercury.itg.pgm.model.Program program = programDao.getProgramById(programId);
		
		if (program == null) {
			throw new ResourceNotFoundException(ErrorCodes.NOT_FOUND_PROGRAM.code(), new Object[] { programId });
		}
		if (!securityService.canView(programId)) {
			throw new PPMSecurityException(ErrorCodes.NO_AG_VIEW_PROGRAM.code());
		}
		
		return programDao.readProgramResourceDemand(programId);
	}
	
	private String localize(String key) {
		// Resolves a key in the ProgramResources bundle; the timeline uses it both for display
		// text and for matching content types.
		return I18NUtil.getResource(key,"ProgramResources" );
	}
}

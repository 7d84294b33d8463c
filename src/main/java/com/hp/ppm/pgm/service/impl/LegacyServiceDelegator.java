/*
 * Bridges the program model and the core platform. It copies settings between Container values and
 * settings beans by property name, turns ACE lists into user lists and back, and runs small name
 * lookups in SQL. It also formats messages and calls platform services for rollup checks,
 * financial-summary rollup marking and the logged-on user. The current user comes from a
 * connection stored in the thread context, so the user-related methods only work on a thread where
 * that connection was set.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.pgm.model.ProgramAccessSettings;
import com.hp.ppm.pgm.model.ProgramSettings;
import com.hp.ppm.pgm.model.ProgramTypeSettings;
import com.hp.ppm.pgm.service.dao.ProgramDao;
import com.hp.ppm.rm.model.SimpleUser;
import com.kintana.core.server.ServerConnectionImpl;
import com.mercury.itg.common.uiutil.I18NUtil;
import com.mercury.itg.core.ContextFactory;
import com.mercury.itg.core.impl.SpringContainerFactory;
import com.mercury.itg.core.security.model.ACE;
import com.mercury.itg.core.settings.Container;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.exceptions.ObjectNotFoundException;
import com.mercury.itg.fm.service.FMService;
import com.mercury.itg.pgm.exceptions.ProgramRollupableConversionException;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pgm.model.ProgramAccessSecurable;
import com.mercury.itg.pgm.model.ProgramCostSecurable;
import com.mercury.itg.pgm.service.ProgramService;
import com.mercury.itg.rm.service.model.DaoService;
import com.mercury.itg.util.integration.AccessGrantBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Hands work to the core platform and converts its objects.
 */
@Component
public class LegacyServiceDelegator {
	/**
	 * The health properties that both health methods copy into the container; each name must be a
	 * readable property of ProgramSettings, or BeanWrapper throws.
	 */
	private static final String[] HEALTH_SETTINGS = { "issueEnabled", "riskEnabled", "scopeChangeEnabled", "issueWeight",
			"riskWeight", "scopeChangeWeight" };

	@Autowired
	private DaoService daoService;

	@Autowired
	private ProgramDao programDao;

	@Autowired
	private FMService fmService;

	public ProgramSettings populateSettings(Container container, boolean forUpdate) {
		return populate(new ProgramSettings(), container);
	}

	public ProgramTypeSettings populatePTSettings(Container container, boolean forUpdate) {
		return populate(new ProgramTypeSettings(), container);
	}

	private <T extends ProgramSettings> T populate(T settings, Container container) {
		BeanWrapper bean = new BeanWrapperImpl(settings);
		for (Map.Entry<String, Object> value : container.getValues().entrySet()) {
			// Only keys that match a writable property are copied, so unknown container keys are
			// silently skipped; BeanWrapper converts each value to the property's type and throws
			// if it cannot.
			if (bean.isWritableProperty(value.getKey())) {
				bean.setPropertyValue(value.getKey(), value.getValue());
			}
		}
		// The version comes from the container itself, not from its value map, so it is copied
		// separately.
		settings.setVersion(container.getVersion());
		return settings;
	}

	public void updateHealthSettings(ProgramSettings settings, Container container, Program program) {
		copyHealthSettings(settings, container);
	}

	public void resetHealthIndicatorSettings(com.mercury.itg.pgm.settings.ProgramSettings settings,
			ProgramTypeSettings ptSettings) {
		// Copies from the type settings into the program's container, so the program's health
		// values are overwritten by those of its type.
		copyHealthSettings(ptSettings, settings.getContainer());
	}

	private void copyHealthSettings(ProgramSettings settings, Container container) {
		BeanWrapper bean = new BeanWrapperImpl(settings);
		for (String name : HEALTH_SETTINGS) {
			container.set(name, bean.getPropertyValue(name));
		}
	}

	public ProgramAccessSettings populateSecurityAccess(List<ACE> aces) {
		ProgramAccessSettings access = new ProgramAccessSettings();
		// The LinkedHashSet removes repeated user ids while keeping first-seen order; generateACEs
		// gives each user one ACE per code, so repeats are expected. Ids with no user row are
		// dropped by findUserByIds.
		access.setUsers(new ArrayList<SimpleUser>(findUserByIds(new LinkedHashSet<Long>(aces.stream().map(ACE::getUserId)
				.toList())).values()));
		return access;
	}

	public List<ACE> generateACEs(ProgramAccessSettings access, List<String> codes) {
		List<ACE> aces = new ArrayList<ACE>();
		// Builds the cross product of users and codes, user by user: two users and three codes
		// give six ACEs.
		for (SimpleUser user : access.getUsers()) {
			for (String code : codes) {
				aces.add(new ACE(user.getUserId(), code));
			}
		}
		return aces;
	}

	public void updateProgramAccess(Program program, ProgramAccessSettings access) {
		replaceACEs(program, program.getProgramAccessACEs(), generateACEs(access, ProgramAccessSecurable.getValues()));
	}

	public void updateProgramCostAccess(Program program, ProgramAccessSettings access) {
		replaceACEs(program, program.getCostAccessACEs(), generateACEs(access, ProgramCostSecurable.getValues()));
	}

	private void replaceACEs(Program program, List<ACE> oldACEs, List<ACE> newACEs) {
		// All old ACEs are removed before any new one is added, so each user listed in the new
		// settings ends up with exactly the new codes.
		for (ACE ace : oldACEs) {
			program.removeACE(ace);
		}
		for (ACE ace : newACEs) {
			program.addACE(ace);
		}
	}

	public String getRequestTypeNameById(Long id) {
		return firstName("select request_type_name from kcrt_request_types where request_type_id = :id", id);
	}

	public String getItemName(Long id, String table, String column) {
		// The query matches on request_id, so the named table must have that column.
		return firstName("select " + column + " from " + table + " where request_id = :id", id);
	}

	private String firstName(String sql, Long id) {
		List<String> names = daoService.findAllBySql(sql, Collections.singletonMap("id", id), (rs, index) -> rs.getString(1));
		// Returns the first value in the order the database returns rows, or null when no row
		// matches; any further rows are ignored.
		return names.isEmpty() ? null : names.get(0);
	}

	public String getMessage(String bundle, String key, String[] args) {
		// Looks up the pattern by key in the named bundle, then fills {0}, {1} and so on from args
		// in order.
		return MessageFormat.format(I18NUtil.getResource(key, bundle), (Object[]) args);
	}

	public void ensureCanMakeRollupable(Long programId) throws ObjectNotFoundException, ProgramRollupableConversionException {
		legacyProgramService().ensureCanMakeRollupable(programId);
	}

	public void ensureCanMakeNonRollupable(Long programId) throws ObjectNotFoundException, ProgramRollupableConversionException {
		legacyProgramService().ensureCanMakeNonRollupable(programId);
	}

	private ProgramService legacyProgramService() {
		// Fetched by bean name on every call; the cast fails unless the bean named programService
		// is the platform ProgramService.
		return (ProgramService) SpringContainerFactory.getBean("programService");
	}

	public void markForFSRollup(Program program, ProgramSettings settings) {
		// Programs without a financial summary are left unmarked.
		if (program.getFinancialSummary() != null) {
			fmService.markForRollup(program.getFinancialSummary().getId());
		}
	}

	public void addPendingRollupForProgram(Long programId) {
		// The id must name an existing program, since markForFSRollup reads the program without a
		// null check.
		markForFSRollup(programDao.getProgramById(programId), null);
	}

	public void flushCurrentSesssion() {
		daoService.getCurrentSession().flush();
	}

	public Map<Long, SimpleUser> findUserByIds(Set<Long> ids) {
		Map<Long, SimpleUser> users = new LinkedHashMap<Long, SimpleUser>();
		for (Long id : ids) {
			UserImpl user = (UserImpl) daoService.getByPrimaryKey(UserImpl.class, id);
			// Ids with no user row are skipped, so the map can hold fewer entries than the set;
			// the LinkedHashMap keeps the set's iteration order.
			if (user != null) {
				SimpleUser simpleUser = new SimpleUser();
				simpleUser.setUserId(user.getId());
				simpleUser.setUserName(user.getUsername());
				simpleUser.setFirstName(user.getFirstName());
				simpleUser.setLastName(user.getLastName());
				simpleUser.setFullName(user.getFullName());
				users.put(id, simpleUser);
			}
		}
		return users;
	}

	public AccessGrantBean getAccessGrant() {
		return new AccessGrantBean(((UserImpl) getCurrentLogonUser()).getAccessGrants());
	}

	public Object getCurrentLogonUser() {
		// Reads the connection stored under LEGACY_ITG_CONNECTION in this thread's context; on a
		// thread without one, the cast yields null and getUserID throws.
		ServerConnectionImpl connection = (ServerConnectionImpl) ContextFactory.getThreadContext().get("LEGACY_ITG_CONNECTION");
		return daoService.getByPrimaryKey(UserImpl.class, connection.getUserID());
	}
}

/*
 * Answers each program right by combining the user's access grants, fetched again on every call,
 * with the program's managers, state and cost ACEs. The checks build on each other: view falls
 * back to edit, update needs edit plus an open program, and read-only is the negation of update.
 * Cost and FS viewing both require view.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.pgm.model.Program.State;
import com.hp.ppm.pgm.service.api.ProgramSecurityService;
import com.hp.ppm.pgm.service.dao.ProgramDao;
import com.mercury.itg.core.security.model.ACE;
import com.mercury.itg.core.user.model.User;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.util.integration.AccessGrantBean;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Program rights of the logged-on user, from the user's access grants: view or manage lets a user see every
 * program, edit only the programs the user manages.
 */
@Service
public class ProgramSecurityServiceImpl implements ProgramSecurityService {
	@Autowired
	private ProgramDao programDao;

	@Autowired
	private LegacyServiceDelegator legacyServiceDelegator;

	public boolean canView(Long programId) {
		AccessGrantBean grants = legacyServiceDelegator.getAccessGrant();
		return grants.isCanViewPrograms() || canEdit(programId);
	}

	public boolean canEdit(Long programId) {
		AccessGrantBean grants = legacyServiceDelegator.getAccessGrant();
		// Manage rights are enough on their own. Edit rights count only for a program whose
		// managers include the current user, and an unknown program id gives false on that branch.
		return grants.isCanManagePrograms() || (grants.isCanEditPrograms() && isManager(programDao.getProgramById(programId)));
	}

	public boolean canUpdate(Long programId) {
		Program program = programDao.getProgramById(programId);
		// With manage rights, canEdit is true even for a missing id, so the null check decides
		// that case; a program whose state decodes to CLOSED is never updatable.
		return canEdit(programId) && program != null && State.decode(program.getState()) != State.CLOSED;
	}

	public boolean isReadOnly(Long programId) {
		return !canUpdate(programId);
	}

	public boolean canDelete(Long programId) {
		return legacyServiceDelegator.getAccessGrant().isCanManagePrograms();
	}

	// Empty cost access lets every viewer see the cost; otherwise it must name the user.
	public boolean canViewProgramCost(Long programId) {
		Program program = programDao.getProgramById(programId);
		if (program == null || !canView(programId)) {
			return false;
		}
		List<ACE> aces = program.getCostAccessACEs();
		Long userId = currentUser().getId();
		return aces.isEmpty() || aces.stream().anyMatch(ace -> userId.equals(ace.getUserId()));
	}

	public boolean canViewProgramFs(Long programId) {
		// canViewProgramCost returns false for a missing program, so the second lookup runs only
		// for a program that exists.
		return canViewProgramCost(programId) && programDao.getProgramById(programId).getFinancialSummary() != null;
	}

	public boolean canCreate() {
		AccessGrantBean grants = legacyServiceDelegator.getAccessGrant();
		return grants.isCanEditPrograms() || grants.isCanManagePrograms();
	}

	public boolean canEditCostSecurity() {
		return legacyServiceDelegator.getAccessGrant().isCanManagePrograms();
	}

	private boolean isManager(Program program) {
		Long userId = currentUser().getId();
		// The current user's id is read first; a null program then counts as not managed.
		return program != null && program.getManagers().stream().anyMatch(user -> userId.equals(user.getId()));
	}

	private User currentUser() {
		return (User) legacyServiceDelegator.getCurrentLogonUser();
	}
}

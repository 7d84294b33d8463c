/*
 * Declares access checks for the current user on a given program, plus two checks with no program
 * id: creation and editing cost security.
 */
package com.hp.ppm.pgm.service.api;

public interface ProgramSecurityService {
	boolean canView(Long programId);

	boolean canEdit(Long programId);

	boolean canUpdate(Long programId);

	boolean isReadOnly(Long programId);

	boolean canDelete(Long programId);

	boolean canViewProgramCost(Long programId);

	boolean canViewProgramFs(Long programId);

	boolean canCreate();

	boolean canEditCostSecurity();
}

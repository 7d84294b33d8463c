/*
 * Holds six boolean flags covering creating, deleting, editing and viewing programs, and viewing
 * their cost and Fs.
 */
package com.hp.ppm.pgm.model;

public class ProgramSecurity {
	/**
	 * Primitive booleans start false, so a flag never set reads false; getters use the get prefix
	 * rather than is.
	 */
	private boolean canCreatePrograms, canDeleteProgram, canEditProgram, canViewProgram, canViewProgramCost,
			canViewProgramFs;

	/**
	 * No flag is checked against another, so canEditProgram may be true while canViewProgram is
	 * false.
	 */
	public boolean getCanCreatePrograms() { return canCreatePrograms; }
	public void setCanCreatePrograms(boolean value) { canCreatePrograms = value; }
	public boolean getCanDeleteProgram() { return canDeleteProgram; }
	public void setCanDeleteProgram(boolean value) { canDeleteProgram = value; }
	public boolean getCanEditProgram() { return canEditProgram; }
	public void setCanEditProgram(boolean value) { canEditProgram = value; }
	public boolean getCanViewProgram() { return canViewProgram; }
	public void setCanViewProgram(boolean value) { canViewProgram = value; }
	public boolean getCanViewProgramCost() { return canViewProgramCost; }
	public void setCanViewProgramCost(boolean value) { canViewProgramCost = value; }
	public boolean getCanViewProgramFs() { return canViewProgramFs; }
	public void setCanViewProgramFs(boolean value) { canViewProgramFs = value; }
}

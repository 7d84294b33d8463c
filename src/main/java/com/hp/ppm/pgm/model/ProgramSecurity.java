package com.hp.ppm.pgm.model;

public class ProgramSecurity {
	private boolean canCreatePrograms, canDeleteProgram, canEditProgram, canViewProgram, canViewProgramCost,
			canViewProgramFs;

	public boolean getCanCreatePrograms() { return canCreatePrograms; }
	public void setCanCreatePrograms(boolean canCreatePrograms) { this.canCreatePrograms = canCreatePrograms; }

	public boolean getCanDeleteProgram() { return canDeleteProgram; }
	public void setCanDeleteProgram(boolean canDeleteProgram) { this.canDeleteProgram = canDeleteProgram; }

	public boolean getCanEditProgram() { return canEditProgram; }
	public void setCanEditProgram(boolean canEditProgram) { this.canEditProgram = canEditProgram; }

	public boolean getCanViewProgram() { return canViewProgram; }
	public void setCanViewProgram(boolean canViewProgram) { this.canViewProgram = canViewProgram; }

	public boolean getCanViewProgramCost() { return canViewProgramCost; }
	public void setCanViewProgramCost(boolean canViewProgramCost) { this.canViewProgramCost = canViewProgramCost; }

	public boolean getCanViewProgramFs() { return canViewProgramFs; }
	public void setCanViewProgramFs(boolean canViewProgramFs) { this.canViewProgramFs = canViewProgramFs; }
}

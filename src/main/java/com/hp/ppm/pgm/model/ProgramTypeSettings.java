package com.hp.ppm.pgm.model;

public class ProgramTypeSettings extends ProgramSettings {
	private boolean canOverrideFM, canOverrideHealth, canOverrideSecurity;

	public boolean getCanOverrideFM() { return canOverrideFM; }
	public void setCanOverrideFM(boolean canOverrideFM) { this.canOverrideFM = canOverrideFM; }

	public boolean getCanOverrideHealth() { return canOverrideHealth; }
	public void setCanOverrideHealth(boolean canOverrideHealth) { this.canOverrideHealth = canOverrideHealth; }

	public boolean getCanOverrideSecurity() { return canOverrideSecurity; }
	public void setCanOverrideSecurity(boolean canOverrideSecurity) { this.canOverrideSecurity = canOverrideSecurity; }
}

package com.hp.ppm.pgm.model;

/**
 * The settings that a program type gives its programs, and which of them a program may override.
 */
public class ProgramTypeSettings extends ProgramSettings {
	private boolean canOverrideFM;
	private boolean canOverrideHealth;
	private boolean canOverrideSecurity;

	public boolean getCanOverrideFM() {
		return canOverrideFM;
	}

	public void setCanOverrideFM(boolean canOverrideFM) {
		this.canOverrideFM = canOverrideFM;
	}

	public boolean getCanOverrideHealth() {
		return canOverrideHealth;
	}

	public void setCanOverrideHealth(boolean canOverrideHealth) {
		this.canOverrideHealth = canOverrideHealth;
	}

	public boolean getCanOverrideSecurity() {
		return canOverrideSecurity;
	}

	public void setCanOverrideSecurity(boolean canOverrideSecurity) {
		this.canOverrideSecurity = canOverrideSecurity;
	}
}

/*
 * Extends program settings with three boolean override flags, for FM, health and security; each
 * starts false, since primitive booleans default to false rather than null.
 */
package com.hp.ppm.pgm.model;

public class ProgramTypeSettings extends ProgramSettings {
	private boolean canOverrideFM, canOverrideHealth, canOverrideSecurity;

	public boolean getCanOverrideFM() { return canOverrideFM; }
	public void setCanOverrideFM(boolean value) { canOverrideFM = value; }
	public boolean getCanOverrideHealth() { return canOverrideHealth; }
	public void setCanOverrideHealth(boolean value) { canOverrideHealth = value; }
	public boolean getCanOverrideSecurity() { return canOverrideSecurity; }
	public void setCanOverrideSecurity(boolean value) { canOverrideSecurity = value; }
}

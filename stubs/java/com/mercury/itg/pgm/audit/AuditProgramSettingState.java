/*
 * Snapshots values when built; auditChange() records an entry only when they differ.
 */
package com.mercury.itg.pgm.audit;

import com.mercury.itg.pgm.settings.ProgramSettings;
import com.mercury.itg.pm.engine.audit.AuditEntityService;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the core's audit of program settings: auditChange() compares them with a snapshot.
public class AuditProgramSettingState {
	private final ProgramSettings settings;

	private final Map<String, Object> before;

	public AuditProgramSettingState(ProgramSettings settings) {
		this.settings = settings;
		before = new HashMap<String, Object>(settings.getContainer().getValues());
	}

	public void auditChange() {
		if (!before.equals(settings.getContainer().getValues())) {
			AuditEntityService.getEntries().add("programSettings: " + before + " -> " + settings.getContainer().getValues());
		}
	}
}

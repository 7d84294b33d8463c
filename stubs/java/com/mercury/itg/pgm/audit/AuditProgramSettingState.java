package com.mercury.itg.pgm.audit;

import com.mercury.itg.pgm.settings.ProgramSettings;
import com.mercury.itg.pm.engine.audit.AuditEntityService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Stand-in for the core's audit of program settings: a snapshot taken at construction, compared by auditChange().
public class AuditProgramSettingState {
	private final ProgramSettings settings;

	private final Map<String, Object> before;

	public AuditProgramSettingState(ProgramSettings settings) {
		this.settings = settings;
		before = new HashMap<String, Object>(settings.getContainer().getValues());
	}

	public void auditChange() {
		Map<String, Object> after = settings.getContainer().getValues();
		Set<String> keys = new HashSet<String>(before.keySet());
		keys.addAll(after.keySet());
		for (String key : keys) {
			if (!Objects.equals(before.get(key), after.get(key))) {
				AuditEntityService.getEntries().add("programSetting." + key + ": " + before.get(key) + " -> " + after.get(key));
			}
		}
	}
}

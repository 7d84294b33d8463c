package com.mercury.itg.pm.engine.audit;

import com.mercury.itg.pgm.audit.AuditMilestone;
import com.mercury.itg.pgm.audit.AuditProgram;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the core's audit trail: entries are kept in a list.
public class AuditEntityService {
	private static final List<String> entries = new CopyOnWriteArrayList<String>();

	public static void auditFieldChange(AuditProgram program, String key, String oldValue, String newValue) {
		entries.add("program " + program.getId() + " " + key + ": " + oldValue + " -> " + newValue);
	}

	public static void auditCreate(AuditMilestone milestone) {
		entries.add("created milestone " + milestone.getId());
	}

	public static void auditDelete(AuditMilestone milestone) {
		entries.add("deleted milestone " + milestone.getId());
	}

	public static List<String> getEntries() {
		return entries;
	}
}

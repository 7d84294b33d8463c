package com.mercury.itg.util.integration;

import java.util.Set;

// Stand-in for the core's access grants of a user. isPmoLicensed() stands for the licence server:
// it always refuses.
public class AccessGrantBean {
	private final Set<String> grants;

	public AccessGrantBean(Set<String> grants) {
		this.grants = grants;
	}

	public boolean isPmoLicensed() {
		return false;
	}

	public boolean isCanViewPrograms() {
		return grants.contains("VIEW_PROGRAMS");
	}

	public boolean isCanEditPrograms() {
		return grants.contains("EDIT_PROGRAMS");
	}

	public boolean isCanManagePrograms() {
		return grants.contains("MANAGE_PROGRAMS");
	}
}

package com.mercury.itg.pm.pmo.util;

import com.hp.ppm.rm.model.SimpleUser;
import com.mercury.itg.core.user.model.User;

import java.util.List;

// Stand-in for the core's PMO security utilities.
public class PMOSecurityUtils {
	public static boolean isManagerOfProgram(List<SimpleUser> managers, User user) {
		for (SimpleUser manager : managers) {
			if (user.getId().equals(manager.getUserId())) {
				return true;
			}
		}
		return false;
	}
}

/*
 * Holds the user list for one access setting; ProgramSettings keeps one for program access and one
 * for cost access.
 */
package com.hp.ppm.pgm.model;

import com.hp.ppm.rm.model.SimpleUser;
import java.util.List;

public class ProgramAccessSettings {
	private List<SimpleUser> users;

	public List<SimpleUser> getUsers() { return users; }
	public void setUsers(List<SimpleUser> value) { users = value; }
}

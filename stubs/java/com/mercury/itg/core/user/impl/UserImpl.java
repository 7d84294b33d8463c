/*
 * getUserId() returns the persistent id; new users start enabled with an empty, mutable grant set.
 */
package com.mercury.itg.core.user.impl;

import com.mercury.itg.core.model.PersistentObject;
import com.mercury.itg.core.user.model.User;
import java.util.HashSet;
import java.util.Set;

// Stand-in for the core platform's persistent user; it keeps the names of its access grants.
public class UserImpl extends PersistentObject implements User {
	private String username, firstName, lastName, fullName;
	private boolean enabled = true;
	private Set<String> accessGrants = new HashSet<String>();

	public String getUsername() { return username; }
	public void setUsername(String value) { username = value; }
	public String getFirstName() { return firstName; }
	public void setFirstName(String value) { firstName = value; }
	public String getLastName() { return lastName; }
	public void setLastName(String value) { lastName = value; }
	public String getFullName() { return fullName; }
	public void setFullName(String value) { fullName = value; }
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean value) { enabled = value; }
	public Set<String> getAccessGrants() { return accessGrants; }

	public Long getUserId() {
		return getId();
	}
}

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
	public void setUsername(String username) { this.username = username; }

	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }

	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }

	public String getFullName() { return fullName; }
	public void setFullName(String fullName) { this.fullName = fullName; }

	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	public Set<String> getAccessGrants() { return accessGrants; }
	public Long getUserId() {
		return getId();
	}
}

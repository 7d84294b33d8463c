package com.mercury.itg.core.model;

// Stand-in for the core's persistent object: the id and version that DaoService keeps.
public abstract class PersistentObject {
	private Long id;

	private Long version;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}
}

package com.mercury.itg.pm.impl;

import com.kintana.core.server.ServerConnectionImpl;
import com.mercury.itg.core.ContextFactory;
import com.mercury.itg.pm.model.Note;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

// Stand-in for the core's note: the constructor stamps a new id, the creation date and the logged-on user.
public class NoteImpl implements Note {
	private static final AtomicLong ids = new AtomicLong();

	private final Long id = ids.incrementAndGet();

	private final Date creationDate = new Date();

	private final Long createdByUserId = ((ServerConnectionImpl) ContextFactory.getThreadContext().get(
			"LEGACY_ITG_CONNECTION")).getUserID();

	private final String description;

	public NoteImpl(String description, String entityCode) {
		this.description = description;
	}

	public Long getId() {
		return id;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Long getCreatedByUserId() {
		return createdByUserId;
	}

	public String getDescription() {
		return description;
	}
}

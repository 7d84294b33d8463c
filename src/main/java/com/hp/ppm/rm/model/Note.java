package com.hp.ppm.rm.model;

import java.util.Date;

public class Note {
	private Long id;
	private String content;
	private Date creationDate;
	private SimpleUser createdBy;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }

	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }

	public Date getCreationDate() { return creationDate; }
	public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }

	public SimpleUser getCreatedBy() { return createdBy; }
	public void setCreatedBy(SimpleUser createdBy) { this.createdBy = createdBy; }
}

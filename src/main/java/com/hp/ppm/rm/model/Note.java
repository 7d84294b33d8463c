/*
 * Plain note bean holding an id, the text, when it was created and a SimpleUser for who created
 * it; each setter stores its argument as given, with no checks.
 */
package com.hp.ppm.rm.model;

import java.util.Date;

public class Note {
	private Long id;
	private String content;
	private Date creationDate;
	private SimpleUser createdBy;

	public Long getId() { return id; }
	public void setId(Long value) { id = value; }
	public String getContent() { return content; }
	public void setContent(String value) { content = value; }
	public Date getCreationDate() { return creationDate; }
	public void setCreationDate(Date value) { creationDate = value; }
	public SimpleUser getCreatedBy() { return createdBy; }
	public void setCreatedBy(SimpleUser value) { createdBy = value; }
}

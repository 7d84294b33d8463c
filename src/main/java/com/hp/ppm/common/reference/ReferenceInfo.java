/*
 * Carries one reference as an Integer id plus three strings: its type, a relationship id and a
 * name.
 */
package com.hp.ppm.common.reference;

public class ReferenceInfo {
	private Integer id;
	/**
	 * The relationship id is a String, unlike the Integer id.
	 */
	private String referenceType, refRelationshipId, name;

	public Integer getId() { return id; }
	public void setId(Integer value) { id = value; }
	public String getReferenceType() { return referenceType; }
	public void setReferenceType(String value) { referenceType = value; }
	public String getRefRelationshipId() { return refRelationshipId; }
	public void setRefRelationshipId(String value) { refRelationshipId = value; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
}

package com.hp.ppm.common.reference;

public class ReferenceInfo {
	private Integer id;
	private String referenceType, refRelationshipId, name;

	public Integer getId() { return id; }
	public void setId(Integer id) { this.id = id; }

	public String getReferenceType() { return referenceType; }
	public void setReferenceType(String referenceType) { this.referenceType = referenceType; }

	public String getRefRelationshipId() { return refRelationshipId; }
	public void setRefRelationshipId(String refRelationshipId) { this.refRelationshipId = refRelationshipId; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}

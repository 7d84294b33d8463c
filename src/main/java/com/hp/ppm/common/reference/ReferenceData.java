package com.hp.ppm.common.reference;

import java.util.List;

/**
 * The references that one call added or changed.
 */
public class ReferenceData {
	private List<ReferenceInfo> references;

	public List<ReferenceInfo> getReferences() {
		return references;
	}

	public void setReferences(List<ReferenceInfo> references) {
		this.references = references;
	}
}

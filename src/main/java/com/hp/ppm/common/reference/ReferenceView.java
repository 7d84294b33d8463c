/*
 * Holds the same list of ReferenceInfo entries as ReferenceData, null until set.
 */
package com.hp.ppm.common.reference;

import java.util.List;

public class ReferenceView {
	private List<ReferenceInfo> references;

	public List<ReferenceInfo> getReferences() { return references; }
	public void setReferences(List<ReferenceInfo> value) { references = value; }
}

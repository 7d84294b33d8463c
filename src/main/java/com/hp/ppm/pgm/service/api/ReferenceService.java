/*
 * Declares the reference operations on one entity (reading a view, adding, updating and deleting),
 * and every call names that entity by an int type and a Long id.
 */
package com.hp.ppm.pgm.service.api;

import com.hp.ppm.common.reference.ReferenceData;
import com.hp.ppm.common.reference.ReferenceInfo;
import com.hp.ppm.common.reference.ReferenceView;

import java.util.List;

public interface ReferenceService {
	ReferenceView getReferenceView(int entityType, Long entityId, boolean readOnly);

	ReferenceData addReferences(int entityType, Long entityId, String entityName, List<ReferenceInfo> infos);

	ReferenceData updateReference(int entityType, Long entityId, String entityName, List<ReferenceInfo> infos);

	void deleteReference(int entityType, Long entityId, Integer refId);
}

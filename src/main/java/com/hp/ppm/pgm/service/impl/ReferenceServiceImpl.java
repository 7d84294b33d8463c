/*
 * Each operation runs named-parameter SQL through DaoService. The params method builds the bind
 * map: always the entity type and id, plus the reference's id, type, relationship id and name when
 * a ReferenceInfo is given. Updates and deletes are also filtered by entity type and id, so a ref
 * id that belongs to another entity matches no row.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.common.reference.ReferenceData;
import com.hp.ppm.common.reference.ReferenceInfo;
import com.hp.ppm.common.reference.ReferenceView;
import com.hp.ppm.pgm.service.api.ReferenceService;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

/**
 * Keeps the references of entities in PGM_REFERENCES.
 */
@Service
public class ReferenceServiceImpl implements ReferenceService {
	@Autowired
	private DaoService daoService;

	public ReferenceView getReferenceView(int entityType, Long entityId, boolean readOnly) {
		ReferenceView view = new ReferenceView();
		// The column aliases let BeanPropertyRowMapper's underscore-to-camel-case matching fill
		// id, referenceType, refRelationshipId and name, with rows in ref_id order.
		view.setReferences(daoService.findAllBySql("select ref_id as id, reference_type, ref_relationship_id, name from "
				+ "pgm_references where entity_type = :entityType and entity_id = :entityId order by ref_id",
				params(entityType, entityId, null), new BeanPropertyRowMapper<ReferenceInfo>(ReferenceInfo.class)));
		return view;
	}

	public ReferenceData addReferences(int entityType, Long entityId, String entityName, List<ReferenceInfo> infos) {
		for (ReferenceInfo info : infos) {
			// Each reference draws its own id from pgm_reference_seq before its insert. The id is
			// written into the caller's ReferenceInfo, so the returned data carries it.
			info.setId(daoService.findOneBySql("select next value for pgm_reference_seq", Map.of(), Integer.class));
			daoService.executeBySql("insert into pgm_references (ref_id, entity_type, entity_id, reference_type, ref_relationship_id, name) "
					+ "values (:refId, :entityType, :entityId, :referenceType, :refRelationshipId, :name)", params(entityType, entityId, info));
		}
		return data(infos);
	}

	public ReferenceData updateReference(int entityType, Long entityId, String entityName, List<ReferenceInfo> infos) {
		for (ReferenceInfo info : infos) {
			// An info whose refId matches no row of this entity updates nothing and raises no
			// error, yet it is still included in the returned data.
			daoService.executeBySql("update pgm_references set reference_type = :referenceType, ref_relationship_id = :refRelationshipId, "
					+ "name = :name where ref_id = :refId and entity_type = :entityType and entity_id = :entityId",
					params(entityType, entityId, info));
		}
		return data(infos);
	}

	public void deleteReference(int entityType, Long entityId, Integer refId) {
		// Wraps the id in a new ReferenceInfo so params can supply refId; its other fields stay
		// null, and the delete statement does not use them.
		ReferenceInfo info = new ReferenceInfo();
		info.setId(refId);
		daoService.executeBySql("delete from pgm_references where ref_id = :refId and entity_type = :entityType and entity_id = :entityId",
				params(entityType, entityId, info));
	}

	private Map<String, Object> params(int entityType, Long entityId, ReferenceInfo info) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("entityType", entityType);
		params.put("entityId", entityId);
		if (info != null) {
			params.put("refId", info.getId());
			params.put("referenceType", info.getReferenceType());
			params.put("refRelationshipId", info.getRefRelationshipId());
			params.put("name", info.getName());
		}
		return params;
	}

	private ReferenceData data(List<ReferenceInfo> infos) {
		ReferenceData data = new ReferenceData();
		data.setReferences(infos);
		return data;
	}
}

package com.kintana.dms;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

// Stand-in for the core platform's document management server: keeps each document's entity and name in memory.
public class DocumentStore {
	private static final AtomicLong ids = new AtomicLong();

	private static final Map<Long, String> names = new ConcurrentHashMap<Long, String>();

	private static final Map<Long, String> entities = new ConcurrentHashMap<Long, String>();

	public static Long saveDocument(int entityType, int entityId, String fileName) throws DMSConnectionException {
		Long id = ids.incrementAndGet();
		names.put(id, fileName);
		entities.put(id, entityType + "/" + entityId);
		return id;
	}

	public static String getDocumentName(Long id) {
		return names.get(id);
	}

	/**
	 * "entityType/entityId" of the entity the document is attached to.
	 */
	public static String getDocumentEntity(Long id) {
		return entities.get(id);
	}
}

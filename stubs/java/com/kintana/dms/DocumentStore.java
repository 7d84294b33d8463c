package com.kintana.dms;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

// Stand-in for the core's document management server: keeps the name of each document in memory under
// a new id; the entity it is attached to is not kept.
public class DocumentStore {
	private static final AtomicLong ids = new AtomicLong();

	private static final Map<Long, String> names = new ConcurrentHashMap<Long, String>();

	public static Long saveDocument(int entityType, int entityId, String fileName) throws DMSConnectionException {
		Long id = ids.incrementAndGet();
		names.put(id, fileName);
		return id;
	}

	public static String getDocumentName(Long id) {
		return names.get(id);
	}
}

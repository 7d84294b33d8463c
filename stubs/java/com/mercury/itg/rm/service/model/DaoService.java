package com.mercury.itg.rm.service.model;

import com.mercury.itg.core.model.PersistentObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Component;

// Stand-in for the core's persistence service: persistent objects are kept in memory by class and id,
// SQL runs on the H2 DataSource. H2 has no Oracle (+) outer-join marker, so it is dropped from the SQL.
@Component("daoService")
public class DaoService {
	private final Map<Class<?>, Map<Long, Object>> store = new ConcurrentHashMap<Class<?>, Map<Long, Object>>();

	private final AtomicLong ids = new AtomicLong();

	private final Session session = new Session();

	private NamedParameterJdbcTemplate jdbcTemplate;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
	}

	public Object getByPrimaryKey(Class<?> type, Long id) {
		return id == null ? null : objects(type).get(id);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Class<T> type) {
		return new ArrayList<T>((java.util.Collection<T>) objects(type).values());
	}

	public void saveOrUpdate(Object object) {
		PersistentObject po = (PersistentObject) object;
		if (po.getId() == null) {
			po.setId(ids.incrementAndGet());
		}
		po.setVersion(po.getVersion() == null ? 1L : po.getVersion() + 1);
		objects(object.getClass()).put(po.getId(), object);
	}

	public void remove(Object object) {
		objects(object.getClass()).remove(((PersistentObject) object).getId());
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAllBySql(String sql, Map<String, Object> params, RowMapper<?> mapper) {
		return (List<T>) jdbcTemplate.query(sql.replace("(+)", ""), params, mapper);
	}

	public <T> T findOneBySql(String sql, Map<String, Object> params, Class<T> type) {
		return jdbcTemplate.queryForObject(sql.replace("(+)", ""), params, type);
	}

	public int executeBySql(String sql, Map<String, Object> params) {
		return jdbcTemplate.update(sql, params);
	}

	public Session getCurrentSession() {
		return session;
	}

	private Map<Long, Object> objects(Class<?> type) {
		return store.computeIfAbsent(type, key -> new ConcurrentHashMap<Long, Object>());
	}

	// The store is in memory: the session has nothing left to write.
	public static class Session {
		public void flush() {
		}
	}
}

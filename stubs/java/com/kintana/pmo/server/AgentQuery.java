package com.kintana.pmo.server;

import com.mercury.itg.core.impl.SpringContainerFactory;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Part of the stand-in for the core platform's PMO agents: loads a program's rows of one view, each row's values
// placed at the positions its capsule holds them.
class AgentQuery {
	static List<Object[]> load(String view, String programId, Map<String, String> filters, String includeClosed,
			Map<Integer, String> columnsAt) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("programId", Long.valueOf(programId));
		StringBuilder sql = new StringBuilder("select * from " + view + " where program_id = :programId");
		// A null code filters nothing.
		for (Map.Entry<String, String> filter : filters.entrySet()) {
			if (filter.getValue() != null) {
				sql.append(" and ").append(filter.getKey()).append(" = :").append(filter.getKey());
				params.put(filter.getKey(), filter.getValue());
			}
		}
		if (!"Y".equals(includeClosed)) {
			sql.append(" and status_code not like 'CLOSED%' and status_code not like 'CANCELLED%'");
		}
		DaoService daoService = (DaoService) SpringContainerFactory.getBean("daoService");
		return daoService.findAllBySql(sql.append(" order by ").append(columnsAt.get(4)).toString(), params, (rs, index) -> {
			Object[] fields = new Object[23];
			for (Map.Entry<Integer, String> column : columnsAt.entrySet()) {
				fields[column.getKey()] = rs.getObject(column.getValue());
			}
			return fields;
		});
	}
}

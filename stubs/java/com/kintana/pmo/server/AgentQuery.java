package com.kintana.pmo.server;

import com.mercury.itg.core.impl.SpringContainerFactory;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

// Part of the stand-in for the core platform's PMO agents: loads a program's rows of one view, each row's values
// placed at the positions its capsule holds them.
class AgentQuery {
	// The filters are pairs of column and code; a null code filters nothing.
	static <T> List<T> load(String view, String programId, String includeClosed, Map<Integer, String> columnsAt,
			Function<Object[], T> capsule, String... filters) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("programId", Long.valueOf(programId));
		StringBuilder sql = new StringBuilder("select * from " + view + " where program_id = :programId");
		for (int i = 0; i < filters.length; i += 2) {
			if (filters[i + 1] != null) {
				sql.append(" and ").append(filters[i]).append(" = :").append(filters[i]);
				params.put(filters[i], filters[i + 1]);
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
			return capsule.apply(fields);
		});
	}
}

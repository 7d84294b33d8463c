/*
 * Static helpers that the service tests share over one Spring context built from
 * ProgramServiceConfig, which supplies the service, the DAO and a JdbcTemplate. They log in users
 * with grants, create users, programs and contents, run SQL, and join results into one string for
 * comparison.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.exception.ServiceException;
import com.hp.ppm.pgm.service.ProgramServiceConfig;
import com.hp.ppm.pgm.service.api.ProgramService;
import com.kintana.core.server.ServerConnectionImpl;
import com.mercury.itg.core.ContextFactory;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.pgm.model.*;
import com.mercury.itg.rm.service.model.DaoService;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.function.Executable;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

// Starts the service once, as a caller does, and plays the host.
abstract class ServiceTestBase {
	static final String VIEW = "VIEW_PROGRAMS", EDIT = "EDIT_PROGRAMS", MANAGE = "MANAGE_PROGRAMS";

	/**
	 * Because the field is static, every test class in the run shares one context and one
	 * database, built when the base class is first initialized.
	 */
	static final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ProgramServiceConfig.class);

	static final ProgramService service = context.getBean(ProgramService.class);

	static final DaoService dao = context.getBean(DaoService.class);

	static final JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));

	/**
	 * Each helper that needs a new id or name increments this counter, which keeps them distinct
	 * within the run.
	 */
	static long ids = 1000;

	static UserImpl login(String... grants) {
		UserImpl user = user();
		user.getAccessGrants().addAll(List.of(grants));
		// The connection for the new user's id replaces the thread context entry, which is how the
		// tests switch the acting user; each call creates a fresh user.
		ContextFactory.getThreadContext().put("LEGACY_ITG_CONNECTION", new ServerConnectionImpl(user.getId()));
		return user;
	}

	static UserImpl user() {
		UserImpl user = new UserImpl();
		user.setUsername("u" + ++ids);
		dao.saveOrUpdate(user);
		return user;
	}

	static Program program(int state, UserImpl... managers) {
		Program program = new Program();
		program.setName("Program " + ++ids);
		program.setState(state);
		program.setProgramType(new ProgramType());
		program.getManagers().addAll(List.of(managers));
		dao.saveOrUpdate(program);
		return program;
	}

	// A content whose lifecycle, request and project ids are the one returned.
	static long content(Program program, String type, String status, String start, String end) {
		long id = ++ids;
		// Two fiscal period rows are inserted: id holds the start date and -id the end date, each
		// in both columns; null dates give rows of nulls.
		sql("insert into ppm_fiscal_periods_nls values (?, ?, ?), (?, ?, ?)", id, start, start, -id, end, end);
		// Only a Project gets a project id; the content is named type plus id and points at
		// periods id and -id.
		sql("insert into pfm_program_contents_v values (?, ?, ?, ?, ?, 'GREEN', ?, null, ?, ?)", id, id,
				"Project".equals(type) ? id : null, type + " " + id, type, status, id, -id);
		sql("insert into pgm_program_content values (?, ?)", program.getId(), id);
		return id;
	}

	static void sql(String sql, Object... args) {
		jdbc.update(sql, args);
	}

	static String str(Object... values) {
		// String.valueOf turns null into "null", which several expected strings rely on.
		return String.join(" ", Arrays.stream(values).map(String::valueOf).toList());
	}

	static void assertCode(String code, Executable call) {
		// Only a ServiceException satisfies assertThrows here; any other exception fails the
		// assertion.
		assertEquals(code, assertThrows(ServiceException.class, call).getCode());
	}
}

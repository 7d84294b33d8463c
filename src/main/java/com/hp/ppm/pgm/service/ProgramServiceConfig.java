/*
 * Builds the Spring context for the program service: it scans the listed package roots for
 * components, enables annotation-driven transactions, and supplies one data source with a
 * transaction manager over it.
 */
package com.hp.ppm.pgm.service;

import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Starts the program service on an in-memory H2 database in Oracle mode, made from schema.sql.
 */
@Configuration
@ComponentScan({ "com.hp.ppm", "com.hp.itg", "com.mercury.itg", "com.kintana" })
@EnableTransactionManagement
public class ProgramServiceConfig {
	@Bean
	public DataSource dataSource() {
		// A random UUID gives each data source its own separate database. DB_CLOSE_DELAY=-1 keeps
		// that database alive while no connection is open; without it, H2 drops the tables when
		// the last connection closes.
		DataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
		// The script runs before the bean is returned, so every user of this data source sees the
		// tables; a failing script stops the context from starting.
		DatabasePopulatorUtils.execute(new ResourceDatabasePopulator(new ClassPathResource("schema.sql")), dataSource);
		return dataSource;
	}

	@Bean
	public PlatformTransactionManager transactionManager(DataSource dataSource) {
		return new DataSourceTransactionManager(dataSource);
	}
}

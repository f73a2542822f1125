package com.rd.dao.jdbc;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the lending platform's DAO base: getJdbcTemplate() over the DataSource that the
 * Spring context sets.
 */
public class BaseDaoImpl extends JdbcDaoSupport {
}

package com.rd.dao.jdbc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;

import com.rd.dao.LinkageDao;
import com.rd.domain.Linkage;

/**
 * Stand-in for the lending platform's linkage DAO, on dw_linkage and dw_linkage_type.
 */
public class LinkageDaoImpl extends BaseDaoImpl implements LinkageDao {
	private static final String SELECT = "select l.id, l.type_id, l.name, l.value from dw_linkage l"
			+ " join dw_linkage_type t on l.type_id=t.id";
	private final RowMapper<Linkage> mapper = new BeanPropertyRowMapper<Linkage>(Linkage.class);

	@Override
	public Linkage getLinkageById(long id) {
		return first(getJdbcTemplate().query(SELECT + " where l.id=?", mapper, id));
	}

	@Override
	public Linkage getLinkageByValue(String nid, String value) {
		return first(getJdbcTemplate().query(SELECT + " where t.nid=? and l.value=?", mapper, nid, value));
	}

	@Override
	public List<Linkage> getLinkageByNid(String nid, String values) {
		List<Object> args = new ArrayList<Object>();
		args.add(nid);
		args.addAll(Arrays.asList(values.split(",")));
		String marks = String.join(",", Collections.nCopies(args.size() - 1, "?"));
		return getJdbcTemplate().query(SELECT + " where t.nid=? and l.value in (" + marks + ") order by l.id",
				mapper, args.toArray());
	}

	private static Linkage first(List<Linkage> list) {
		return list.isEmpty() ? null : list.get(0);
	}
}

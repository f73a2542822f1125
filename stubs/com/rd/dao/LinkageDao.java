package com.rd.dao;

import java.util.List;

import com.rd.domain.Linkage;

/**
 * Stand-in for the lending platform's linkage DAO.
 */
public interface LinkageDao {

	Linkage getLinkageById(long id);

	/** the value of the list named nid */
	Linkage getLinkageByValue(String nid, String value);

	/** the values of the list named nid that stand in the comma-separated values */
	List<Linkage> getLinkageByNid(String nid, String values);
}

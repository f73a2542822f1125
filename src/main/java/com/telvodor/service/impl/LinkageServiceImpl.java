/*
 * Passes each Linkage lookup straight to LinkageDao, mapping getLinkageForBorrowStyle to
 * getLinkageByValue and getBiaoTypeList to getLinkageByNid, with no checks on arguments or
 * results; setLinkageDao must run first.
 */
package com.telvodor.service.impl;

import com.rd.dao.LinkageDao;
import com.rd.domain.Linkage;
import com.telvodor.service.LinkageService;

import java.util.List;

public class LinkageServiceImpl implements LinkageService{

	private LinkageDao linkageDao;
	
	public void setLinkageDao(LinkageDao linkageDao) {
		this.linkageDao = linkageDao;
	}

	@Override
	public Linkage getLinkageById(long id) {
		return linkageDao.getLinkageById(id);
	}

	@Override
	public Linkage getLinkageForBorrowStyle(String nid, String value) {
		return linkageDao.getLinkageByValue(nid, value);
	}

	@Override
	public List<Linkage> getBiaoTypeList(String nid, String type) {
		return linkageDao.getLinkageByNid(nid,type);
	}

	
}

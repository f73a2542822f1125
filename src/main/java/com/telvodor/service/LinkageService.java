package com.telvodor.service;

import com.rd.domain.Linkage;

import java.util.List;

/**
 * Linkage lookups that pass straight through to LinkageDao.
 */
public interface LinkageService {
	
	public Linkage getLinkageById(long id);
	
	/**
	 * 
	 * 说明: 获取借款方式
	 * @param nid 借款标识
	 * @param value 值 
	 * @return Linkage
	 */
	public Linkage getLinkageForBorrowStyle(String nid, String value);
	
	/**
	 * 
	 * 说明: 根据父类
	 * @param nid 父值
	 * @param type Linkage type_nid 根id,其下的所有子id,
	 * 1,2,3,4
	 * @return
	 */
	public List<Linkage> getBiaoTypeList(String nid, String type);
}

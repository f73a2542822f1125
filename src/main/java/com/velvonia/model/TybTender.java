/*
 * Tender extended with the borrow title, which TybTenderMapper fills from the borrow_name column.
 */
package com.velvonia.model;

import com.rd.domain.Tender;

import java.io.Serializable;

public class TybTender extends Tender implements Serializable {
	
	private static final long serialVersionUID = 8876350238707212045L;
	private String  borrow_name; //借款标题
	
	public String getBorrow_name() {
		return borrow_name;
	}
	public void setBorrow_name(String borrow_name) {
		this.borrow_name = borrow_name;
	}
	
}

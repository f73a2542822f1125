package com.rd.model;

/**
 * Stand-in for the lending platform's borrow search parameters.
 */
public class SearchParam {
	private String use;
	private String limit;
	private String type;
	private String borrow_style;
	private String keywords;
	private String dotime1;
	private String dotime2;
	private String succtime1;
	private String succtime2;
	private int order;

	public SearchParam() {
	}

	public SearchParam(String use, String limit, String keywords) {
		this.use = use;
		this.limit = limit;
		this.keywords = keywords;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBorrow_style() {
		return borrow_style;
	}

	public void setBorrow_style(String borrow_style) {
		this.borrow_style = borrow_style;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getDotime1() {
		return dotime1;
	}

	public void setDotime1(String dotime1) {
		this.dotime1 = dotime1;
	}

	public String getDotime2() {
		return dotime2;
	}

	public void setDotime2(String dotime2) {
		this.dotime2 = dotime2;
	}

	public String getSucctime1() {
		return succtime1;
	}

	public void setSucctime1(String succtime1) {
		this.succtime1 = succtime1;
	}

	public String getSucctime2() {
		return succtime2;
	}

	public void setSucctime2(String succtime2) {
		this.succtime2 = succtime2;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}

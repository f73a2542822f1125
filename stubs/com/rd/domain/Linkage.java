package com.rd.domain;

/**
 * Stand-in for the lending platform's linkage row (dw_linkage): one value of a named list.
 */
public class Linkage {
	private long id;
	private long type_id;
	private String name;
	private String value;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getType_id() {
		return type_id;
	}

	public void setType_id(long type_id) {
		this.type_id = type_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

package com.velvonia.util.json;

public abstract interface JSONString
{
	public abstract String toJSONString();
}

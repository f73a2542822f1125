/*
 * Lets an object supply its own JSON text through toJSONString.
 */
package com.velvonia.util.json;

public interface JSONString
{
	public String toJSONString();
}

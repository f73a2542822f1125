/*
 * Extends the article entity with seven string columns for the platform's announcements (jump flag
 * and URL, province, city, area, and comment text and flag), each behind a plain getter and
 * setter.
 */
package com.velvonia.model;

import com.rd.domain.Article;

/**
 * Article plus the columns that the velvonia announcements carry, filled by TybArticleMapper.
 */
public class TybArticle extends Article {
	/**
	 * Flags are held as strings like every other field here, so whatever text the mapper reads is
	 * kept as it is.
	 */
	private String is_jump;
	private String jumpurl;
	private String province;
	private String city;
	private String area;
	private String comment;
	private String is_comment;

	public String getIs_jump() {
		return is_jump;
	}

	public void setIs_jump(String is_jump) {
		this.is_jump = is_jump;
	}

	public String getJumpurl() {
		return jumpurl;
	}

	public void setJumpurl(String jumpurl) {
		this.jumpurl = jumpurl;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getIs_comment() {
		return is_comment;
	}

	public void setIs_comment(String is_comment) {
		this.is_comment = is_comment;
	}
}

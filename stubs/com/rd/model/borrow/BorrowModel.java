package com.rd.model.borrow;

import com.rd.context.Constant;
import com.rd.domain.Borrow;
import com.rd.model.SearchParam;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;

/**
 * Stand-in for the lending platform's borrow search model: a status, a borrow type and search
 * parameters, turned into SQL fragments over dw_borrow p1 and its valid-time linkage "link". The
 * fragments hold no parameters, so they hold only numbers that the code parsed.
 */
public class BorrowModel extends Borrow {
	/** the flag column of each borrow type, by type - 100 (the types of ApiBaseProperty.getBorrowType) */
	private static final String[] TYPE_FLAGS = { "vouch", "mb", "xin", "fast", "jin", null, "art",
			"charity", null, "project", "flow", "student", "offvouch", null, "donation" };

	private int status;
	private int type = Constant.TYPE_ALL;
	private SearchParam param;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public SearchParam getParam() {
		return param;
	}

	public void setParam(SearchParam param) {
		this.param = param;
	}

	/** the model that the DAO reads */
	public BorrowModel getModel() {
		return this;
	}

	public String getTypeSql() {
		return type == Constant.TYPE_ALL ? "" : " and p1.is_" + TYPE_FLAGS[type - 100] + "=1";
	}

	/** status 1: open for tenders, that is not full and, unless a flow borrow, not expired */
	public String getStatusSql() {
		if (status == 1) {
			return " and p1.status=1 and p1.account>p1.account_yes+0"
					+ " and (p1.is_flow=1 or link.value*24*60*60+p1.addtime>UNIX_TIMESTAMP())";
		}
		return " and p1.status=" + status;
	}

	/** repayment style, use and month limit, where the search names them */
	public String getSearchParamSql() {
		StringBuilder sb = new StringBuilder();
		if (!StringUtils.isBlank(param.getBorrow_style())) {
			sb.append(" and p1.style=").append(NumberUtils.getInt(param.getBorrow_style()));
		}
		if (!StringUtils.isBlank(param.getUse())) {
			sb.append(" and p1.use=").append(NumberUtils.getInt(param.getUse()));
		}
		if (!StringUtils.isBlank(param.getLimit())) {
			sb.append(" and p1.time_limit=").append(NumberUtils.getInt(param.getLimit()));
		}
		return sb.toString();
	}
}

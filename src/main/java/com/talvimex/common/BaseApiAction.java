/*
 * Base Struts action whose helpers build JSON responses and absolute URLs for the current request.
 * printData and printJson turn data into JSON text and hand it to print, which writes it to the
 * servlet response and then closes the writer. getWebsiteUrl derives the site root from the
 * request, and getImagePath, getCreditPicUrl and modifyImgSrc build links on top of it.
 */
package com.talvimex.common;

import com.rd.util.NumberUtils;
import com.rd.web.action.BaseAction;
import com.telvodor.model.BorrowBid;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;

/**
 * 功能 定义需要对象作用域的数据，供应给后面的任务实使用
 * 
 * 
 */
public class BaseApiAction extends BaseAction
{
	private static final Logger logger = Logger.getLogger(BaseApiAction.class);

	protected String sep = "/";// 文件分隔符

	protected void printData(String keyStr, String valueStr) throws Exception
	{
		// Keys and values are split on the same separator and paired by position; if the counts
		// differ nothing is printed and only a debug line is logged. A repeated key keeps its last
		// value.
		String[] keys = keyStr.split(ApiConstants.combineSign);
		String[] values = valueStr.split(ApiConstants.combineSign);
		if (keys.length == values.length)
		{
			Map<String, Object> map = new HashMap<String, Object>();
			for (int i = 0; i < keys.length; i++)
			{
				map.put(keys[i], values[i]);
			}
			JSONObject resultJSON = JSONObject.fromObject(map);

			print(resultJSON.toString());
		} else
		{
			logger.debug("json格式错误");
		}

	}

	protected void print(String str)
	{
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("application/json;charset=UTF-8");
		response.setHeader("Cache-Control", "no-cache");
		PrintWriter write = null;

		try
		{
			write = response.getWriter();
			logger.debug(str);
			write.print(str);
		} catch (IOException e)
		{
			// A write failure is only printed, so callers never see it.
			e.printStackTrace();
		} finally
		{
			if (write != null)
			{
				write.close();
			}
		}
	}

	protected static int getBiaoType(BorrowBid model)
	{
		// Unlike the mapping in ApiBaseProperty, only five flags are checked here, so other loans
		// get 0.
		int biaoType = 0;
		if (model.getIs_fast() == 1)
		{
			biaoType = ApiConstants.BIAO_TYPE_1;
		} else if (model.getIs_jin() == 1)
		{
			biaoType = ApiConstants.BIAO_TYPE_2;
		} else if (model.getIs_mb() == 1)
		{
			biaoType = ApiConstants.BIAO_TYPE_3;
		} else if (model.getIs_flow() == 1)
		{
			biaoType = ApiConstants.BIAO_TYPE_4;
		} else if (model.getIs_xin() == 1)
		{
			biaoType = 5;
		}
		return biaoType;
	}

	/**
	 * 还款方式 1 每月计息，2 每月付息 3 按天付息
	 * 
	 * @param borrow
	 * @return
	 */
	protected int chgPaymentStyle(BorrowBid borrow)
	{
		int typeId = NumberUtils.getInt(borrow.getStyle());
		// Day, monthly-interest and flow loans all map to 1; otherwise style 2 gives 1, style 3
		// gives 2 and any other style, such as 0, gives 3.
		if (borrow.getIsday() == 1)
		{
			typeId = 1;
		} else if (borrow.getIs_mb() == 1)
		{
			typeId = 1;

		} else if (borrow.getIs_flow() == 1)
		{
			typeId = 1;
		} else if (2 == typeId)
		{
			typeId = 1;
		} else if (3 == typeId)
		{
			typeId = 2;
		} else
		{
			typeId = 3;
		}
		return typeId;
	}

	/**
	 * 获取路径
	 * 
	 * @return
	 */
	protected String getWebsiteUrl()
	{
		String url = this.request.getRequestURL().toString();
		String requestPath = request.getServletPath();
		String path = url.substring(0, url.indexOf(requestPath));
		logger.info("path" + path);
		return path;
	}

	protected String getImagePath(long uid)
	{
		String path = getWebsiteUrl();
		String realPath = ServletActionContext.getServletContext().getRealPath(
				"/data");
		String imagePath = ApiBaseProperty.combineStrs(realPath, sep, "images",
				sep, "avatar", sep, "noavatar_middle.gif");

		String path1 = ApiBaseProperty.combineStrs("avatar", sep,
				String.valueOf(uid), "_avatar_middle.jpg");
		String destfilename = ApiBaseProperty.combineStrs(realPath, sep, path1);
		// For uid 42 the file checked on disk is avatar/42_avatar_middle.jpg under the data
		// directory; a URL is returned only when it exists, otherwise an empty string.
		File file = new File(destfilename);
		String data_path = "data";
		if (file.exists())
		{
			imagePath = ApiBaseProperty.combineStrs(path, "/", data_path, "/",
					path1);
		} else
		{
			imagePath = "";
			logger.info("头像不存在");
		}
		logger.info("imagePath:" + imagePath);
		return imagePath;
	}

	/**
	 * 信用等级图片
	 * 
	 * @return
	 */
	protected String getCreditPicUrl(String creditPic)
	{
		String path = getWebsiteUrl();
		String creditPicUrl = ApiBaseProperty.combineStrs(path, "/", "data", "/",
				"images", "/", "credit", "/", creditPic);
		return creditPicUrl;
	}

	/**
	 * 二维转成json
	 * 
	 * @param jsonList
	 * @throws IOException
	 */
	protected void printJson(List<HashMap<String, Object>> jsonList)
			throws IOException
	{
		JSONArray jsonArray = JSONArray.fromObject(jsonList);
		print(jsonArray.toString());
	}


	protected String modifyImgSrc(String str){
	
		logger.debug(str);
		// Group 1 captures the src value up to the next quote, so a tag matches only if a quote
		// follows its source.
		Pattern p = Pattern.compile("<img[^<>]*?\\ssrc\\s*=\\s*['\"]?(.*?)['\"].*?>");  
		Matcher matcher = p.matcher(str);
		
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {  
			String group = matcher.group(1);
		    System.out.println(group);  
		    
		    String groupcontent = null;
		    String weburl = getWebsiteUrl();
		    // Absolute sources only have the local base URL swapped for the site root; relative
		    // ones are prefixed with it, so /img/a.png becomes the root followed by /img/a.png.
		    if(group.startsWith("http://") || group.startsWith("https://")){
		    	groupcontent = group.replace(ApiConstants.localhost, weburl);
		    }
		    else{
		    	groupcontent = weburl + group;
		    }
		    // Only this tag's source is replaced, so a source that repeats is prefixed once.
		    matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group().replace(group, groupcontent)));

		} 
		matcher.appendTail(sb);
		return sb.toString();
	}
}

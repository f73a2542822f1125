<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>投友宝授权</title></head>
<body>
<h1>投友宝授权</h1>
<#if errormsg??><p class="error">${errormsg?html}</p></#if>
<#if sucmsg??><p class="success">${sucmsg?html}</p></#if>
<#if (userKeyFlg!"") == "1">
<p class="authorized">您已授权投友宝</p>
<#else>
<form method="post" action="velvonia.action">
  <label>投友宝用户名 <input type="text" name="username_forum"></label>
  <label>验证码 <input type="text" name="valicode"></label>
  <button type="submit">申请授权</button>
</form>
</#if>
</body>
</html>

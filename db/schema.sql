-- The tables and columns that the module's SQL reads, in their plainest form.
-- Times are unix seconds; amounts that the SQL compares as text+0 are text, as on the platform.

CREATE TABLE IF NOT EXISTS dw_user (
  user_id INT AUTO_INCREMENT PRIMARY KEY,
  username VARCHAR(50) NOT NULL UNIQUE,
  realname VARCHAR(50),
  card_id VARCHAR(30),
  type_id INT NOT NULL DEFAULT 0,
  province INT,
  city INT
);
CREATE TABLE IF NOT EXISTS dw_user_cache (
  user_id INT PRIMARY KEY,
  kefu_userid INT,
  vip_status INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS dw_userinfo (user_id INT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS dw_credit (user_id INT PRIMARY KEY, value INT NOT NULL DEFAULT 0);
CREATE TABLE IF NOT EXISTS dw_credit_rank (
  id INT AUTO_INCREMENT PRIMARY KEY,
  point1 INT NOT NULL,
  point2 INT NOT NULL,
  pic VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS dw_daizi (id INT AUTO_INCREMENT PRIMARY KEY, borrow_id INT NOT NULL);
CREATE TABLE IF NOT EXISTS dw_area (id INT PRIMARY KEY, name VARCHAR(50));
CREATE TABLE IF NOT EXISTS dw_linkage_type (
  id INT AUTO_INCREMENT PRIMARY KEY,
  nid VARCHAR(50) NOT NULL,
  name VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS dw_linkage (
  id INT AUTO_INCREMENT PRIMARY KEY,
  type_id INT NOT NULL,
  name VARCHAR(100),
  value VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS dw_borrow (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT NOT NULL,
  name VARCHAR(255),
  status INT NOT NULL DEFAULT 0,
  account VARCHAR(50) NOT NULL DEFAULT '0',
  account_yes VARCHAR(50) NOT NULL DEFAULT '0',
  apr DECIMAL(6,2) NOT NULL DEFAULT 0,
  style VARCHAR(10),
  isday INT NOT NULL DEFAULT 0,
  time_limit INT NOT NULL DEFAULT 0,
  time_limit_day INT NOT NULL DEFAULT 0,
  valid_time INT,
  `use` INT,
  award INT NOT NULL DEFAULT 0,
  part_account DECIMAL(12,2) NOT NULL DEFAULT 0,
  funds DECIMAL(12,2) NOT NULL DEFAULT 0,
  pwd VARCHAR(50),
  flow_count INT NOT NULL DEFAULT 0,
  flow_money INT NOT NULL DEFAULT 0,
  tender_times VARCHAR(10),
  is_mb INT NOT NULL DEFAULT 0,
  is_fast INT NOT NULL DEFAULT 0,
  is_jin INT NOT NULL DEFAULT 0,
  is_xin INT NOT NULL DEFAULT 0,
  is_flow INT NOT NULL DEFAULT 0,
  is_project INT NOT NULL DEFAULT 0,
  is_pledge INT NOT NULL DEFAULT 0,
  is_charity INT NOT NULL DEFAULT 0,
  is_art INT NOT NULL DEFAULT 0,
  is_vouch INT NOT NULL DEFAULT 0,
  is_student INT NOT NULL DEFAULT 0,
  is_offvouch INT NOT NULL DEFAULT 0,
  is_donation INT NOT NULL DEFAULT 0,
  addtime INT,
  verify_time INT,
  full_verifytime INT
);
CREATE TABLE IF NOT EXISTS dw_borrow_tender (
  id INT AUTO_INCREMENT PRIMARY KEY,
  site_id INT NOT NULL DEFAULT 0,
  user_id INT NOT NULL,
  borrow_id INT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  money VARCHAR(50),
  account VARCHAR(50),
  repayment_account VARCHAR(50),
  interest VARCHAR(50),
  repayment_yesaccount VARCHAR(50),
  repayment_yesinterest VARCHAR(50),
  wait_account VARCHAR(50),
  wait_interest VARCHAR(50),
  is_auto_tender INT NOT NULL DEFAULT 0,
  addtime INT,
  addip VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS dw_borrow_repayment (
  id INT AUTO_INCREMENT PRIMARY KEY,
  borrow_id INT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  repayment_time INT,
  repayment_account VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS dw_borrow_collection (
  id INT AUTO_INCREMENT PRIMARY KEY,
  site_id INT NOT NULL DEFAULT 0,
  tender_id INT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  `order` INT NOT NULL DEFAULT 0,
  repay_time INT,
  repay_yestime INT,
  repay_account VARCHAR(50),
  repay_yesaccount VARCHAR(50),
  interest VARCHAR(50),
  capital VARCHAR(50),
  late_days INT NOT NULL DEFAULT 0,
  late_interest VARCHAR(50),
  addtime INT,
  addip VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS dw_account (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT NOT NULL,
  total DECIMAL(12,2) NOT NULL DEFAULT 0,
  use_money DECIMAL(12,2) NOT NULL DEFAULT 0,
  no_use_money DECIMAL(12,2) NOT NULL DEFAULT 0,
  collection DECIMAL(12,2) NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS dw_account_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT NOT NULL,
  type VARCHAR(50),
  total DECIMAL(12,2) NOT NULL DEFAULT 0,
  money DECIMAL(12,2) NOT NULL DEFAULT 0,
  use_money DECIMAL(12,2) NOT NULL DEFAULT 0,
  no_use_money DECIMAL(12,2) NOT NULL DEFAULT 0,
  collection DECIMAL(12,2) NOT NULL DEFAULT 0,
  to_user INT NOT NULL DEFAULT 0,
  remark VARCHAR(255),
  addtime INT,
  addip VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS dw_account_cash (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  account VARCHAR(50),
  bank VARCHAR(100),
  branch VARCHAR(100),
  total VARCHAR(50),
  credited VARCHAR(50),
  fee VARCHAR(50),
  hongbao DECIMAL(12,2) NOT NULL DEFAULT 0,
  verify_userid INT NOT NULL DEFAULT 0,
  verify_time INT,
  verify_remark VARCHAR(255),
  addtime INT,
  addip VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS dw_account_recharge (
  id INT AUTO_INCREMENT PRIMARY KEY,
  trade_no VARCHAR(50),
  user_id INT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  money DECIMAL(12,2) NOT NULL DEFAULT 0,
  payment VARCHAR(50),
  type VARCHAR(10),
  remark VARCHAR(255),
  fee VARCHAR(50),
  verify_userid INT NOT NULL DEFAULT 0,
  verify_time INT,
  verify_remark VARCHAR(255),
  addtime INT,
  addip VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS dw_article (
  id INT AUTO_INCREMENT PRIMARY KEY,
  site_id INT NOT NULL,
  name VARCHAR(255),
  littitle VARCHAR(255),
  status INT NOT NULL DEFAULT 0,
  litpic VARCHAR(255),
  flag VARCHAR(50),
  source VARCHAR(100),
  publish VARCHAR(50),
  is_jump VARCHAR(10),
  author VARCHAR(50),
  jumpurl VARCHAR(255),
  summary TEXT,
  province VARCHAR(50),
  city VARCHAR(50),
  area VARCHAR(50),
  content TEXT NOT NULL,
  `order` INT NOT NULL DEFAULT 0,
  hits INT NOT NULL DEFAULT 0,
  comment VARCHAR(255),
  is_comment VARCHAR(10),
  user_id INT NOT NULL DEFAULT 0,
  addtime INT,
  addip VARCHAR(50)
);

-- the users' keys for the velvonia platform
CREATE TABLE IF NOT EXISTS dw_velvonia_key (
  user_id INT PRIMARY KEY,
  user_key VARCHAR(100) NOT NULL,
  add_time VARCHAR(20)
);

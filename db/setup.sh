#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when it is missing, starts it when it is not running,
# creates the application's database and user (as in src/main/resources/jdbc.properties) and the
# tests' database lending_test (src/test/resources/jdbc.properties), and creates the tables of
# db/schema.sql that are missing in both.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping --silent 2>/dev/null; then
  service mariadb start >/dev/null
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS lending CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS lending_test CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'lending'@'localhost' IDENTIFIED BY 'lending';
GRANT ALL ON lending.* TO 'lending'@'localhost';
GRANT ALL ON lending_test.* TO 'lending'@'localhost';
SQL
mariadb lending < schema.sql
mariadb lending_test < schema.sql
echo "MariaDB ready: databases lending and lending_test"

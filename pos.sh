#!/usr/bin/env bash
# The shop's program, run from this folder:
#   bash pos.sh test       builds the program and runs its tests
#   bash pos.sh SCREEN     starts one screen by its class name, e.g. bash pos.sh SaleCash
# Both install MariaDB, Xvfb and a Thai font where they are missing, start MariaDB when it is not
# running, and create the databases (src/main/resources/schema.sql) and the user that
# src/main/resources/database.properties names.
set -euo pipefail
cd "$(dirname "$0")"
res=src/main/resources
setting() { sed -n "s/^$1=//p" "$res/database.properties"; }

missing=()
[ -x /usr/sbin/mariadbd ] || missing+=(mariadb-server)
command -v xvfb-run >/dev/null || missing+=(xvfb xauth)
[ -d /usr/share/fonts/truetype/tlwg ] || missing+=(fonts-thai-tlwg)
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${missing[@]}"
fi
if ! mysqladmin ping --silent >/dev/null 2>&1; then
    service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
    for _ in $(seq 60); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mysql < "$res/schema.sql"
user=$(setting db.user) pass=$(setting db.password) db=$(setting db.name)
for host in localhost 127.0.0.1; do
    mysql -e "CREATE USER IF NOT EXISTS '$user'@'$host' IDENTIFIED BY '$pass';
              GRANT ALL ON \`$db%\`.* TO '$user'@'$host';"
done

if [ "${1:-}" = test ]; then
    xvfb-run -a mvn -B test
else
    mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
    run=(java -cp "target/classes:$(cat target/classpath.txt)" "NorsaNex.${1:?name a screen, e.g. SaleCash}")
    if [ -n "${DISPLAY:-}" ]; then "${run[@]}"; else xvfb-run -a "${run[@]}"; fi
fi

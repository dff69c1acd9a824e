#!/usr/bin/env bash
# Starts the stand-in game server in a server folder (default: ./server) with the plug-in jar
# installed in its plugins/, and reads console lines from standard input. JAVA_OPTS passes JVM
# settings, such as the proxy that points the update check at the stand-in update server.
set -e
root=$(cd "$(dirname "$0")/.." && pwd)
folder=$(mkdir -p "${1:-server}" && cd "${1:-server}" && pwd)
if [ ! -f "$root/Alerter/target/Alerter.jar" ] || [ ! -d "$root/stubs/target/lib" ]; then
  (cd "$root" && mvn -B -q install -DskipTests >&2)
fi
mkdir -p "$folder/plugins"
cp "$root/Alerter/target/Alerter.jar" "$folder/plugins/Alerter.jar"
cd "$folder"
exec java $JAVA_OPTS -cp "$root/stubs/target/stubs-1.0.jar:$root/stubs/target/lib/*" org.bukkit.craftbukkit.Main

#!/bin/sh
# Builds the app, then runs it under Robolectric (the device stand-in) beside the stand-in API server.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests test-compile </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)" \
  standin.device.DeviceConsole

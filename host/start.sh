#!/usr/bin/env bash
# The start: builds the app, then runs it on Robolectric (host/AppHost) from its launcher
# activity, reading a user's actions from standard input. See README.md.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/host.classpath -Dmdep.includeScope=test >&2
exec java -cp "target/test-classes:target/classes:$(cat target/host.classpath)" \
  -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging.enabled=false \
  -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 \
  -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12 \
  -Ddealerstub.dir=stubs/server \
  com.dalnorio.delhiford.host.AppHost "$@"

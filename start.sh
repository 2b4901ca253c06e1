#!/usr/bin/env bash
# Start command: runs the app from its manifest's launcher under Robolectric (App, then
# MainActivity) with the back end running, lets the splash run through (agreeing), prints the
# visible screen's texts and saves a screenshot PNG to the path it prints.
set -euo pipefail
cd "$(dirname "$0")"
# exec:java runs in Maven's JVM: the same JVM options as the tests' (see pom.xml's surefire argLine).
export MAVEN_OPTS="${MAVEN_OPTS:-} -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens java.base/java.io=ALL-UNNAMED"
exec mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.elrovik.face.StartRun "$@"

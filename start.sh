#!/usr/bin/env bash
# Start command: runs the app from its manifest's launcher under Robolectric (App, then
# MainActivity), lets the splash run through (agreeing), prints the visible screen's texts and
# saves a screenshot PNG to the path it prints.
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.elrovik.face.StartRun "$@"

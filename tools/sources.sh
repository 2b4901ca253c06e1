#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) before tools/android-res.sh.
# Links every source file of src/main/java into target/build-src, less the files that
# tools/not-built.txt names (one pattern a line, relative to the repository; '*' also matches '/';
# '#' starts a comment). kotlinc and javac compile target/build-src, so that list is the one
# place that keeps first-commit files out of the build; the README says why for each.
set -euo pipefail
BASE=$1; T=$2
mapfile -t PATS < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/tools/not-built.txt" | grep -v '^$' || true)
rm -rf "$T/build-src"; mkdir -p "$T/build-src"
n=0; out=0
while IFS= read -r -d '' f; do
  rel=${f#"$BASE/"}
  skip=
  for p in "${PATS[@]}"; do [[ $rel == $p ]] && { skip=1; break; }; done
  if [ -n "$skip" ]; then out=$((out+1)); continue; fi
  d=$T/build-src/${rel#src/main/java/}
  mkdir -p "$(dirname "$d")"; ln -s "$f" "$d"; n=$((n+1))
done < <(find "$BASE/src/main/java" -type f \( -name '*.kt' -o -name '*.java' \) -print0)
echo "sources: $n files built, $out not built (tools/not-built.txt)"

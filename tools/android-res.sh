#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied
# every AAR file into target/aar/{main,test}/.
#  1. unzips each AAR; puts its classes.jar (and libs/*.jar) on the class path by unpacking it into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. copies each AAR's res/, and 3. the app's res/ (navigation graphs made aliases of xml),
#     runs tools/res-filter.pl over all of them (aapt v1 / API-29 fixes) and turns
#     src/main/java/**/R$<type>.java id tables into values/zz_public.xml (tools/public-xml.pl);
#  4. links app res + all AAR res with aapt v1 against API-29 framework-res.apk into
#     target/resources.ap_ and generates R.java for the app package and every AAR package;
#  5. writes com/android/tools/test_config.properties, which Robolectric reads.
set -euo pipefail
BASE=$1; T=$2; RPKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
TOOLS=$BASE/tools
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt or $FRAMEWORK missing: run  apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unzip_to() { # zip dest [members...]
  local z=$1 d=$2; shift 2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  else (cd "$d" && jar xf "$z" "$@"); fi
}

# ---- 1. AARs: unzip, classes onto the class path -------------------------------------------
# maven-dependency-plugin copied them to target/aar/{main,test}/<groupId>.<artifactId>-<version>.aar
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    # the test scope lists the main AARs again: only the test-only ones go to test-classes
    [ $scope = test ] && [ -e "$T/aar/main/$(basename "$aar")" ] && continue
    x=${aar%.aar}
    if [ ! -d "$x" ] || [ "$aar" -nt "$x" ] || [ ! -f "$x/.done" ]; then
      rm -rf "$x"; unzip_to "$aar" "$x"
      [ -f "$x/classes.jar" ] && unzip_to "$x/classes.jar" "$dest"
      for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip_to "$j" "$dest"; done
      touch "$x/.done"
    fi
  done
done

# ---- 2. filtered copies of AAR res ---------------------------------------------------
RES_ARGS=(); PKGS=()
rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
while read -r man; do
  d=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  [ -n "$pkg" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out=$T/aar-res/$pkg
    cp -r "$d/res" "$out"
    RES_ARGS+=(-S "$out")
  fi
  # an R class for every library that has resources (its R.txt is not empty)
  if [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done < <(find "$T/aar/main" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort)

# ---- 3. app res copy: navigation graphs, pinned ids --------------------------------------
# aapt v1 knows no res/navigation/ type: each graph goes to res/xml/navgraph_<name>.xml and an
# alias <item type="navigation" name="<name>">@xml/navgraph_<name></item> gives R.navigation.<name>
# (an id that resolves to the XML, as Resources.getXml and NavInflater need).
APP=$T/app-res
rm -rf "$APP" "$T/compat-res"; mkdir -p "$APP"
cp -r "$BASE/src/main/res/." "$APP/"
if [ -d "$APP/navigation" ]; then
  mkdir -p "$APP/xml" "$APP/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for f in "$APP"/navigation/*.xml; do n=$(basename "$f" .xml)
      mv "$f" "$APP/xml/navgraph_$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/navgraph_$n</item>"
    done; echo '</resources>'; } > "$APP/values/zz_navigation_aliases.xml"
  rmdir "$APP/navigation"
fi
# aapt v1 / API-29 fixes for app and library res alike (see the script)
perl "$TOOLS/res-filter.pl" "$FRAMEWORK" "$T/compat-res" "$APP" "$T/aar-res"
RES_ARGS+=(-S "$T/compat-res")
# R$<type>.java id tables -> public.xml
mkdir -p "$APP/values"
perl "$TOOLS/public-xml.pl" "$BASE/src/main/java" "$BASE/src/main/res" "$T/aar-res" > "$APP/values/zz_public.xml"

# ---- 4. aapt ---------------------------------------------------------------------------
rm -rf "$T/generated-sources/r" "$T/generated-sources/r-libs" "$T/r-all"; mkdir -p "$T/r-all"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# -S order: the first directory wins, so app res comes before library res.
aapt package -f --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$APP" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package "$RPKG" --extra-packages "$EXTRA" \
  -m -J "$T/r-all" \
  -F "$T/resources.ap_"

# The app's R goes to generated-sources/r (Kotlin and javac); the library R classes, only read
# by library bytecode, go to generated-sources/r-libs (javac only: kotlinc need not parse them).
rpath=${RPKG//.//}
mkdir -p "$T/generated-sources/r/$rpath"
mv "$T/r-all/$rpath/R.java" "$T/generated-sources/r/$rpath/R.java"
mv "$T/r-all" "$T/generated-sources/r-libs"

# ---- 5. Robolectric build-system API -------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$RPKG
EOF
echo "android-res: $(find "$T/generated-sources" -name R.java | wc -l) R.java files, $(ls "$T/aar-res" | wc -l) AAR res dirs"

#!/usr/bin/env bash
# generate-sources step: AAR classes onto the class paths, R classes and the resource apk from
# Debian's aapt, Robolectric's test_config.properties, and the source tree less the excluded files.
set -euo pipefail
BASE=$1; T=$2; PKG=$3; EXCLUDED=${4:-}; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing" >&2; exit 1; }

SRC="$T/src-main"; rm -rf "$SRC"; cp -r "$BASE/src/main/java" "$SRC"
for f in $EXCLUDED; do rm -rf "$SRC"/$f; done

STAMP="$T/android-res.stamp"
if [ -f "$STAMP" ] && [ -f "$T/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/pom.xml" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi
explode() { rm -rf "$2"; mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi; done
  done; }
explode "$T/aars" "$T/aar" "$T/classes"
explode "$T/aars-test" "$T/aar-test" "$T/test-classes"
find "$T/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
  s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;'
IDS="$T/aapt-ids/res/values"; mkdir -p "$IDS"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$T"/aar/*/res 2>/dev/null | sort -u \
    | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'; echo '</resources>'; } > "$IDS/ids.xml"
RES_ARGS=(-S "$BASE/src/main/res" -S "$T/aapt-ids/res"); PKGS=(ej.easyjoy.common)
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then PKGS+=("$p"); fi
done
RSRC="$T/r-src"; rm -rf "$RSRC"; mkdir -p "$RSRC"
ASSETS=(); if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$RSRC" -F "$T/resources.ap_"
find "$RSRC" -name R.java > "$T/r-files.txt"
javac -nowarn -encoding UTF-8 --release 8 -d "$T/classes" @"$T/r-files.txt"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$T/resources.ap_" "$BASE/src/main/AndroidManifest.xml" "$PKG" > "$T/test-classes/com/android/tools/test_config.properties"
touch "$STAMP"

#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR of the build to target/aar-files/.
#  0. unpacks each to target/aars/<artifactId>-<version>/;
#  1. puts each AAR's classes.jar and libs/*.jar into target/classes (so javac, kotlinc and surefire see them);
#  2. links the app's resources with every AAR's res/ using aapt (v1): R.java for the app and for every
#     library package into target/generated-sources/r, the resource package target/resources.ap_;
#  3. writes com/android/tools/test_config.properties so Robolectric (binary resources) loads that package;
#  4. copies src/main/java and stubs/ to target/src, less the files named in tools/excluded.txt, for both compilers.
# Usage: android-prep.sh BASEDIR FRAMEWORK_APK MAX_API APP_PACKAGE
set -euo pipefail
BASE=$1 FRAMEWORK=$2 MAX_API=$3 APP_PKG=$4
T=$BASE/target
AARS=$T/aars
GEN=$T/generated-sources/r
RES=$T/aar-res
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework resources not found: $FRAMEWORK" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/assets"
rm -rf "$GEN" "$RES"; mkdir -p "$GEN" "$RES"

shopt -s nullglob
# the one source tree kotlinc and javac compile: src/main/java and stubs/, less tools/excluded.txt
rm -rf "$T/src"; mkdir -p "$T/src"
cp -r "$BASE/src/main/java/." "$T/src/"
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$T/src/"
while read -r f; do
  f=${f%%#*}; f=${f%"${f##*[![:space:]]}"}
  [ -n "$f" ] && rm -f "$T/src/${f#src/main/java/}"
done < "$BASE/tools/excluded.txt"
# the set of AARs changed (dependency edit): drop every unpacked AAR and every class from target/classes
stamp=$(cd "$T/aar-files" && ls *.aar | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$AARS/.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$AARS" "$T/classes"; mkdir -p "$AARS" "$T/classes"
fi
for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done
res_args=() pkgs=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    # copy, leaving out folders for API levels the framework we link against does not know
    mkdir -p "$RES/$name"
    for q in "$d"res/*/; do
      qn=$(basename "$q")
      v=$(sed -nE 's/.*-v([0-9]+)$/\1/p' <<<"$qn")
      if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then echo "aar-res: left out $name/res/$qn (API $v > $MAX_API)"; continue; fi
      cp -r "$q" "$RES/$name/"
    done
    res_args+=(-S "$RES/$name")
  fi
  # R class for every library package that has resources or asks for an R class (non-empty R.txt)
  if [ -s "$d"R.txt ] || [ -d "$d"res ]; then
    p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
  [ -d "$d"assets ] && cp -r "$d"assets/. "$T/assets/"
done
[ ${#res_args[@]} -gt 0 ] && java "$BASE/tools/ResCompat.java" "$RES"/*
echo "$stamp" > "$AARS/.stamp"
rm -rf "$T/classes/META-INF/versions" "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$T/assets" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(ls -d "$AARS"/*/ | wc -l) AARs, ${#res_args[@]} res args, R for $(tr ':' '\n' <<<"$extra" | wc -l) library packages"

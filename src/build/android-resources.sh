#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources):
#  1. copies src/main/java into target/app-src, less the paths listed in src/build/excluded-sources.txt
#     (first-commit sources that do not compile yet; the list shrinks as their missing names come in);
#  2. unpacks target/aar-files/*.aar into target/aar/<groupId.artifactId>/ and their classes.jar into target/classes,
#     target/test-aar-files/*.aar's classes.jar into target/test-classes;
#  3. compiles src/main/res + every AAR's res/ with Debian's aapt (aapt 1) into
#     target/generated-sources/r/**/R.java and target/resources.ap_.
# usage: android-resources.sh <project.basedir> <project.build.directory>
# needs: bash, tar, the JDK's jar tool (or unzip), aapt + framework-res.apk (apt-get install -y aapt android-framework-res)
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
command -v "$JAR" >/dev/null || JAR=jar

# 1. sources in the build
rm -rf "$OUT/app-src"; mkdir -p "$OUT/app-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/src/build/excluded-sources.txt" > "$OUT/excluded-sources.txt"
tar -C "$BASE/src/main/java" --exclude-from="$OUT/excluded-sources.txt" -cf - . | tar -C "$OUT/app-src" -xf -

# extract <zip> into <dir>: unzip when present (fast), else the JDK's jar tool
if command -v unzip >/dev/null; then
  extract() { mkdir -p "$2" && unzip -qo "$1" -d "$2"; }
else
  extract() { mkdir -p "$2" && (cd "$2" && "$JAR" xf "$1"); }
fi

# $1 = folder of .aar files, $2 = folder of unpacked AARs, $3 = class output folder
unpack_aars() {
  local files=$1 unpacked=$2 classes=$3 aar name dir j
  [ -d "$files" ] || return 0
  for aar in "$files"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; extract "$aar" "$dir"; touch "$dir/.unpacked"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$classes"; fi
    done
  done
  rm -rf "$classes/META-INF"   # the jars' manifests and module info do not belong to the app
}
unpack_aars "$OUT/aar-files" "$OUT/aar" "$OUT/classes"
unpack_aars "$OUT/test-aar-files" "$OUT/test-aar" "$OUT/test-classes"

# 3. resources
args=(package -f -m --auto-add-overlay
      -M "$BASE/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK"
      -S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
pkgs=()
for d in "$OUT"/aar/*/; do
  d=${d%/}
  [ -d "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  # a library whose R.txt is not empty reads an R class of its own package
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [[ " ${pkgs[*]-} " == *" $p "* ]] || pkgs+=("$p")
  fi
done
if [ ${#pkgs[@]} -gt 0 ]; then args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
args+=(-J "$OUT/generated-sources/r" -F "$OUT/resources.ap_")
echo "aapt ${args[*]}" > "$OUT/aapt-command.txt"
aapt "${args[@]}"

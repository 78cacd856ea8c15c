#!/usr/bin/env bash
# Android build steps Maven can't do by itself. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies put the AAR files in target/aar/{main,test}/.
#  1. explode each AAR into target/aars/<groupId>.<artifactId>/ (plexus-archiver has no 'aar' unarchiver)
#  2. extract every AAR's classes.jar + libs/*.jar into target/classes (main) / target/test-classes (test)
#  3. aapt: R.java for the app + every library package -> target/generated-sources/r,
#           binary resource APK -> target/resources.ap_ (read by Robolectric via test_config.properties)
# Usage: tools/android-prep.sh <basedir> <build-dir>
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build dir}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
STUB_RES=; [ -d "$BASEDIR/stubs/res" ] && STUB_RES=$BASEDIR/stubs/res

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip if present (fast), else the JDK's jar tool (always there with Maven)
extract() { # <zip> <dest-dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    local abs; abs=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    (cd "$2" && jar xf "$abs")
  fi
}

explode_and_extract() { # <dir with *.aar> <classes output dir>
  local src=$1 classes=$2 aar name dir lib pkg
  [ -d "$src" ] || return 0
  mkdir -p "$classes"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$TARGET/aars/$name
    rm -rf "$dir"
    extract "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$dir/jar-classes"
    for lib in "$dir"/libs/*.jar; do [ -e "$lib" ] && extract "$lib" "$dir/jar-classes"; done
    if [ -d "$dir/jar-classes" ]; then
      # an old AAR may ship its own R classes: drop them, the aapt-generated R must win
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && rm -f "$dir/jar-classes/${pkg//.//}/R.class" "$dir/jar-classes/${pkg//.//}"/R\$*.class
      rm -f "$dir/jar-classes/META-INF/MANIFEST.MF"
      cp -a "$dir/jar-classes/." "$classes/"
    fi
    echo "$name" >> "$TARGET/aars/.order-$(basename "$src")"
  done
}

mkdir -p "$TARGET/aars" "$TARGET/tmp"   # target/tmp: java.io.tmpdir of the test JVM (see pom)
rm -f "$TARGET"/aars/.order-*
explode_and_extract "$TARGET/aar/main" "$TARGET/classes"
explode_and_extract "$TARGET/aar/test" "$TARGET/test-classes"

# Resource dirs: app first, then libraries. aapt treats each later -S as an overlay;
# on a clash the first one listed wins.
res_args=(-S "$APP_RES")
[ -d "$BASEDIR/stubs/res" ] && res_args+=(-S "$BASEDIR/stubs/res")
pkgs=()
while read -r name; do
  dir=$TARGET/aars/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # every library whose code references R (non-empty R.txt) needs its own R class
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done < "$TARGET/aars/.order-main"
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# Up to date? (unchanged R.java keeps javac's incremental check quiet: "Nothing to compile")
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "${FORCE_AAPT:-}" ] && \
   [ -z "$(find "$MANIFEST" "$APP_RES" ${asset_args[1]:+"${asset_args[1]}"} "$TARGET/aar" "$BASEDIR/tools" ${STUB_RES:+"$STUB_RES"} -newer "$APK" -print -quit)" ]; then
  echo "aapt: resources up to date ($APK)"
  exit 0
fi

rm -rf "$GEN"
mkdir -p "$GEN"
rm -f "$APK"

echo "aapt: $(( ${#res_args[@]} / 2 )) resource dirs, extra packages: $extra"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$APK"
echo "aapt: wrote $(find "$GEN" -name R.java | wc -l) R.java files and $APK ($(stat -c %s "$APK") bytes)"

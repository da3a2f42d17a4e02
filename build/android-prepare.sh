#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, puts their classes
# on the class path (by extracting them into target/classes or target/test-classes), and runs aapt
# over the app's res/ plus every AAR's res/ to get target/app.ap_ and the R classes.
#
# usage: android-prepare.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK APP_PACKAGE EXTRA_APP_PACKAGES(colon-separated)
set -euo pipefail

BASE=$1
OUT=$2
FRAMEWORK=$3
APP_PACKAGE=$4
EXTRA_APP_PACKAGES=${5:-}

for tool in aapt unzip; do
  command -v "$tool" >/dev/null 2>&1 || {
    echo "android-prepare: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2
    exit 1
  }
done
[ -f "$FRAMEWORK" ] || { echo "android-prepare: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

UNPACKED=$OUT/aar-unpacked
GEN=$OUT/generated-sources/r
rm -rf "$UNPACKED" "$GEN"
mkdir -p "$UNPACKED" "$GEN" "$OUT/classes" "$OUT/test-classes"

res_args=()
lib_packages=()
for scope in main test; do
  dest=$OUT/classes
  [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$OUT"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$UNPACKED/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # the AAR's code: classes.jar plus any libs/*.jar
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ "$scope" = main ] || continue
    # its resources join the aapt run as an overlay
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
      res_args+=(-S "$dir/res")
    fi
    # a library with symbols (non-empty R.txt) gets its own R class, as the Gradle plugin would do
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && lib_packages+=("$pkg")
    fi
  done
done

# extra R packages: the app's other packages first, then the libraries' (deduplicated)
extra=$( { tr ':' '\n' <<<"$EXTRA_APP_PACKAGES"; printf '%s\n' "${lib_packages[@]}"; } \
         | awk -v app="$APP_PACKAGE" 'NF && $0 != app && !seen[$0]++' | paste -sd: - )

assets_args=()
[ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")

cmd=(aapt package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${res_args[@]}"
  "${assets_args[@]}"
  -I "$FRAMEWORK"
  -J "$GEN"
  -F "$OUT/app.ap_"
  --extra-packages "$extra")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"
"${cmd[@]}" || { echo "android-prepare: aapt failed: $(cat "$OUT/aapt-command.txt")" >&2; exit 1; }

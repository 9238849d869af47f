#!/usr/bin/env bash
# Unpacks the AARs and the apklib that Maven copied to target/aars, puts their classes
# in target/classes, and runs aapt over the app's res/ and theirs to make R and the
# resource APK that Robolectric loads (see BUILD-NOTES).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
pkgs="com.welratec.lib:com.welratec.mobile"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # unzip exits 11 when a jar has no META-INF to leave out
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
for apklib in "$T"/aars/*.apklib; do
  [ -f "$apklib" ] || continue
  dir="$T/apklib/pulltorefresh"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$apklib" -d "$dir"; }
  res_args+=(-S "$dir/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
mkdir -p src/main/res src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$pkgs"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.welratec.subscriber
PROPS
# R classes are compiled here: the pom's excludes keep the first commit's old R.java files out,
# and would keep a generated R.java of the same path out too.
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
# Classes keep R's ids inlined: when the ids change, have Maven compile the app's classes again.
sum=$(cat $(sort "$T/r-sources.txt") | md5sum)
if [ "$sum" != "$(cat "$T/r.md5" 2>/dev/null)" ]; then
  rm -rf "$T/classes/com/welratec" "$T/test-classes/com/welratec" "$T/maven-status"
  echo "$sum" > "$T/r.md5"
fi
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"

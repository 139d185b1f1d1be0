#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aar, adds their classes to target/classes,
# links the app's resources with theirs through Debian's aapt into target/app.ap_, and writes the
# R class for each AAR's package. The app's own R is the committed R.java.
set -euo pipefail
cd "$(dirname "$0")/../target"
res=()
for aar in aar/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir" classes
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p r
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J r
for manifest in aar-unpacked/*/AndroidManifest.xml; do
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  mkdir -p "generated-sources/r/${package//.//}"
  sed "s/^package .*;/package $package;/" r/R.java > "generated-sources/r/${package//.//}/R.java"
done

#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) after dependency:build-classpath
# has written the paths of every AAR dependency to target/aars.txt.
# 1. unzips each AAR into target/aars/<file name>/ and its classes.jar (and libs/*.jar) into
#    target/classes, which is on javac's and surefire's class path;
# 2. runs aapt over src/main/res + every AAR's res/ -> R.java for the app and every AAR package,
#    plus a binary resources apk for Robolectric (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=()
IFS=: read -r -a aars < "$T/aars.txt" || true  # file has no trailing newline
n=0
for aar in "${aars[@]}"; do
  n=$((n+1))
  d="$T/aars/$n-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

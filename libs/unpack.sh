#!/usr/bin/env bash
# Unpacks each AAR of target/aar-files: all of it into target/aars/NAME (res/ and R.txt for aapt),
# its classes.jar and libs/*.jar into target/classes.
set -euo pipefail
t=$1/target
rm -rf "$t/aars"; mkdir -p "$t/aars" "$t/classes"
for f in "$t"/aar-files/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'; fi
  done
done

#!/usr/bin/env bash
# Makes R (the app's and the libraries') and the resource package that Robolectric loads, with
# Debian's aapt against the API 29 framework. The libraries' res/ come from libs/target/aars.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
main=$app/../src/main
out=$app/target
aars=$app/../libs/target/aars
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar-res" "$out/generated-sources/r"
resargs=() pkgs=()
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] || continue
  # aapt reads no aapt2 forms and no attributes newer than API 29.
  cp -r "$aar/res" "$out/aar-res/$name"
  rm -rf "$out/aar-res/$name"/*-v3[0-9]*
  find "$out/aar-res/$name" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' -e '/android:lStar/d' {} +
  resargs+=(-S "$out/aar-res/$name")
  if [ -s "$aar/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" \
  -S "$main/res" "${resargs[@]}" -A "$main/assets" -I "$fw" \
  --min-sdk-version 26 --target-sdk-version 34 --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# Library bytecode reads a few R fields that aapt made under no name here.
python3 "$app/r-fields.py" "$out/generated-sources/r"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.ralnolor.mentalmath
PROPS

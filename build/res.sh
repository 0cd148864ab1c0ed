#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path (target/classes) and links the app's res with
# every library's res through Debian's aapt 1, writing R.java for the app and each library package.
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
AAR=$T/aar RES=$T/aar-res GEN=$T/generated-sources/r CFG=$T/generated-test-resources/com/android/tools
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$AAR" "$RES" "$GEN" && mkdir -p "$AAR" "$RES" "$GEN" "$CFG" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  unzip -qo "$f" -d "$AAR/$(basename "$f" .aar)"
done
args=() pkgs=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    cp -r "$d"res "$RES/$n"
    args+=(-S "$RES/$n")
  fi
done
# aapt 1 refuses three aapt2-only forms in library res: rewrite the copies.
find "$RES" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$RES" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
app=()
[ -d "$BASE/src/main/res" ] && app=(-S "$BASE/src/main/res")
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vxE 'com.welvetia.ifasting|com.google.android.gms.plus|com.google.android.play.corecommon' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -J "$GEN" -M "$BASE/src/main/AndroidManifest.xml" \
  "${app[@]}" "${args[@]}" "${assets[@]}" -I "$FW" --extra-packages "$extra" -F "$T/resources.ap_"
{
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.welvetia.ifasting"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
} > "$CFG/test_config.properties"

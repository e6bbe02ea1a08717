#!/usr/bin/env bash
# Makes R.java (the app's and every library's) and the resources APK that Robolectric loads, with Debian's aapt,
# and writes Robolectric's test_config.properties.  Usage: aapt.sh SRC_MAIN AAR_RES_DIR TARGET
set -euo pipefail
main=$1; libs=$2; target=$3
args=(-S "$main/res"); pkgs=()
for d in "$libs"/*/; do
  args+=(-S "$d/res"); pkgs+=("$(cat "$d/package")")
done
mkdir -p "$target/generated-sources/r" "$target/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.h3c.genshu
PROPS

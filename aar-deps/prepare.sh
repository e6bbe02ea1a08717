#!/usr/bin/env bash
# Turns the copied AARs into what a plain Maven build uses: AARs built against android.support are jetified,
# every AAR's classes (and libs/*.jar) go into one jar, and its res/ and manifest are laid out for aapt v1.
# Usage: prepare.sh TARGET_DIR (holds aars/ and test-aars/ from copy-dependencies, jetifier.cp from build-classpath)
set -euo pipefail
T=$(cd "$1" && pwd)
rm -rf "$T/jet" "$T/work" "$T/res" && mkdir -p "$T/jet" "$T/work" "$T/res"
jetify=()
for aar in $(find "$T/aars" -name '*.aar' -not -path '*/androidx/*' | sort); do
  name=$(basename "$aar" .aar)
  mkdir -p "$T/work/$name" && unzip -q -o "$aar" classes.jar -d "$T/work/$name" 2>/dev/null || true
  if [ -f "$T/work/$name/classes.jar" ] && unzip -q -o "$T/work/$name/classes.jar" -d "$T/work/$name/c" \
      && grep -rqaE '(^|[^a-z/])L?android/support/' "$T/work/$name/c"; then
    jetify+=("$aar" "$T/jet/$name.aar")
  fi
  rm -rf "$T/work/$name"
done
if [ ${#jetify[@]} -gt 0 ]; then
  java -cp "$(cat "$T/jetifier.cp")" "$(dirname "$0")/Jetify.java" "${jetify[@]}"
fi
merge() { # merge DIR_OF_AARS OUT_JAR
  local out=$T/work/merge-$(basename "$2" .jar)
  mkdir -p "$out"
  for aar in $(find "$1" -name '*.aar' | sort); do
    name=$(basename "$aar" .aar)
    [ -f "$T/jet/$name.aar" ] && aar=$T/jet/$name.aar
    local x=$T/work/x-$name && mkdir -p "$x" && unzip -q -o "$aar" -d "$x"
    for j in "$x/classes.jar" "$x"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' > /dev/null; done
    if [ -d "$x/res" ] && [ "$1" = "$T/aars" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
      mkdir -p "$T/res/$name" && cp -r "$x/res" "$T/res/$name/" && echo "$pkg" > "$T/res/$name/package"
      for f in "$T/res/$name"/res/values*/*.xml; do
        [ -f "$f" ] && sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g;
          s/(<attr name="android:[^"]*")\s+format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' "$f"
      done
    fi
  done
  (cd "$out" && jar cf "$2" .)
}
merge "$T/aars" "$T/aar-classes.jar"
merge "$T/test-aars" "$T/aar-test-classes.jar"
rm -rf "$T/work"

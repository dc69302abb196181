#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aars and puts their classes into target/classes (Robolectric's own, from target/test-aars,
# into target/test-classes); compiles the app's res/ with every AAR's res/ into target/resources.ap_
# with Debian's aapt2, against Debian's framework-res.apk. The library packages' R classes go to
# target/generated-sources/r. The app keeps its committed R.java: tools/stable_ids.py pins every app
# resource to the id that R.java gives it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

flats=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    flats+=(-R "$T/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  unzip -q -o -d "$T/test-aars" "$aar" classes.jar
  unzip -q -o "$T/test-aars/classes.jar" -d "$T/test-classes"
done

python3 tools/stable_ids.py src/main/java/com/alrevex/x_raylocker/R.java src/main/res "$T/ids"
aapt2 compile --dir "$T/ids/res" -o "$T/flat/ids.zip"
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link --auto-add-overlay -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${flats[@]}" -R "$T/flat/ids.zip" -R "$T/flat/app.zip" --stable-ids "$T/ids/stable-ids.txt" \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -o "$T/resources.ap_"
# The app's own R is the committed src/main/java/com/alrevex/x_raylocker/R.java.
rm -f "$T/generated-sources/r/com/alrevex/x_raylocker/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$T")/resources.ap_
android_custom_package=com.alrevex.x_raylocker
EOF

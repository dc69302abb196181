#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aars, puts their classes into target/classes (Robolectric's own, from target/test-aars, into
# target/test-classes), and compiles the app's res/ with every AAR's
# res/ into target/resources.ap_ with Debian's aapt. The library packages' R classes go to
# target/generated-sources/r; the app keeps its committed R.java, whose ids res/values/public.xml pins.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/res-public"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Rewrites that make Debian's aapt accept these resources.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  unzip -q -o -d "$T/test-aars" "$aar" classes.jar
  unzip -q -o "$T/test-aars/classes.jar" -d "$T/test-classes"
done

# res/values/public.xml, made from R.java, pins the app's resources to R.java's ids.
python3 tools/public_ids.py src/main/java/com/alrevex/x_raylocker/R.java src/main/res "$T/res-public/values/public.xml"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S "$T/res-public" -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The app's own R is the committed src/main/java/com/alrevex/x_raylocker/R.java.
rm -f "$T/generated-sources/r/com/alrevex/x_raylocker/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$T")/resources.ap_
android_custom_package=com.alrevex.x_raylocker
EOF

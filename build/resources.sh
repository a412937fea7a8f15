#!/usr/bin/env bash
# Resource step of the Maven build (exec-maven-plugin, generate-sources), after the AARs are copied
# into target/aar-files: unpacks each into target/aar/<artifact>/, puts each AAR's classes into target/classes (the test-scoped monitor and espresso-idling-resource into
# target/test-classes), compiles and links src/main/res with every AAR's res/ using Debian's aapt2
# against the framework, pins the IDs that welmevan/applocker/AppResources.java names, writes R.java
# for the app and every library package, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/res-compiled" "$T/classes" "$T/test-classes/com/android/tools"
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"

for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done

libs=()
pkgs=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  if [ -f "$d/classes.jar" ] && [ ! -f "$T/res-compiled/$name.classes" ]; then
    dest="$T/classes"
    case "$name" in monitor|espresso-idling-resource) dest="$T/test-classes" ;; esac
    unzip -qo "$d/classes.jar" -d "$dest"
    touch "$T/res-compiled/$name.classes"
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -d "$d/res" ]; then
    if [ ! -f "$T/res-compiled/$name.zip" ]; then
      # android:lStar (API 31) is unknown to the API 29 framework; see NOTES and the R fix below.
      { grep -rl 'name="android:lStar"' "$d/res" || true; } | xargs -r sed -i '/<attr name="android:lStar"/d'
      aapt2 compile --dir "$d/res" -o "$T/res-compiled/$name.zip"
    fi
    libs+=(-R "$T/res-compiled/$name.zip")
  fi
done

# Libraries and then the app are overlays, so that a later value wins over an earlier one.
# One stable id a field of AppResources (styleable indexes aside); style names take dots for underscores.
awk '/public static final class [a-z]+ \{/ { type = $5 }
     type != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
       name = $4; value = $6; sub(/;/, "", value)
       if (type == "style") gsub(/_/, ".", name)
       printf "welmevan.applocker:%s/%s = 0x%08x\n", type, name, value
     }' src/main/java/welmevan/applocker/AppResources.java > "$T/stable-ids.txt"

rm -f "$T/res-compiled/app.zip"
aapt2 compile --dir src/main/res -o "$T/res-compiled/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o "$T/app.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --java "$T/generated-sources/r" "${assets[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --stable-ids "$T/stable-ids.txt" \
  "${libs[@]}" -R "$T/res-compiled/app.zip"

# androidx.core reads ColorStateListItem_android_lStar: give it the index of ColorStateListItem_lStar.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 sed -i \
  's/^\( *public static \(final \)\?int ColorStateListItem_\)lStar=\([0-9]*\);/&\n\1android_lStar=\3;/'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=welmevan.applocker
PROPS

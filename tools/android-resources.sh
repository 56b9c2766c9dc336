#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project root.
# Needs: apt-get install aapt android-framework-res (unzip, python3).
# 1. unpack every AAR of the build (target/main.cp, target/test.cp written by dependency:build-classpath)
# 2. put AAR classes.jar + libs/*.jar on the class path by extracting them into target/classes
#    (test-only AARs such as androidx.test:monitor into target/test-classes)
# 3. aapt: R.java for the app and every AAR package, resources.ap_ for Robolectric
# 4. com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.lorvefen.sm
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/merged-assets
tr ':' '\n' < $T/main.cp | grep '\.aar$' | sort -u > $T/main-aars.txt || true
tr ':' '\n' < $T/test.cp | grep '\.aar$' | sort -u > $T/test-aars.txt || true

stamp=$T/aars/.stamp
if [ ! -f $stamp ] || [ pom.xml -nt $stamp ]; then
  rm -rf $T/aars/*
  while read -r aar; do
    d=$T/aars/$(basename "$aar" .aar)
    if grep -qxF "$aar" $T/main-aars.txt; then out=$T/classes; else out=$T/test-classes; fi
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$out"
    done
  done < $T/test-aars.txt
  touch $stamp
fi

# the AARs whose resources go into the app: main-scope ones that have a non-empty res/
res_args=(); pkgs=()
while read -r aar; do
  d=$T/aars/$(basename "$aar" .aar)
  pkg=$(python3 -c 'import sys,re;print(re.search(r"package=\"([^\"]+)\"",open(sys.argv[1]).read()).group(1))' "$d/AndroidManifest.xml")
  [ "$pkg" = "$APP_PKG" ] || pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -d "$d/res-aapt1" ] || python3 tools/fix-aar-res.py "$d/res" "$d/res-aapt1"
    res_args+=(-S "$d/res-aapt1")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/merged-assets/
done < $T/main-aars.txt
cp -r src/main/assets/. $T/merged-assets/ 2>/dev/null || true
extra=$(printf '%s\n' "${pkgs[@]}" com.galbelix.mkfeature com.utils.library | sort -u | paste -sd: -)

# framework attrs newer than API 29 that AARs use (android:lStar ...): link-only extra 'android' package
rtxts=$(while read -r aar; do f=$T/aars/$(basename "$aar" .aar)/R.txt; [ -f "$f" ] && echo "$f"; done < $T/main-aars.txt)
python3 tools/android-extra-attrs.py $FW $T/android-extra $rtxts 2>&1 | grep -v '^ResourceType W' >&2 || true

rm -f $T/resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A $T/merged-assets \
  -I $FW -I $T/android-extra/android-extra.apk --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_ 2> >(grep -v '^ResourceType W' >&2)

abs=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_merged_assets=$abs/$T/merged-assets
android_resource_apk=$abs/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS

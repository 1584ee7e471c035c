#!/bin/bash
# Unpacks each AAR's classes into the build's classes folder and links all resources with aapt.
# The app is built as the package given second (default howdy.app.com.howdy); R keeps howdy.app.com.howdy.
set -e
T=${1:-target}; A=${2:-howdy.app.com.howdy}
rm -rf $T/aar-x $T/generated-sources/r && mkdir -p $T/aar-x $T/classes $T/generated-sources/r
S=(-S src/main/res); P=()
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-x/$n; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && P+=("$p")
done
aapt package -f -m --auto-add-overlay --rename-manifest-package "$A" --extra-packages "$(IFS=:; echo "${P[*]}")" -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
# Robolectric reads the manifest as built: the app's package, with the components' names written out.
sed -E -e "s/package=\"howdy\.app\.com\.howdy\"/package=\"$A\"/" -e 's/android:name="\./android:name="howdy.app.com.howdy./' \
  src/main/AndroidManifest.xml > $T/AndroidManifest.xml
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$(cd $T && pwd)/AndroidManifest.xml
android_custom_package=howdy.app.com.howdy
P

#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): jetifies the support-library AARs, puts every AAR's classes on the
# class path (target/classes, target/test-aar-classes), links the app's and the AARs' resources with Debian's aapt into
# target/res.ap_ and R.java, and writes the config through which Robolectric loads them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -d $T/jetify/out ]; then
  mkdir -p $T/jetify/out
  java -cp "$T/jetify/lib/*" build/Jetify.java $T/jetify/in $T/jetify/out
fi
mkdir -p $T/aar
for f in $T/aar-files/*.aar $T/jetify/out/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -q -o "$f" -d "$d"
done

if [ ! -f $T/classes/.aar-classes ]; then
  mkdir -p $T/classes $T/test-aar-classes
  for d in $T/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    done
  done
  for f in $T/test-aar/*.aar; do
    unzip -q -o -p "$f" classes.jar > $T/test-aar/classes.jar
    unzip -q -o $T/test-aar/classes.jar -d $T/test-aar-classes -x 'META-INF/*' 2>/dev/null || true
  done
  touch $T/classes/.aar-classes
fi

# A rewritten copy of each AAR's res/ that aapt 1 can read (deps.md §3).
args=() packages=()
if [ ! -d $T/aar-res ]; then
  for d in $T/aar/*/; do
    [ -n "$(ls -A "$d"res 2>/dev/null)" ] || continue
    r=$T/aar-res/$(basename "$d")
    mkdir -p "$r" && cp -r "$d"res "$r/" && cp "$d"AndroidManifest.xml "$r/"
    find "$r/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g; s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g' {} +
    find "$r/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{="\@id/}{="\@+id/}g' {} +
  done
fi
for r in $T/aar-res/*/; do
  args+=(-S "$r"res)
  packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$r"AndroidManifest.xml)")
done

mkdir -p $T/lstar $T/generated-sources/r $T/classes/com/android/tools
aapt package -f -x -M build/lstar/AndroidManifest.xml -S build/lstar/res -F $T/lstar/lstar.apk
rm -f $T/res.ap_
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I $FRAMEWORK -I $T/lstar/lstar.apk -F $T/res.ap_ 2>&1 | grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' || true
[ -f $T/res.ap_ ] && [ -f $T/generated-sources/r/gala/mix/place/R.java ]

cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/res.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=gala.mix.place
PROPS

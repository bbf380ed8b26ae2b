#!/usr/bin/env bash
# Unpacks the library AARs, puts their classes on the class path (main ones into target/classes,
# test-scope ones into target/test-classes) and has Debian's aapt make R for the app and for every
# AAR's package, plus target/resources.ap_, the binary resources Robolectric loads.
# Called by the pom at generate-sources: $1 the main AARs, $2 the test-scope AARs.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes

# aapt v1 rejects some of the AARs' resource syntax: the unpacked copies are rewritten
fix_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's/<id name=/<item type="id" name=/g; s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g' {} +
  find "$res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
}

unpack() {
  local aar=$1 classes=$2 dir
  dir=$T/aars/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    fix_res "$dir/res"
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null || [ $? = 11 ]; }
  done
  return 0
}

RES=()
PKGS=()
for aar in $1; do
  unpack "$aar" $T/classes
  dir=$T/aars/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in ${2:-}; do
  unpack "$aar" $T/test-classes
done

GEN=$T/generated-sources/r
rm -rf $GEN; mkdir -p $GEN
APP_RES=()
[ -d src/main/res ] && APP_RES=(-S src/main/res)
aapt package -f -m --auto-add-overlay -J $GEN -M src/main/AndroidManifest.xml "${APP_RES[@]}" "${RES[@]}" \
  -I $FRAMEWORK -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
# the library R classes are large: their comments only slow javac
find $GEN -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +

# what Robolectric reads from the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS

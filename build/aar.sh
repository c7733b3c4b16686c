#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Maven puts no AAR on a class path, so this unpacks
# the AARs that maven-dependency-plugin copied to target/aar (and target/aar-test), puts their classes
# on the main (and test) class path, and has Debian's aapt v1 make R and the resource table for the app
# and every library. Robolectric finds them through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
fw=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: folder of copied AARs, $2: classes folder
    mkdir -p "$2"
    find "$1" -name '*.aar' | while read -r aar; do
        dir=$(dirname "$aar")
        [ -f "$dir/.unpacked" ] && continue
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
        # aapt v1 rejects three aapt2-only forms; these rewrites keep their meaning.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -exec perl -pi -e \
                's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                 s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
                 s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
                 s/="\@id\//="\@+id\//g' {} +
        fi
        touch "$dir/.unpacked"
    done
}
unpack target/aar target/classes
for dir in target/aar-test/*/; do   # test scope brings the main AARs again: only the test ones stay
    if [ -d "target/aar/$(basename "$dir")" ]; then rm -rf "$dir"; fi
done
unpack target/aar-test target/test-classes

packages=""
resources=()
for dir in target/aar/*/; do
    manifest="$dir/AndroidManifest.xml"
    [ -f "$manifest" ] || continue
    package=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
    packages="${packages:+$packages:}$package"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resources+=(-S "$dir/res"); fi
done

mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I "$fw" -J target/generated-sources/r -F target/resources.ap_

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.renteria.livematch21
PROPS

#!/usr/bin/env bash
# Called by the pom. Maven puts no AAR on a class path: this unpacks the AARs that
# copy-dependencies left in target/aar/<scope>, extracts their classes next to the project's own,
# and for main compiles the resources with Debian's aapt into target/resources.apk (the apk
# that Robolectric reads) and R for the AndroidX packages into target/generated-sources/r.
# Usage: aar.sh main|test
set -euo pipefail
cd "$(dirname "$0")/target"
scope=$1
classes=classes
[ "$scope" = test ] && classes=test-classes
rm -rf "unpacked/$scope"
mkdir -p "unpacked/$scope" "$classes"
res=(-S ../src/main/res)
packages=()
for aar in aar/"$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    # The test scope holds the main AARs too: only the test's own are extracted there.
    [ "$scope" = test ] && [ -e "aar/main/$name.aar" ] && continue
    dir="unpacked/$scope/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know the <id name="X"/> tag.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
[ "$scope" = test ] && exit 0
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --custom-package androidx.appcompat --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F resources.apk
mkdir -p test-classes/com/android/tools
echo "android_resource_apk=$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties

#!/usr/bin/env bash
# Puts the AARs that Maven copied (pom.xml, phase initialize) to work, as Maven puts no AAR on a
# class path: unpacks each, unzips its classes.jar into the main or test output, and has Debian's
# aapt make the R classes and the resource package (with the assets) from the app's res and the
# libraries' res. Usage: resources.sh <build directory>
set -euo pipefail
target=$1
res=()
packages=()
for kind in main test; do
    output=$target/classes
    [ "$kind" = test ] && output=$target/test-classes
    for aar in "$target/aar-$kind"/*.aar; do
        dir=$target/aar/$kind/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        unzip -qo "$dir/classes.jar" -d "$output"
        if [ "$kind" = main ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        fi
    done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

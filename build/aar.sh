#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, maven-antrun-plugin).
# Unpacks the AARs that copy-dependencies put under target/aar/{main,test}, puts their classes on
# the class path (target/classes, or target/test-classes for test-only AARs), and runs Debian's
# aapt over src/main/res and every AAR's res/: R.java for the app and each library package, the
# resource APK, and the test_config.properties Robolectric reads.
set -euo pipefail
base=$1
target=$2
framework=$3
aar=$target/aar
out=$aar/unpacked
gen=$target/generated-sources/r
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for kind in main test; do
    classes=$target/classes
    [ "$kind" = test ] && classes=$target/test-classes
    for f in "$aar/$kind"/*.aar; do
        [ -f "$f" ] || continue
        name=$(basename "$f" .aar)
        # the test folder repeats the main AARs: only the test-only ones are taken from it
        [ "$kind" = test ] && [ -f "$aar/main/$name.aar" ] && continue
        dir=$out/$name
        if [ ! -f "$dir/.done" ] || [ "$f" -nt "$dir/.done" ]; then
            rm -rf "$dir"
            unzip -q -o "$f" -d "$dir"
            # aapt v1 (API 29) rejects a format on framework attributes and the <id> tag
            if [ -d "$dir/res" ]; then
                find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
                    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
            fi
            # AARs built against the old support library get its classes renamed to AndroidX
            # (androidx.core itself keeps some classes under android/support: it is left alone)
            if [ -f "$dir/classes.jar" ] && [ "$(unzip -Z1 "$dir/classes.jar" | grep -c '^android/support/')" = 0 ] \
                && [ "$(unzip -p "$dir/classes.jar" | grep -ac 'android/support/v[47]/\|android/support/design/')" != 0 ]; then
                java -cp "$aar/tools/asm.jar:$aar/tools/asm-commons.jar:$aar/tools/asm-tree.jar" "$base/build/Jetify.java" "$dir/classes.jar"
            fi
            touch "$dir/.done"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
        done
        if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done

# the base library reads its resources through its own R
packages+=(com.norvabex.baselib)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    --extra-packages "$extra" \
    -J "$gen" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lordevo.inspection
PROPS

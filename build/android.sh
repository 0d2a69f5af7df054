#!/usr/bin/env bash
# Unpacks the AAR dependencies Maven resolved (their classes onto the class path, their res/ for
# aapt), then runs Debian's aapt to make R.java and the resource apk Robolectric reads.
# Usage: build/android.sh FRAMEWORK_RES_APK   (run by Maven in generate-sources)
set -euo pipefail
framework="$1"
target=target
aar="$target/aar"
mkdir -p "$aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # unpack AAR_FILE CLASS_DIR
    # AARs of two groups may share a file name (android.arch core and lifecycle "runtime").
    local dir="$aar/$(basename "$(dirname "$(dirname "$(dirname "$1")")")")-$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    echo "$dir"
}

res_args=() packages=()
IFS=: read -ra mains < <(cat "$target/aars-main.txt"; echo)
for f in "${mains[@]}"; do
    [ -n "$f" ] || continue
    dir=$(unpack "$f" "$target/classes")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
IFS=: read -ra tests < <(cat "$target/aars-test.txt"; echo)
for f in "${tests[@]}"; do
    [ -n "$f" ] || continue
    case ":$(cat "$target/aars-main.txt"):" in *":$f:"*) continue ;; esac
    unpack "$f" "$target/test-classes" > /dev/null
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^pl.brarelor.angler$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
PROPS

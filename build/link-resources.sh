#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes in target/classes, and links
# their resources with the app's into target/resources.ap_ and the R classes in target/gen.
# Every resource of the app keeps the id that the committed R.java gives it.
set -euo pipefail
T=target
rm -rf "$T/aars" "$T/flat" "$T/gen"
mkdir -p "$T/aars" "$T/flat" "$T/gen" "$T/classes"

awk '/class [a-z]+ \{/ { type = $5 }
     /public static int/ { sub(";", "", $6); print "com.app.wifianalyzer:" type "/" $4 " = " $6 }' \
    src/main/java/com/app/wifianalyzer/R.java > "$T/stable-ids.txt"

packages=()
libs=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
        libs+=(-R "$T/flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"

extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --stable-ids "$T/stable-ids.txt" --extra-packages "$extra" \
    --java "$T/gen" -o "$T/resources.ap_" "${libs[@]}" -R "$T/flat/app.zip"
rm -f "$T/gen/com/app/wifianalyzer/R.java"

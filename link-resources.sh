#!/usr/bin/env bash
# Run by Maven before compiling, with the AARs as a class path in $1. Maven puts no AAR's classes
# on a class path, so each AAR is unpacked and its classes land in target/classes. aapt v1 then
# links the app's resources with the libraries' into one resource apk and writes the libraries' R
# classes with the same ids. The app's own R.java is committed, so aapt's copy of it is dropped.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aars" "$target/generated-sources/aapt"
mkdir -p "$target/aars" "$target/generated-sources/aapt" "$target/classes/com/android/tools"
resources=(-S src/main/res)
packages=()
IFS=: read -ra entries <<< "$1"
for aar in "${entries[@]}"; do
  [[ $aar == *.aar ]] || continue
  dir=$target/aars/$(basename "$aar" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
  done
  [ -d "$dir/res" ] && resources+=(-S "$dir/res")
  # Only a library with resources has an R class of its own.
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" \
  -J "$target/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$target/generated-sources/aapt/com/quavoria/asciitextconverter/R.java"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.quavoria.asciitextconverter
EOF

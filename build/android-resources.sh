#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aar-files/{main,test}), puts their classes on the class
# path (target/classes, target/test-classes), makes R with Debian's aapt over the app's and the AARs'
# resources, and writes the file that tells Robolectric where the merged resources are.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$target/aar-files/main/$name.aar" ] && continue
    [ -e "$out/.aar-$name" ] && continue
    dir=$target/aars/$name
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; }
    done
    touch "$out/.aar-$name"
  done
done

res_args=(); packages=()
for aar in "$target/aar-files/main"/*.aar; do
  dir=$target/aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${assets[@]}" \
  -I "$framework" -F "$target/resources.ap_"

# Classes compiled against an older R keep its inlined ids: when R changes, compile the app again.
sum=$(cat $(find "$target/generated-sources/r" -name R.java | sort) | md5sum)
if [ "$sum" != "$(cat "$target/r.md5" 2>/dev/null)" ]; then
  rm -rf "$target/classes/torritec" "$target/classes/android/support/design/widget/Mcv"*
  echo "$sum" > "$target/r.md5"
fi

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=torritec.com.easestock
PROPS
# aapt also writes a Manifest class for the permissions the manifest declares; the app's own
# torritec.com.easestock.Manifest holds them already.
rm -f "$target/generated-sources/r/torritec/com/easestock/Manifest.java"

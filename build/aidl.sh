#!/usr/bin/env bash
# Generates the Java of the AIDL interfaces (src/main/aidl) with Debian's aidl into
# target/generated-sources/aidl. src/main/aidl/declared.aidl declares the Java types they pass
# (Parcelable models, the listeners already written in Java), as a platform's framework.aidl does.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
out=$target/generated-sources/aidl
rm -rf "$out"; mkdir -p "$out"
aidl --lang=java -o "$out" -I"$root/src/main/aidl" -p"$root/src/main/aidl/declared.aidl" \
  $(find "$root/src/main/aidl/torritec" -name '*.aidl' | sort)

#!/usr/bin/env bash
# Developer aid: compiles the given source files (and, through the source path, what they name)
# into a scratch folder, against the class path of the last `mvn package`; prints javac's errors.
# Usage: bash build/check.sh FILE...   (run `mvn -B -DskipTests package` once first)
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(mktemp -d)
javac -nowarn -proc:none -encoding UTF-8 --release 8 -Xmaxerrs 100000 -d "$out" \
  -cp "$(cat "$root/target/cp.txt"):$root/target/classes" \
  -sourcepath "$root/src/main/java:$root/stubs/src/main/java:$root/target/generated-sources/r:$root/target/generated-sources/aidl" "$@" 2>&1
rc=$?
rm -rf "$out"
exit $rc

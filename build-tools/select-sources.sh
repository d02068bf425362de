#!/bin/bash
# Copies the sources that the build compiles into $2: every file of src/main/java not listed in left-out.txt,
# and the stand-ins of stubs/java.
set -euo pipefail
root=$1 out=$2
rm -rf "$out" && mkdir -p "$out"
cd "$root/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort > "$out.all"
sed 's#^src/main/java/##' "$root/left-out.txt" | grep -v '^\s*\(#\|$\)' | sort > "$out.left" || true
comm -23 "$out.all" "$out.left" | while read -r f; do
  mkdir -p "$out/$(dirname "$f")" && cp "$f" "$out/$f"
done
[ -d "$root/stubs/java" ] && cp -r "$root/stubs/java/." "$out/"
exit 0

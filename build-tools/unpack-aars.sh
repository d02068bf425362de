#!/bin/bash
# Unpacks each AAR in $1/aars: classes.jar and libs/*.jar into $1/classes (this module's jar),
# res/, R.txt and AndroidManifest.xml into $1/aar-res/<name>/ with the rewrites Debian's aapt (v1) needs.
# Jars that still use the old support library are jetified first (build-tools/Jetify.java).
# Writes $1/aar-res/packages.txt: the packages of the AARs that have resources, for aapt --extra-packages.
set -euo pipefail
target=$1
out=$target/aar-res
rm -rf "$out" && mkdir -p "$out" "$target/classes"
: > "$out/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # A library still built on the old support library gets its references mapped to AndroidX.
    if [ -f "$jar" ] && [ "$(unzip -p "$jar" | grep -ac 'android/support/')" != 0 ]; then
      java -cp "$(cat "$target/jetifier.cp")" "$(dirname "$0")/Jetify.java" "$jar" "$jar.jetified" 2>/dev/null && mv "$jar.jetified" "$jar"
    fi
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" 2>/dev/null || true
  done
  rm -rf "$dir/classes.jar" "$dir/libs"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    perl -ne 'print "$1\n" if /package="([^"]+)"/' "$dir/AndroidManifest.xml" | head -1 >> "$out/packages.txt"
    echo "$dir/res" >> "$out/res-dirs.txt"
  else
    rm -rf "$dir"
  fi
done
touch "$out/res-dirs.txt"
# ARouter's annotation processor, with its support-library Fragment lookup mapped to AndroidX, for the app's kapt.
# Its @Autowired injectors are the app's own files (X$$ARouter$$Autowired.kt), so only the route and interceptor
# processors are registered.
java -cp "$(cat "$target/jetifier.cp")" "$(dirname "$0")/Jetify.java" \
  "$(tr ':' '\n' < "$target/jetifier.cp" | grep arouter-compiler)" "$target/arouter-compiler.jar" 2>/dev/null
services=$target/arouter-services/META-INF/services
mkdir -p "$services"
printf '%s\n' com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  com.alibaba.android.arouter.compiler.processor.InterceptorProcessor > "$services/javax.annotation.processing.Processor"
jar uf "$target/arouter-compiler.jar" -C "$target/arouter-services" META-INF/services/javax.annotation.processing.Processor

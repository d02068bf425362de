#!/bin/bash
# Makes R (for the app's package and the other packages its code takes R from) and resources.ap_ with Debian's aapt.
# $1 = src/main (AndroidManifest.xml, res), $2 = the AARs' unpacked res (android-libs), $3 = this module's target.
set -euo pipefail
main=$1 libs=$2 target=$3
own=com.net.camera:com.zalrotia.xtheme:com.zalrotia.xad:com.zalrotia.pay:com.xy.xframework:com.xy.recall:cn.udesk
res_args=()
[ -d "$main/res" ] && res_args+=(-S "$main/res")
[ -d "$main/assets" ] && res_args+=(-A "$main/assets")
while read -r d; do [ -n "$d" ] && res_args+=(-S "$d"); done < "$libs/res-dirs.txt"
packages=$(grep -v '^$' "$libs/packages.txt" | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M "$main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" \
  --extra-packages "$own:$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

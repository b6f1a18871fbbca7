#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path and links all
# Android resources with aapt2 into target/resources.ap_ plus the R classes of every package the code reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/res-zips $T/generated-sources/r
mkdir -p $T/aar-x $T/res-zips $T/generated-sources/r $T/classes $T/test-classes
unpack() { # $1 aar  $2 dir for its classes
  local a=$1 n; n=$(basename "$a" .aar)
  mkdir -p $T/aar-x/$n; unzip -qo "$a" -d $T/aar-x/$n
  # META-INF is left out but for Kotlin's module files, which Kotlin needs to find top-level functions.
  [ -f $T/aar-x/$n/classes.jar ] && unzip -qo $T/aar-x/$n/classes.jar -d "$2" -x 'META-INF/*' \
    && { unzip -qo $T/aar-x/$n/classes.jar 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
  for j in $T/aar-x/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}
pkgs=""; libzips=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  unpack "$a" $T/classes
  pkg=$(grep -o 'package="[^"]*"' $T/aar-x/$n/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  pkgs="$pkgs:$pkg"
  if [ -d $T/aar-x/$n/res ] && [ -n "$(ls -A $T/aar-x/$n/res)" ]; then
    aapt2 compile --dir $T/aar-x/$n/res -o $T/res-zips/$n.zip
    libzips+=(-R $T/res-zips/$n.zip)
  fi
done
for a in $T/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
extra=$(tr -d ' \n' < src/main/r-packages.txt)
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml -o $T/resources.ap_ \
  --java $T/generated-sources/r --auto-add-overlay --stable-ids src/main/stable-ids.txt -A src/main/assets \
  --extra-packages "${extra}${pkgs}" $T/res-zips/app.zip "${libzips[@]}"

#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AndroidX AARs that target/aars holds, puts their
# classes into target/classes, and runs Debian's aapt on the app's and the AARs' resources to make
# R (target/generated-sources/r) and the resource apk that Robolectric reads (target/app.apk).
set -euo pipefail
cd target
mkdir -p aar classes generated-sources/r
res=(-S ../src/main/res)
for aar in aars/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name="…"/> nor a format on an android: attr.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g; s#<attr format="[^"]+" name="android:#<attr name="android:#g' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J generated-sources/r -F app.apk --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate

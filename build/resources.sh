#!/bin/bash
# Resources, run by build/prepare.sh with the build folder (after the AARs are unpacked into <build>/aar):
#  1. each AAR's res/ made readable for aapt 1 (build/aapt-prep.py) into <build>/res-lib/<name>
#  2. aapt 1 over src/main/res (the main) and those, with the manifest and src/main/assets:
#     <build>/resources.ap_, and into <build>/generated-sources/r (which the pom compiles) R.java for the app,
#     for each package the code reads R from, and for each library package whose classes read their own R
#  3. <build>/test-classes/com/android/tools/test_config.properties, by which Robolectric finds the resources
# Skipped when nothing it reads has changed.
set -e
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
P=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
CODE_PKGS="core_lib dorvovia.app1111.core_lib com.android.core_lib com.lorderel com.lorderel.CustomLib core.presentation core.designSystem se.talvitec.mumla coil3.core ru.noties.jlatexmath.android"
GEN=$T/generated-sources/r
CFG=$T/test-classes/com/android/tools/test_config.properties

stamp=$( { find src/main/res src/main/assets src/main/AndroidManifest.xml -type f -printf '%p %s %T@\n' 2>/dev/null | sort
           ls -d "$T"/aar/*/.done 2>/dev/null; md5sum build/resources.sh build/aapt-prep.py build/r-lstar.py; } | md5sum | cut -d' ' -f1)
if [ -f "$T/resources.stamp" ] && [ "$(cat "$T/resources.stamp")" = "$stamp" ] && [ -f "$T/resources.ap_" ] && [ -f "$CFG" ] \
   && [ -f "$GEN/dorvovia/app1111/R.java" ]; then
  echo "resources: unchanged"; exit 0
fi

# 1. the AARs' res
mkdir -p "$T/res-lib"
args=()
for d in "$T"/aar/*/res; do
  n=$(basename "$(dirname "$d")")
  [ -n "$(find "$d" -type f -print -quit)" ] || continue
  if [ ! -d "$T/res-lib/$n" ] || [ "$d/../.done" -nt "$T/res-lib/$n" ] || [ build/aapt-prep.py -nt "$T/res-lib/$n" ]; then args+=("$d" "$T/res-lib/$n"); fi
done
[ ${#args[@]} -gt 0 ] && python3 build/aapt-prep.py "${args[@]}"

# library packages whose classes read their own R
libs=(); lib_pkgs=()
refs=$( (find "$T/classes" -name '*.class' -print0 | xargs -0 grep -aoh '[A-Za-z0-9_/]*/R\$[a-z]' 2>/dev/null || true) | sed 's|/R\$.*||' | sort -u | tr / .)
for l in "$T"/res-lib/*/; do
  l=${l%/}
  [ -n "$(ls "$l")" ] || continue
  libs+=(-S "$l")
  pkg=$(grep -o 'package="[^"]*"' "$T/aar/$(basename "$l")/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if grep -qx "$pkg" <<< "$refs"; then lib_pkgs+=("$pkg"); fi
done

# 2. aapt
rm -rf "$T/r-out"; mkdir -p "$T/r-out" "$GEN"
extra=$(echo $CODE_PKGS | tr ' ' ':')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -A src/main/assets -I "$FW" -J "$T/r-out" --extra-packages "$extra" -F "$T/resources.ap_" 2>&1 \
  | grep -v -e '^nothing matches overlay file' -e '^Warning: AndroidManifest.xml already defines' >&2 || true
[ -f "$T/r-out/dorvovia/app1111/R.java" ] || { echo "resources: aapt failed" >&2; exit 1; }
# comments out (R.java is mostly javadoc) for the app and the code packages; a library package's R is a class whose
# member classes extend the app's (the JVM finds a static field in a superclass), so it costs no compile time
rm -rf "$GEN"; mkdir -p "$GEN"
for pkg in dorvovia.app1111 $CODE_PKGS; do
  rel=${pkg//.//}/R.java
  mkdir -p "$(dirname "$GEN/$rel")"
  perl -0pe 's{/\*.*?\*/}{}gs; s/\n\s*\n/\n/g; s/public static final class (\w+)/public static class $1/g' "$T/r-out/$rel" > "$GEN/$rel"
done
cat "$T"/res-lib/*.lstar | sort -u > "$T/lstar.txt"
python3 build/r-lstar.py "$T/lstar.txt" $(for pkg in dorvovia.app1111 $CODE_PKGS; do echo "$GEN/${pkg//.//}/R.java"; done)
types=$(grep -o 'public static class [a-z]*' "$GEN/dorvovia/app1111/R.java" | awk '{print $4}')
for pkg in "${lib_pkgs[@]}"; do
  rel=${pkg//.//}/R.java
  mkdir -p "$(dirname "$GEN/$rel")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends dorvovia.app1111.R.$t {}"; done
    echo "}"; } > "$GEN/$rel"
done

# 3. Robolectric's pointer to them
mkdir -p "$(dirname "$CFG")"
cat > "$CFG" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_assets=$P/src/main/assets
android_custom_package=dorvovia.app1111
EOF
echo "$stamp" > "$T/resources.stamp"
echo "resources: R for dorvovia.app1111, $(echo $CODE_PKGS | wc -w) code packages and ${#lib_pkgs[@]} library packages"

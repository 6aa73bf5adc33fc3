#!/bin/bash
# Build preparation, run by Maven in generate-sources. Argument: the build folder (default target).
#  1. the AARs' classes (classes.jar and libs/*.jar) into <build>/classes, each AAR unpacked in <build>/aar/<name>/
#  2. the sources the build compiles: src/main/java less the files named in excluded-sources.txt, into <build>/src-in
#  3. the resources (build/resources.sh)
set -e
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
mkdir -p "$T/aar" "$T/classes"
# classes/ emptied (e.g. by mvn clean) while aar/ stayed: unpack every AAR again
[ -f "$T/classes/.aar-classes" ] || rm -f "$T"/aar/*/.done
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
    done
    touch "$d/.done"
  fi
done
touch "$T/classes/.aar-classes"
# sources
rm -rf "$T/src-in"; mkdir -p "$T/src-in"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
# (EXCLUDED_SOURCES=FILE names another list: a helper's trial build)
grep -v -e '^#' -e '^\s*$' "${EXCLUDED_SOURCES:-excluded-sources.txt}" | sort -u > "$T/excluded.txt" || true
comm -23 "$T/all-sources.txt" "$T/excluded.txt" > "$T/included.txt"
(cd src/main/java && tar cf - -T "$T/included.txt") | (cd "$T/src-in" && tar xf -)
echo "prepare: $(wc -l < "$T/included.txt") of $(wc -l < "$T/all-sources.txt") source files in the build"
# the stand-in of the native library talentjni, into <build>/native
bash build/talentjni.sh "$T"
# resources: aapt's R, the resources APK and Robolectric's test_config.properties (build/resources.sh)
bash build/resources.sh "$T"

#!/bin/bash
# Builds the stand-in of the native library talentjni (stubs/talentjni/talentjni.c) into
# <build>/native/libtalentjni.so; the tests load it through -Djava.library.path (pom.xml, surefire).
# Argument: the build folder (default target).
set -e
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
src=stubs/talentjni/talentjni.c
out=$T/native/libtalentjni.so
[ -f "$out" ] && [ "$out" -nt "$src" ] && exit 0
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
[ -f "$jh/include/jni.h" ] || jh=$(ls -d /usr/lib/jvm/java-17-openjdk-* | head -1)
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$out" "$src"
echo "talentjni: $out"

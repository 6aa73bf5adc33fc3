#!/bin/bash
# A helper's build in its own folder, so that builds side by side don't share target/:
#   build/side-build.sh NAME [maven goals...]      (default goal: compile; builds in /work/build-NAME)
# At most four run at once (each takes a lock); output goes to /work/build-NAME.log; the errors are printed.
# Tests compile from a copy in /work/build-NAME/test-src: with -Dtest=PATTERNS, a *Test.kt that no pattern names
# and that git sees changed is taken as last committed (another helper's test in progress doesn't break this build).
cd "$(dirname "$0")/.."
n=$1; shift; goals=${*:-compile}
d=/work/build-$n
mkdir -p $d
while :; do  # the first free of four slots
  for i in 0 1 2 3; do exec 9>/tmp/side-build.lock.$i; flock -n 9 && break 2; done
  sleep 5
done
rm -rf $d/test-src; cp -r src/test/java $d/test-src
pats=$(printf '%s\n' "$@" | sed -n 's/^-Dtest=//p' | tr ',' '\n' | sed 's/[#].*//; s/[*]//g; s/.*\.//' | grep .)
if [ -n "$pats" ]; then
  git status --porcelain -uall -- src/test/java | sed 's/^...//' | grep 'Test\.kt$' | while read -r f; do
    b=$(basename "$f" .kt)
    printf '%s\n' "$pats" | while read -r p; do case $b in $p*) echo own;; esac; done | grep -q own && continue
    rel=${f#src/test/java/}
    if git cat-file -e HEAD:"$f" 2>/dev/null; then git show HEAD:"$f" > $d/test-src/"$rel"; else rm -f $d/test-src/"$rel"; fi
  done
fi
# Quick path for `test`: when the main sources (src/main/java, stubs/java, the leave-out list) and aapt's R are as at
# this folder's last build that compiled them, only the resources and tests are made again (main classes reused).
src_sum() { find src/main/java stubs/java excluded-sources.txt -type f -print0 | sort -z | xargs -0 md5sum | md5sum | cut -d' ' -f1; }
r_sum() { find $d/generated-sources/r -type f -print0 2>/dev/null | sort -z | xargs -0 md5sum | md5sum | cut -d' ' -f1; }
props=$(printf '%s\n' "$@" | grep '^-D' | tr '\n' ' ')
phases=$(printf '%s\n' "$@" | grep -v '^-D' | tr '\n' ' ')
mvn_=(mvn -B -o -Dkotlin.compiler.daemon=false -Dbuild.dir=$d -Dtest.src=$d/test-src)
export MAVEN_OPTS="-Xmx7g -Xss8m"
whole=1
if [ "$phases" = "test " ] && [ -f $d/main.sum ] && bash build/prepare.sh $d > $d.log 2>&1 && [ "$(src_sum) $(r_sum)" = "$(cat $d/main.sum)" ]; then
  echo "side-build: main unchanged, tests only"
  "${mvn_[@]}" $props org.jetbrains.kotlin:kotlin-maven-plugin:${KOTLIN_VERSION:-2.2.21}:test-compile@test-compile \
    org.apache.maven.plugins:maven-resources-plugin:2.6:testResources org.apache.maven.plugins:maven-surefire-plugin:3.5.2:test >> $d.log 2>&1
  rc=$?
  # the quick goals failed before any test ran, and not on a test's compile error: the whole build after all
  whole=0
  grep -q -e 'Tests run:' -e "^\[ERROR\] file://$d/test-src" $d.log || { echo "side-build: quick path ran no test, whole build"; whole=1; }
fi
if [ $whole = 1 ]; then
  rm -f $d/main.sum; before=$(src_sum)
  "${mvn_[@]}" $goals > $d.log 2>&1
  rc=$?
  # the main compiled: its sum (sources as at the start, R as made) marks the classes for the quick path
  grep -q 'kotlin-maven-plugin:[0-9.]*:test-compile (test-compile)' $d.log && echo "$before $(r_sum)" > $d/main.sum
fi
grep -E '\[exec\] .*(error:|aapt failed)' $d.log | sed 's/^.*\[exec\] //' | head -20
grep -E '^\[ERROR\] (file://|/)' $d.log | sed "s|file://||; s|$d/src-in/|src/main/java/|; s|$d/test-src/|src/test/java/|" | head -300
grep -E 'Tests run:|BUILD (SUCCESS|FAILURE)' $d.log | tail -5
exit $rc

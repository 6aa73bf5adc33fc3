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
MAVEN_OPTS="-Xmx7g -Xss8m" mvn -B -o -Dkotlin.compiler.daemon=false -Dbuild.dir=$d -Dtest.src=$d/test-src $goals > $d.log 2>&1
rc=$?
grep -E '\[exec\] .*(error:|aapt failed)' $d.log | sed 's/^.*\[exec\] //' | head -20
grep -E '^\[ERROR\] (file://|/)' $d.log | sed "s|file://||; s|$d/src-in/|src/main/java/|; s|$d/test-src/|src/test/java/|" | head -300
grep -E 'Tests run:|BUILD (SUCCESS|FAILURE)' $d.log | tail -5
exit $rc

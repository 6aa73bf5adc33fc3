#!/bin/bash
# A helper's build in its own folder, so that builds side by side don't share target/:
#   build/side-build.sh NAME [maven goals...]      (default goal: compile; builds in /work/build-NAME)
# At most three run at once (each takes a lock); output goes to /work/build-NAME.log; the errors are printed.
cd "$(dirname "$0")/.."
n=$1; shift; goals=${*:-compile}
d=/work/build-$n
exec 9>/tmp/side-build.lock.$(( $(date +%s%N) % 3 ))
flock 9
MAVEN_OPTS="-Xmx6g -Xss8m" mvn -B -o -Dbuild.dir=$d $goals > $d.log 2>&1
rc=$?
grep -E '^\[ERROR\] (file://|/)' $d.log | sed "s|file://||; s|$d/src-in/|src/main/java/|" | head -300
grep -E 'Tests run:|BUILD (SUCCESS|FAILURE)' $d.log | tail -5
exit $rc

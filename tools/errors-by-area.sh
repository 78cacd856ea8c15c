#!/usr/bin/env bash
# Prints the compile errors of a `mvn -B compile -Pall` log per file and per area (../shared/AREAS.tsv).
# Usage: mvn -B compile -Pall > build.log; tools/errors-by-area.sh build.log [areas.tsv]
set -euo pipefail
LOG=${1:?build log}
AREAS=${2:-$(dirname "$0")/../../shared/AREAS.tsv}
sed -n '/^\[ERROR\] COMPILATION ERROR :/,/^\[INFO\] [0-9][0-9]* errors\{0,1\} *$\|^\[ERROR\] Failed to execute goal/ s/^\[ERROR\] \(\/.*\.java\):\[[0-9]*,[0-9]*\] .*/\1/p' "$LOG" \
  | sed 's#.*/src/main/java/com/sh/iwantstudy/##; s#.*/\(stubs/.*\)#\1#' | sort | uniq -c | sort -rn > "$LOG.files"
awk 'NR==FNR { area[$1] = $2; next } { a = ($2 in area) ? area[$2] : ($2 ~ /^stubs\// ? "stubs" : "other"); n[a] += $1; f[a]++ }
     END { for (a in n) printf "%-10s %6d errors in %4d files\n", a, n[a], f[a] }' "$AREAS" "$LOG.files" | sort
echo "per file: $LOG.files"

#!/bin/sh
# Stand-in for the app's backend (test use only): compiles stubs/src into stubs/target/classes and runs it.
# Usage: stubs/run.sh [--port N] [--data FILE] [--dir DIR] [--host NAME]... [--hosts-from FILE]... [--idle S] [--max S] [--prepare-only]
# Defaults: port 443 on 127.0.0.1, data stubs/data/seed.txt, key/trust stores and hosts file in stubs/target.
# The API host named in app/actions/ActionHandler.java is read from that file at run time (--hosts-from).
# Stops on --idle seconds without requests, --max seconds in all, or SIGINT/SIGTERM.
set -e
here=$(cd "$(dirname "$0")" && pwd)
src="$here/../src/main/java/app/actions/ActionHandler.java"
mkdir -p "$here/target/classes"
javac -d "$here/target/classes" "$here"/src/stubs/*.java
from=""
[ -f "$src" ] && from="--hosts-from $src"
exec java -cp "$here/target/classes" stubs.Backend --data "$here/data/seed.txt" --dir "$here/target" $from "$@"

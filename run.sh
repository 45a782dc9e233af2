#!/usr/bin/env bash
# Builds the mod and runs the stand-in host with the mod's mixins applied.
#   bash run.sh client [floor=water] [swift_row=3 ...]   like Forge's runClient
#   bash run.sh data OUTPUT_FOLDER                        like Forge's runData
set -euo pipefail
cd "$(dirname "$0")"
mode="${1:?client or data}"
shift
mvn -B -q -Dstyle.color=never -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
case "$mode" in
    client) main=net.minecraft.client.main.Main ;;
    data) main=net.minecraft.data.Main ;;
    *) echo "unknown mode $mode: client or data" >&2; exit 2 ;;
esac
exec java -javaagent:target/enchantableboat-agent.jar=enchantableboat.mixins.json -cp "target/classes:$(cat target/classpath.txt)" "$main" "$@"

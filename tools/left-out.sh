#!/usr/bin/env bash
# Recomputes the pom's left-out list (<excludes>): the largest set of src/main/java files that compile together.
# Run from the project root after `mvn -B generate-sources` (needs target/ and the Kotlin compiler in ~/.m2).
# Each round drops the files with errors (while kotlinc fails, only the failing .kt files) until all compile.
set -u
cd "$(dirname "$0")/.."
W=target/left-out; rm -rf $W; mkdir -p $W
R=$HOME/.m2/repository/org/jetbrains
KC=$R/kotlin/kotlin-compiler-embeddable/2.1.0/kotlin-compiler-embeddable-2.1.0.jar:$R/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar
KC=$KC:$R/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$R/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar
KC=$KC:$R/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/annotations/13.0/annotations-13.0.jar
KC=$KC:$(ls $R/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar | head -1):$(ls $R/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | head -1)
mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=$W/cp.txt -Dmdep.includeScope=compile >/dev/null
CP="$(cat $W/cp.txt):target/classes"
find target/generated-sources/r stubs -name '*.java' > $W/fixed-java.txt
find stubs -name '*.kt' > $W/fixed-kt.txt
find src/main/java -name '*.java' -o -name '*.kt' | sort > $W/inc.txt
for i in $(seq 1 60); do
  grep '\.kt$' $W/inc.txt > $W/kt.txt; grep '\.java$' $W/inc.txt > $W/java.txt
  rm -rf $W/kout $W/jout; mkdir -p $W/kout $W/jout
  java -Xmx3g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -cp "$CP" -d $W/kout $(cat $W/kt.txt $W/fixed-kt.txt) $(cat $W/java.txt $W/fixed-java.txt) > $W/kotlin.txt 2>&1
  grep -oE "^($PWD/)?src/main/java/[^:]*\.kt:[0-9]+:[0-9]+: error" $W/kotlin.txt | sed "s|^$PWD/||" | cut -d: -f1 | sort -u > $W/bad.txt
  if [ ! -s $W/bad.txt ]; then
    javac -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 -d $W/jout -cp "$CP:$W/kout" @$W/java.txt @$W/fixed-java.txt > $W/javac.txt 2>&1
    grep -oE '^src/main/java/[^:]*\.java:[0-9]+: error' $W/javac.txt | cut -d: -f1 | sort -u > $W/bad.txt
  fi
  echo "round $i: $(wc -l < $W/inc.txt) files, $(wc -l < $W/bad.txt) with errors"
  [ -s $W/bad.txt ] || break
  grep -vxFf $W/bad.txt $W/inc.txt > $W/inc2.txt; mv $W/inc2.txt $W/inc.txt
done
find src/main/java -name '*.java' -o -name '*.kt' | sort | grep -vxFf $W/inc.txt | sed 's|^src/main/java/||' > $W/excluded.txt
python3 - $W/excluded.txt <<'PY'
import re, sys
ex = open(sys.argv[1]).read().split()
s = open('pom.xml').read()
lines = "\n".join("                    <exclude>%s</exclude>" % e for e in ex)
s = re.sub(r'(?s)(<excludes>\n<!--LEFT-OUT-->\n).*?(\n\s*</excludes>)', lambda m: m.group(1) + lines + m.group(2), s)
open('pom.xml', 'w').write(s)
PY
echo "left out: $(wc -l < $W/excluded.txt) files (pom.xml updated)"

#!/bin/sh
# Builds the library and runs its tests under Robolectric; arguments go on to Maven (e.g. -Dtest=ExampleActivityTest).
set -e
cd "$(dirname "$0")"
mkdir -p target/aar
for a in androidx.core:core:1.13.1 androidx.test:monitor:1.8.0; do
    n=$(echo $a | cut -d: -f2-3 | tr : -)
    if [ ! -f target/aar/$n.jar ]; then
        mvn -q -N dependency:copy -Dartifact=$a:aar -DoutputDirectory=target/aar
        (cd target/aar && jar xf $n.aar classes.jar && mv classes.jar $n.jar)
    fi
done
aapt package -f -M src/main/AndroidManifest.xml -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F target/adcoresdk.apk
mvn -B test "$@"

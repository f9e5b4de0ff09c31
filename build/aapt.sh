#!/bin/bash
# Rewrites the AARs built against the old support library to their AndroidX names (jetifier, build/Jetify.java),
# unzips each AAR's classes into the class path and makes R and target/resources.ap_ with Debian's aapt
# from src/main/res, src/main/assets and each AAR's res/; writes the test_config.properties that Robolectric reads.
set -e
t=target; mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools $t/aar
S=(); P=()
for f in $t/aar-test/*.aar; do
  unzip -q -o -p $f classes.jar > $t/tmp.jar; (cd $t/test-classes && unzip -q -o ../tmp.jar -x 'META-INF/*' 2>/dev/null || true)
done
J=(); mkdir -p $t/jetified
for f in $t/aars/*.aar; do case $(basename $f) in androidx.*) ;; *) J+=($f $t/jetified/$(basename $f));; esac; done
java -cp "$t/jetifier/*" build/Jetify.java "${J[@]}"
for f in $t/aars/*.aar; do
  [ -f $t/jetified/$(basename $f) ] && f=$t/jetified/$(basename $f)
  d=$t/aar/$(basename $f .aar); mkdir -p $d; (cd $d && unzip -q -o ../../../$f)
  if [ -f $d/classes.jar ]; then (cd $t/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null || true); fi
  if [ -d $d/res ]; then S+=(-S $d/res); P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)); fi
done
pk=$(IFS=:; echo "${P[*]}")
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$pk"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.meldatra.tmyl
P

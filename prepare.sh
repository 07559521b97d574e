# Unpacks the AARs and the ViewPagerIndicator apklib that Maven copied to target/aars, and makes R with aapt.
set -e
T=target; rm -rf $T/aarx; mkdir -p $T/aarx $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/apklib
S=""; P=""
for a in $T/aars/*.aar; do n=$(basename $a .aar); mkdir -p $T/aarx/$n; unzip -q -o $a -d $T/aarx/$n
  case $n in *.monitor-*|*.espresso-*) dest=$T/test-classes;; *) dest=$T/classes;; esac
  [ -f $T/aarx/$n/classes.jar ] && unzip -q -o $T/aarx/$n/classes.jar -d $dest
  case $n in *.monitor-*|*.espresso-*) continue;; esac
  if [ -d $T/aarx/$n/res ] && [ -n "$(ls $T/aarx/$n/res)" ]; then S="$S -S $T/aarx/$n/res"; P="$P:$(grep -o 'package="[^"]*"' $T/aarx/$n/AndroidManifest.xml | cut -d'"' -f2)"; fi
done
for a in $T/aars/*.apklib; do unzip -q -o $a -d $T/apklib; S="$S -S $T/apklib/res"; P="$P:com.viewpagerindicator"; done
# IcsLinearLayout's private hasDividerBeforeChildAt clashes with LinearLayout's protected one in newer SDKs.
sed -i 's/hasDividerBeforeChildAt/hasIcsDividerBeforeChildAt/g' $T/apklib/src/com/viewpagerindicator/IcsLinearLayout.java
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $([ -d src/main/assets ] && echo -A src/main/assets) -S src/main/res $S --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties

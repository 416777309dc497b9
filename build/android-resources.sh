#!/usr/bin/env bash
# Unpacks the AARs (support library, RxAndroid) and the ViewPagerIndicator apklib that Maven
# copied to target/aars, puts their classes on the class path (target/classes, test AARs in
# target/test-classes) and runs Debian's aapt over the app's and the libraries' resources to
# make R and the resource table (target/resources.ap_) that Robolectric reads.
set -euo pipefail
framework_res=$1
t=target
rm -rf $t/aar $t/apklib $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res_args=()
packages=com.viewpagerindicator
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    for aar in $(find $t/aars/$scope -name '*.aar' 2>/dev/null | sort); do
        dir=$t/aar/$(echo "${aar#$t/aars/}" | tr / _)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
        done
        rm -rf $out/META-INF
        if [ $scope = main ] && [ -d "$dir/res/values" ]; then
            res_args+=(-S "$dir/res")
            packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        fi
    done
done
# The apklib: its sources compile with the app (never its libs/ jar); a private method of
# IcsLinearLayout clashes with a hidden protected one of android-all and is renamed.
unzip -qo "$(find $t/aars/apklib -name '*.apklib' | head -n 1)" -d $t/apklib -x 'libs/*'
sed -i 's/hasDividerBeforeChildAt(/hasIcsDividerBeforeChildAt(/g' $t/apklib/src/com/viewpagerindicator/IcsLinearLayout.java
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -S $t/apklib/res -I "$framework_res" -J $t/generated-sources/r --extra-packages "$packages" \
    -F $t/resources.ap_

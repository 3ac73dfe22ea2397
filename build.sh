set -e
which aapt || { apt-get update; apt-get install -y aapt; }
npm ci
rm -rf build
mkdir -p build/c/com/android/tools
cd build
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar org.robolectric android-all 14-robolectric-10818077 jar)</dependencies></project>" >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=.
for f in *.aar; do unzip -q $f -d $f.d; mv $f.d/classes.jar $f.jar; done
M=../src/main
C=../node_modules/@capacitor/android/capacitor/src/main
sed -i 's/<id /<item type="id" /' */res/values/values.xml
aapt package -F app.apk -M $M/AndroidManifest.xml $(printf " -S %s" $M/res $C/res */res) -A $M/assets -A $C/assets -I android-all-*.jar --auto-add-overlay -m -J c --custom-package com.getcapacitor.android --extra-packages $(grep -Pho 'package="\K[^"]*' */AndroidManifest.xml | tr '\n' :)
echo android_resource_apk=app.apk >c/com/android/tools/test_config.properties
echo sdk=35 >c/robolectric.properties
javac -d c -cp "*" $(find ../src $C/java c -name *.java)
java -cp "c:*" org.junit.runner.JUnitCore com.talsatra.unedeux.MainActivityTest

# Unzips each AAR's classes into target/classes and builds R.java and the resource package with aapt.
set -e
cd target
mkdir -p classes r
res=() pkgs=()
for aar in dependency/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" -J r -F app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

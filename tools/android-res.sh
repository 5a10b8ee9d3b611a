#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (args: project dir, build dir), after maven-dependency-plugin copied every
# AAR dependency (all scopes) to target/aar-files/<groupId>.<artifactId>-<version>.aar.
# 0. unzips them to target/aars/ and rewrites the aapt2-only resource syntax aapt 1 rejects
# 1. merges every AAR's classes.jar (and libs/*.jar) into target/aar-classes
# 2. merges the AARs' manifests into the app's, runs Debian's aapt over the app's res + every
#    AAR's res, writing R.java for the app package and every library package, and target/app-res.apk
# 3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
AARS="$T/aars"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: run tools/install-android-tools.sh" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: run tools/install-android-tools.sh" >&2; exit 1; }

# 0. unzip every AAR that maven-dependency-plugin copied to target/aar-files
rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"
done
# aapt 1 vs. aapt2-era AAR resources:
#  - a format on an android: attr inside a declare-styleable ("Attribute "android:alpha" has
#    already been defined", constraintlayout 2.x): drop the format
#  - <id name="x"/> ("Found tag id where item is expected", lifecycle 2.3, savedstate 1.1):
#    write it as <item type="id" name="x"/>
find "$AARS" -path '*/res/values*/*.xml' -print0 | xargs -0 -r perl -pi -e \
  's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
   s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
   s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
   s/<dimen name="([^"]*)">([-0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g'
#  - a layout naming @id/x before the view that declares @+id/x ("No resource found that matches
#    the given name", material 1.4 time picker): let every reference declare the id
find "$AARS" -path '*/res/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'

#  - <macro name="x">value</macro> and @macro/x (aapt2-only, material 1.7+): inline the values
find "$AARS" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -e '
  my (%m, %txt);
  for my $f (@ARGV) { open my $h, "<", $f or die; local $/; $txt{$f} = <$h>; close $h;
    while ($txt{$f} =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs) { $m{$1} = $2 } }
  exit 0 unless %m;
  for (1..5) { for my $k (keys %m) { $m{$k} =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : $&/ge } }
  for my $f (@ARGV) { my $t = $txt{$f}; my $o = $t;
    $t =~ s/[ \t]*<macro name="[^"]+">.*?<\/macro>\n?//gs;
    $t =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : die("unknown macro $1 in $f\n")/ge;
    if ($t ne $o) { open my $h, ">", $f or die; print $h $t; close $h } }'

# 1. classes (test-scope AARs: classes only, into their own folder for the test class path)
rm -rf "$T/aar-classes" "$T/aar-test-classes"; mkdir -p "$T/aar-classes" "$T/aar-test-classes"
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"
  done
done
for f in "$T"/aar-files-test/*.aar; do
  [ -f "$f" ] || continue
  rm -rf "$T/aar-tmp"; mkdir -p "$T/aar-tmp"; unzip -qo "$f" -d "$T/aar-tmp"
  for j in "$T"/aar-tmp/classes.jar "$T"/aar-tmp/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-test-classes"
  done
done

# 2. resources
GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
# merge the AARs' manifests into the app's (components, meta-data such as Firebase's registrars)
LIB_MANIFESTS=()
for d in "$AARS"/*/; do [ -f "$d/AndroidManifest.xml" ] && LIB_MANIFESTS+=("$d/AndroidManifest.xml"); done
MERGED="$T/merged-manifest/AndroidManifest.xml"; mkdir -p "$(dirname "$MERGED")"
java "$BASE/tools/ManifestMerge.java" "$MERGED" "$BASE/src/main/AndroidManifest.xml" "${LIB_MANIFESTS[@]}"
ARGS=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MERGED" -I "$FRAMEWORK" -J "$GEN" -F "$T/app-res.apk")
[ -d "$BASE/src/main/res" ] && ARGS+=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && ARGS+=(-A "$BASE/src/main/assets")
PKGS=()
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then ARGS+=(-S "$d/res"); fi
  # a library needs an R class if it declares symbols
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
if [ ${#PKGS[@]} -gt 0 ]; then
  ARGS+=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)")
fi
echo "aapt ${ARGS[*]}" > "$T/aapt-command.txt"
"$AAPT" "${ARGS[@]}"

# 3. Robolectric's build-system config (read from the test class path)
APP_PKG=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
mkdir -p "$T/robolectric/com/android/tools"
cat > "$T/robolectric/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/app-res.apk
android_merged_manifest=$MERGED
android_custom_package=$APP_PKG
P
echo "android-res: framework $FRAMEWORK, ${#PKGS[@]} library R packages, apk $(du -h "$T/app-res.apk" | cut -f1)"

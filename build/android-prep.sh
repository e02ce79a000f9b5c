#!/usr/bin/env bash
# Android AAR/resource preparation for a Maven-only build. Run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin copied all (transitive) AARs to target/aar.
#
#  1. unzips every AAR and its classes.jar / libs/*.jar into target/classes, so javac,
#     kotlinc and surefire all see them without class-path tricks (needs Kotlin 2.x: the
#     1.9 compiler cannot resolve nested library classes inside its own output directory);
#  2. copies the AARs' res/ and rewrites the few aapt2-only constructs aapt 1 rejects;
#  3. runs aapt 1 once: R.java for the app package and for every library package that
#     has resources (--extra-packages), plus the binary resources apk (app + library
#     resources + assets);
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources);
#  5. lays out target/src-main: src/main/java less the pom's build.excludes (hard links),
#     which kotlinc and javac compile, and writes BuildConfig.
#
# Usage: android-prep.sh <project.basedir> <project.build.directory> [excluded paths...]
set -euo pipefail
BASE=$1
T=$2
shift 2
EXCLUDES=$*
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/aapt

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-prep: aapt or $FRAMEWORK missing; run .ci/run or apt-get install aapt android-framework-res unzip" >&2; exit 1
fi

# unzip exits 11 when none of the requested members exist (AAR without res/, libs/...)
unz() {
  local rc=0
  unzip -qo "$@" 2>"$T/unzip.err" || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { cat "$T/unzip.err" >&2; return $rc; }
}

# --- 1. classes ---------------------------------------------------------------------
CLS=$T/classes
mkdir -p "$CLS"
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unz "$aar" -d "$d" classes.jar 'libs/*.jar' 'res/*' 'assets/*' AndroidManifest.xml R.txt
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" -d "$CLS" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'; fi
  done
done

# --- 2. library resources, made digestible for aapt 1 (framework-res of API 29) -----
RES_ARGS=() PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  # folders for API 30+ only (they reference @android: resources that API 29 lacks)
  find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  # values: <id name=x/> is aapt2 shorthand; format= on an android: attr is a redefinition
  # for aapt 1; <dimen>N%</dimen> needs the <item type="dimen"> form; android:lStar (API 31)
  # becomes a local attr named android_lStar, so R.styleable.ColorStateListItem_android_lStar
  # (read by androidx.core) still exists.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  # layouts etc.: aapt 1 cannot forward-reference an id declared later: use @+id everywhere
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  RES_ARGS+=(-S "$d/res")
done
# an R class for each library whose code uses one (R.txt not empty and "pkg/R$" referenced
# from its classes.jar); skipping the others keeps javac's work down
for d in "$T"/aar/*/; do
  if [ -s "$d/R.txt" ] && [ -f "$d/classes.jar" ]; then
    pkg=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # (|| true: grep -q closes the pipe early, which would fail the pipeline under pipefail)
    if { unzip -p "$d/classes.jar" 2>/dev/null || true; } | grep -a -q -F "${pkg//.//}/R\$"; then
      PKGS+=("$pkg")
    fi
  fi
done

# merged assets (threetenabp ships its time-zone database as an asset)
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets"
for a in "$T"/aar/*/assets "$BASE/src/main/assets"; do
  if [ -d "$a" ]; then cp -r "$a"/. "$T/merged-assets"/; fi
done

# --- 3. aapt ---------------------------------------------------------------------------
APP_PKG=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$MANIFEST" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v -x -F "$APP_PKG" | sort -u | paste -sd: -)
rm -rf "$GEN" "$GEN-libs"; mkdir -p "$GEN" "$GEN-libs"
# -S order is priority order: the app's res first, then the libraries (as overlays)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$T/merged-assets" \
  -J "$GEN-libs" --extra-packages "$EXTRA" \
  -F "$T/resources.apk"
# the app's R goes to kotlinc and javac, the libraries' R classes to javac only
APP_R=${APP_PKG//.//}/R.java
mkdir -p "$(dirname "$GEN/$APP_R")"; mv "$GEN-libs/$APP_R" "$GEN/$APP_R"

# --- 4. Robolectric: binary resources through the "build system API" -----------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.apk
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(ls "$T"/aar/*.aar | wc -l) AARs; R.java for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages; $T/resources.apk"

# --- 5. sources: src/main/java (+ stubs/libs) less the excluded first-commit files ------------------
SRC=$T/src-main
rm -rf "$SRC"; mkdir -p "$SRC"
cp -al "$BASE/src/main/java/." "$SRC/"
# stand-ins for outside libraries that no registry serves (stubs/libs, see README)
if [ -d "$BASE/stubs/libs" ]; then cp -al "$BASE/stubs/libs/." "$SRC/"; fi
for f in $EXCLUDES; do
  [ -e "$SRC/$f" ] || { echo "android-prep: excluded file $f does not exist" >&2; exit 1; }
  rm -f "$SRC/$f"
done
mkdir -p "$GEN/cz/quadato/university"
cat > "$GEN/cz/quadato/university/BuildConfig.java" <<JAVA
package cz.quadato.university;

public final class BuildConfig {
  public static final String DB_NAME = "StagAppDatabase";
}
JAVA
echo "android-prep: $(find "$SRC" -type f | wc -l) source files ($(echo $EXCLUDES | wc -w) left out)"

#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Does what the Android Gradle
# plugin would do for a unit-test build, with Debian's aapt:
#   1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#   2. copies the classes of compile-scope AARs into target/classes and of test-only AARs
#      into target/test-classes (Maven itself puts no AAR on any class path),
#   3. runs aapt once over the app's res/ and assets/ and every AAR's res/ and assets/ to write
#      R.java for the app package and for every library package with resources, plus the
#      resource APK that Robolectric loads (android_resource_apk in
#      com/android/tools/test_config.properties),
#   4. writes a debug BuildConfig.java for the app package unless src/main/java has one.
set -euo pipefail

basedir=$1          # ${project.basedir}
builddir=$2         # ${project.build.directory}
main_list=$3        # compile-scope AARs, in Maven's resolution order
all_list=$4         # all AARs (compile + test)
aapt_bin=${5:-aapt}
framework_apk=${6:-/usr/share/android-framework-res/framework-res.apk}

manifest=$basedir/src/main/AndroidManifest.xml
app_res=$basedir/src/main/res
app_assets=$basedir/src/main/assets
aar_dir=$builddir/aar
gen_dir=$builddir/generated-sources/r
apk=$builddir/app-resources.ap_
classes=$builddir/classes
test_classes=$builddir/test-classes

command -v "$aapt_bin" >/dev/null 2>&1 || {
  echo "android-res.sh: '$aapt_bin' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_apk" ] || {
  echo "android-res.sh: $framework_apk missing: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null 2>&1 || { echo "android-res.sh: unzip missing: apt-get install unzip" >&2; exit 1; }

mkdir -p "$aar_dir" "$gen_dir" "$classes" "$test_classes"

split_list() { # file with ':'-separated paths -> one path per line
  [ -s "$1" ] || return 0
  tr ':' '\n' < "$1" | sed '/^[[:space:]]*$/d'
}

mapfile -t main_aars < <(split_list "$main_list")
mapfile -t all_aars < <(split_list "$all_list")

# Unpack dir of an AAR: artifact-version plus a checksum of its path, as artifact names repeat
# across groups (android.arch.core:runtime and android.arch.lifecycle:runtime are both runtime-1.1.1).
unpack_dir() {
  local sum
  sum=$(printf '%s' "$1" | cksum | cut -d' ' -f1)
  printf '%s/%s-%s' "$aar_dir" "$(basename "$1" .aar)" "$sum"
}

# $1 = aar, $2 = directory that receives its classes
unpack_aar() {
  local aar=$1 dest_classes=$2 dir
  dir=$(unpack_dir "$aar")
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ] || [ ! -f "$dest_classes/.aar-$(basename "$dir")" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    local jar
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$dest_classes"
    done
    rm -f "$dest_classes/META-INF/MANIFEST.MF"   # a library's manifest has no place in target/classes
    touch "$dir/.unpacked" "$dest_classes/.aar-$(basename "$dir")"
  fi
}

declare -A is_main=()
for aar in "${main_aars[@]}"; do
  is_main[$aar]=1
  unpack_aar "$aar" "$classes"
done
for aar in "${all_aars[@]}"; do
  [ -n "${is_main[$aar]:-}" ] && continue
  unpack_aar "$aar" "$test_classes"
done

manifest_attr() { # $1 = manifest, $2 = attribute of <manifest>
  sed -n "s/.*[[:space:]]$2=\"\([^\"]*\)\".*/\1/p" "$1" | head -n 1
}

# -S and -A order = priority order for aapt (first wins): the app first, then the libraries
# in Maven's resolution order.
res_args=(-S "$app_res")
asset_args=()
watch=("$app_res" "$manifest" "$main_list" "$0")
if [ -d "$app_assets" ]; then
  asset_args=(-A "$app_assets")
  watch+=("$app_assets")
fi
packages=()
for aar in "${main_aars[@]}"; do
  dir=$(unpack_dir "$aar")
  has_res=
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    has_res=1
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    asset_args+=(-A "$dir/assets")
  fi
  # A library reads its own R (package from its manifest) when it has resources or R.txt entries.
  if [ -n "$has_res" ] || [ -s "$dir/R.txt" ]; then
    pkg=$(manifest_attr "$dir/AndroidManifest.xml" package)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# Up to date? Skip aapt when nothing it reads is newer than the APK.
if [ -f "$apk" ] && [ -f "$gen_dir/.stamp" ] && [ -z "$(find "${watch[@]}" -newer "$apk" -print -quit)" ]; then
  ran_aapt=
else
  rm -rf "$gen_dir"
  mkdir -p "$gen_dir"
  "$aapt_bin" package -f -m \
    --auto-add-overlay \
    --no-version-vectors \
    -M "$manifest" \
    -I "$framework_apk" \
    "${res_args[@]}" \
    "${asset_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -J "$gen_dir" \
    -F "$apk"
  touch "$gen_dir/.stamp"
  ran_aapt=1
fi

# BuildConfig, as the Android Gradle plugin writes it for a debug build, unless the app has its own.
# Rewritten only when its text changes, so that javac does not see a change on every build.
app_pkg=$(manifest_attr "$manifest" package)
app_pkg_dir=${app_pkg//.//}
build_config=$gen_dir/$app_pkg_dir/BuildConfig.java
if [ -f "$basedir/src/main/java/$app_pkg_dir/BuildConfig.java" ]; then
  rm -f "$build_config"
else
  version_code=$(manifest_attr "$manifest" 'android:versionCode' | grep -E '^[0-9]+$' || echo 1)
  version_name=$(manifest_attr "$manifest" 'android:versionName')
  mkdir -p "$gen_dir/$app_pkg_dir"
  cat > "$build_config.tmp" <<JAVA
/** Written by src/build/android-res.sh. */
package $app_pkg;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$app_pkg";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = $version_code;
  public static final String VERSION_NAME = "$version_name";
}
JAVA
  if cmp -s "$build_config.tmp" "$build_config"; then rm -f "$build_config.tmp"; else mv "$build_config.tmp" "$build_config"; fi
fi

if [ -n "$ran_aapt" ]; then
  echo "android-res.sh: R.java for $app_pkg and ${extra//:/, }; ${#main_aars[@]} main AARs, $((${#all_aars[@]} - ${#main_aars[@]})) test-only AARs; APK $apk"
fi

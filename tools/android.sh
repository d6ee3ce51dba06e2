#!/usr/bin/env bash
# Android build steps that Maven runs (see pom.xml): resources (AARs + aapt), compile, test-compile.
# Kotlin (with the android-extensions, parcelize and kapt plugins) first, then javac with Kotlin's output.
# android-all carries @android.annotation.Nullable/NonNull, which the SDK's android.jar doesn't: they
# only warn, as they do in an app build.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXCLUDED=$ROOT/excluded-sources.txt

jars() { tr ':' '\n' < "$1" | grep '\.jar$' | paste -sd: -; }

kotlinc() {
  java -Xmx3g -Xss4m -cp "$T/tools/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "$@"
}

# Sources of the given roots, less the files named in excluded-sources.txt.
sources() {
  find "$@" -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort |
    grep -vxF -f <(sed -e 's/#.*//' -e '/^\s*$/d' "$EXCLUDED" | sed "s|^|$ROOT/|"; echo /nonexistent) || true
}

# Unpacks each AAR of the list $1 under $2 and its classes (and libs) into $3.
unpack_aars() {
  mkdir -p "$2" "$3"
  for aar in $(tr ':' '\n' < "$1"); do
    local name dir
    name=$(basename "$aar" .aar)
    dir=$2/$name
    [ -f "$dir/.unpacked" ] && continue
    mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
    # Debian's aapt refuses <id name=".."/> in values: write it as an item.
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$3" && unzip -qo "$jar")
    done
    touch "$dir/.unpacked"
  done
}

resources() {
  unpack_aars "$T/aars-compile.txt" "$T/aar" "$T/aar-classes"
  tr ':' '\n' < "$T/aars-test.txt" | grep -vxF -f <(tr ':' '\n' < "$T/aars-compile.txt") | paste -sd: - > "$T/aars-test-only.txt" || true
  unpack_aars "$T/aars-test-only.txt" "$T/aar-test" "$T/aar-test-classes"
  # com.igexin.hwp: given data binding classes take ids from its R; com.melritix.share: ShareDialog
  local resdirs=(-S "$ROOT/src/main/res") packages=(com.cylemex.android.common com.igexin.hwp com.melritix.share)
  for dir in "$T"/aar/*/; do
    [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      local pkg
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      # androidx.lifecycle.viewmodel.ktx.R is a given class of src/main/java
      [ -n "$pkg" ] && [ "$pkg" != androidx.lifecycle.viewmodel.ktx ] && packages+=("$pkg")
    fi
  done
  local assets=()
  [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${resdirs[@]}" "${assets[@]}" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
}

compile() {
  local cp
  cp="$T/tools/kotlin-stdlib.jar:$(jars "$T/classpath-compile.txt"):$T/aar-classes"
  # a fresh output, so no class of an excluded source is left behind for javac or the tests
  rm -rf "$T/classes" && mkdir -p "$T/classes"
  # Glide's annotation processor makes GlideApp from MyAppGlideModule.
  local kapt=$T/generated-sources/kapt
  if [ ! -d "$kapt/com" ]; then
    kotlinc -no-stdlib -no-reflect -Xskip-metadata-version-check -jvm-target 1.8 -cp "$cp" -d "$T/kapt-classes" \
      -Xplugin="$T/tools/plugin-kapt.jar" \
      -P "plugin:org.jetbrains.kotlin.kapt3:sources=$kapt" \
      -P "plugin:org.jetbrains.kotlin.kapt3:classes=$T/kapt-classes" \
      -P "plugin:org.jetbrains.kotlin.kapt3:stubs=$T/kapt-stubs" \
      -P "plugin:org.jetbrains.kotlin.kapt3:apclasspath=$(ls "$T"/tools/apt/*.jar | paste -sd: -)" \
      -P "plugin:org.jetbrains.kotlin.kapt3:aptMode=stubsAndApt" \
      "$ROOT/src/main/java/com/cylemex/android/common/image/MyAppGlideModule.kt"
  fi
  local list=$T/main-sources.txt
  sources "$ROOT/src/main/java" "$ROOT/stubs" > "$list"
  find "$T/generated-sources" -name '*.java' >> "$list"
  kotlinc -no-stdlib -no-reflect -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -jvm-target 1.8 -nowarn -cp "$cp" -d "$T/classes" \
    -Xplugin="$T/tools/plugin-android-extensions.jar" -Xplugin="$T/tools/plugin-parcelize.jar" \
    -P plugin:org.jetbrains.kotlin.android:package=com.cylemex.worker \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
    @"$list"
  grep '\.java$' "$list" > "$T/main-java.txt" || true
  if [ -s "$T/main-java.txt" ]; then
    javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xlint:-options -proc:none -cp "$T/classes:$cp" -d "$T/classes" @"$T/main-java.txt"
  fi
}

test_compile() {
  local cp
  # test-parameter-injector (Robolectric's) carries Kotlin 2 metadata that this compiler can't read
  cp="$T/tools/kotlin-stdlib.jar:$T/classes:$(jars "$T/classpath-test.txt" | tr ':' '\n' | grep -v test-parameter-injector | paste -sd: -):$T/aar-classes:$T/aar-test-classes"
  rm -rf "$T/test-classes" && mkdir -p "$T/test-classes"
  cp -r "$ROOT/src/test/resources/." "$T/test-classes/"
  local list=$T/test-sources.txt
  sources "$ROOT/src/test/kotlin" > "$list"
  [ -s "$list" ] || return 0
  kotlinc -no-stdlib -no-reflect -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -jvm-target 1.8 -nowarn -cp "$cp" -d "$T/test-classes" \
    -Xplugin="$T/tools/plugin-android-extensions.jar" \
    -P plugin:org.jetbrains.kotlin.android:package=com.cylemex.worker \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
    @"$list"
}

case "${1:-}" in
  resources) resources ;;
  compile) compile ;;
  test-compile) test_compile ;;
  *) echo "usage: $0 resources|compile|test-compile" >&2; exit 2 ;;
esac

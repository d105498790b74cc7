#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources), from the project root:
# 1. links every source file of src/main/java that build/left-out.txt does not name into target/sources/main, and
#    every file of stubs/lib (stand-ins for outside code that can't be had here);
# 2. unzips each AAR of target/aars: classes.jar (and libs/*.jar) into target/classes, res/ into target/android/aar-res;
# 3. runs aapt once over the manifest, src/main/res and the AARs' res: R.java for com.vallatec and for each library
#    package whose classes use their own R, and target/android/resources.ap_ for Robolectric;
# 4. writes Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
t=${1:-target}
left_out=${LEFT_OUT:-build/left-out.txt}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "aapt and $fw are needed: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# 1. sources
rm -rf "$t/sources/main"; mkdir -p "$t/sources/main" "$t/tmp"
grep -v '^\s*\(#\|$\)' "$left_out" | sed 's/\s*#.*//' | sort -u > "$t/sources/left-out.sorted" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$t/sources/all.sorted"
comm -23 "$t/sources/all.sorted" "$t/sources/left-out.sorted" | while IFS= read -r f; do
  mkdir -p "$t/sources/main/$(dirname "$f")"
  ln -s "$root/src/main/java/$f" "$t/sources/main/$f"
done
[ -d stubs/lib ] && (cd stubs/lib && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while IFS= read -r f; do
  mkdir -p "$t/sources/main/$(dirname "$f")"
  ln -s "$root/stubs/lib/$f" "$t/sources/main/$f"
done

# 2. AARs
rm -rf "$t/android"; mkdir -p "$t/android/aar" "$t/android/ids/values" "$t/classes" "$t/generated-sources/r"
res_args=(); pkgs=()
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); d="$t/android/aar/$name"
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on android: attributes inside declare-styleable.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # Only packages whose own classes reference their R get an R class.
    if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" 2>/dev/null | grep -ac "$(echo "$pkg" | tr . /)/R\\$" >/dev/null; then
      pkgs+=("$pkg")
    fi
  fi
done

# Every id named anywhere is declared once, so that an @id used before its @+id links.
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res "$t/android/aar" 2>/dev/null | sed -E 's#@\+?id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$t/android/ids/values/zz_generated_ids.xml"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com\.vallatec$' | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -S "$t/android/ids" "${assets[@]}" -I "$fw" -J "$t/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} -F "$t/android/resources.ap_"

# 4. Robolectric. The tests' processes see a plain phone's environment: a PATH with only the tools that starting a
#    JVM may use here, and no su, ps or which (ParentActivity's root checks run commands).
rm -rf "$t/hostpath"; mkdir -p "$t/hostpath"
for c in bash sh grep cut paste mkdir flock env ln mv cp cat sed rm; do
  p=$(command -v "$c") && ln -s "$p" "$t/hostpath/$c"
done
mkdir -p "$t/generated-test-resources/robolectric/com/android/tools"
cat > "$t/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$t" && pwd)/android/resources.ap_
android_custom_package=com.vallatec
EOF
